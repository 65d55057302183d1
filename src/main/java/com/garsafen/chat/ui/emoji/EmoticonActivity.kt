/*
 * A full-screen page that hides the navigation bar, uses dark status-bar text, and hosts
 * EmoticonFragment in fl_container. start() opens it from any Context and does nothing when given
 * null.
 */
package com.garsafen.chat.ui.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityEmoticonBinding

class EmoticonActivity : BaseActivity<ActivityEmoticonBinding, BaseViewModel<*>>() {

    companion object {
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, EmoticonActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        // The bar styling is applied here, inside the layout lookup, not in initView.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(true)
            .init()
        return R.layout.activity_emoticon
    }

    @SuppressLint("CommitTransaction")
    override fun initView() {
        // Adds the EmoticonFragment unless a recreated activity got its earlier one back. The
        // commit still goes through if state was already saved.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, EmoticonFragment())
                .commitAllowingStateLoss()
        }
    }

}
