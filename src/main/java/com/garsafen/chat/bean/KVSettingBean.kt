package com.garsafen.chat.bean

import androidx.annotation.DrawableRes
import com.ixrivio.base.bean.BaseBean

/**
 * One entry of the keyboard's "more" panel: its label, icon, what it does, and a short
 * description ("" for none; the input-method entry shows the current layout).
 */
data class KVSettingBean(
    var name: String,
    @DrawableRes var icon: Int,
    var type: SettingTypeEnum,
    var desc: String
) : BaseBean()
