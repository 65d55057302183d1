/*
 * Shows the entry page for custom characters. The back button closes the page, the picture follows
 * the user's gender in GlobalConfig, and the start row opens the edit page. On every resume it
 * asks the view model for the user's characters and lists their names in tvHistory. That line is
 * hidden when there are none or the request failed.
 */
package com.garsafen.chat.ui.character.custom

import android.content.Context
import android.content.Intent
import android.view.View
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityCustomCharacterLauncherBinding
import com.gyf.immersionbar.ImmersionBar
import com.ixrivio.base.BaseActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig

/**
 * 自定义人设, the entrance: what a custom character is, the characters the user already made, and
 * the button that opens [CustomCharacterEditActivity].
 */
class CustomCharacterLauncherActivity : BaseActivity<ActivityCustomCharacterLauncherBinding, CustomCharacterViewModel>() {

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, CustomCharacterLauncherActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_custom_character_launcher
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        // When isMale is false, including when no gender has been set, the female artwork is used.
        mDataBinding.ivLauncher.setImageResource(
            if (GlobalConfig.isMale) R.mipmap.icon_custom_character_launcher_male1
            else R.mipmap.icon_custom_character_launcher_female1
        )
        mDataBinding.rlStartCustom.setOnClickListener { CustomCharacterEditActivity.start(this) }
    }

    override fun onResume() {
        super.onResume()
        // Read again on each return, so a character made on the edit page shows here.
        mViewModel.getList().observe(this) { list ->
            if (list.isNullOrEmpty()) {
                mDataBinding.tvHistory.visibility = View.GONE
            } else {
                mDataBinding.tvHistory.visibility = View.VISIBLE
                // Names are joined with 、 and a null name adds an empty entry, so A, null, B gives
                // A、、B.
                mDataBinding.tvHistory.text = "我创建的人设：" + list.joinToString("、") { it.name.orEmpty() }
            }
        }
    }
}
