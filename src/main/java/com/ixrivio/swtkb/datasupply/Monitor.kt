/*
 * Holds app-wide LiveData channels and one nullable callback that separate screens share to post
 * and observe events; each LiveData has no value until something posts to it.
 */
package com.ixrivio.swtkb.datasupply

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.service.InputService

val switchInputMethodLiveData = MutableLiveData<Pair<InputService, Boolean>>()
val skipMainLiveData = MutableLiveData<Int>()
val tabChangeLiveData = MutableLiveData<Int>()
val promotionCountDownLiveData = MutableLiveData<String>()
var genderChangeLiveData = MutableLiveData<String>()
val unPaidCountDownLiveData = MutableLiveData<String>()
var characterChangeListener: (() -> Unit)? = null
