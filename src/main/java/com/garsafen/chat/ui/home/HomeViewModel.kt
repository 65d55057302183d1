/*
 * Holds a HomeModel from createModel and forwards the home, prologue, add-to-keyboard and hot-list
 * calls to it unchanged. It also builds the promotion's gradient drawable from server colors,
 * falling back to a default pair.
 */
package com.garsafen.chat.ui.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.chat.bean.HomeBean
import com.garsafen.chat.bean.PrologueBean
import com.garsafen.chat.extend.createGradientDrawable

class HomeViewModel : BaseViewModel<HomeModel>() {

    override fun createModel(): HomeModel {
        return HomeModel()
    }

    fun getHomeData(installedAlipay: Int) = mModel.getHomeData(installedAlipay)

    /**
     * Starts from a two-color default and replaces it only when floatColors is non-empty. Each
     * entry gets a "#" prefix, so "FF0000" parses as "#FF0000". A malformed entry makes
     * Color.parseColor throw IllegalArgumentException. The drawable is built with 30dp, 1dp and a
     * fixed color.
     */
    fun getPromotionDrawable(context: Context,bean: HomeBean.Promotion): Drawable{
        var colorsInt = intArrayOf(
            Color.parseColor("#FFFC5501"),
            Color.parseColor("#FFEE0B03")
        )
        val colorsStringList = bean.floatColors
        if(!colorsStringList.isNullOrEmpty()){
            colorsInt = colorsStringList.map { Color.parseColor("#${it}") }.toIntArray()
        }
        return context.createGradientDrawable(colorsInt,30f.dp2px(),1.dp2px(),Color.parseColor("#FFFF9567"))
    }

    fun prologueHome(): MutableLiveData<PrologueBean>{
        return mModel.prologueHome()
    }

    fun addToKeyboard(id: Int): MutableLiveData<Int> {
        return mModel.addToKeyboard(id)
    }

    fun characterHotList(): MutableLiveData<List<CategoryInfoBean>> {
        return mModel.characterHotList()
    }

}
