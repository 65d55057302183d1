/*
 * Hosts PersonalSettingFragment in a container, makes the status bar font dark, and after a short
 * delay shifts the fragment's search background 50dp to the right so the activity's back button
 * stays visible. The back button closes the activity, and other screens open it through start.
 */
package com.garsafen.chat.ui.character

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.dp2px
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityPersonalSettingBinding

/**
 * 个性化设置页，承载 PersonalSettingFragment。
 */
class PersonalSettingActivity : BaseActivity<ActivityPersonalSettingBinding, PersonalViewModel>() {

    /**
     * Status bar styling runs here as a side effect, each time the layout id is requested.
     */
    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_personal_setting
    }

    override fun initView() {
        // 挂载 PersonalSettingFragment
        val settingFragment = PersonalSettingFragment.getInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fl_container, settingFragment, "PersonalSettingFragment")
        transaction.commit()
        transaction.show(settingFragment)

        // 布局完成后，给 Fragment 内的搜索框留出左侧返回按钮的位置（leftMargin = 50dp）
        mDataBinding.ivBack.postDelayed({
            val sizeDp = 50
            // The fragment's view may not exist yet after 72 ms; in that case the margin is simply
            // not applied.
            settingFragment.view?.let { fragmentView ->
                val tv = fragmentView.findViewById<TextView>(R.id.tv_search_bg)!!
                val lp = tv.layoutParams as ConstraintLayout.LayoutParams
                lp.leftMargin = sizeDp.dp2px()
                tv.layoutParams = lp
            }
        }, 72L)

        mDataBinding.ivBack.setOnClickListener { finish() }
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.startActivity(
                Intent(context, PersonalSettingActivity::class.java)
            )
        }
    }
}
