/*
 * Shows the app label from the package manager and its version name, with a back button that
 * closes the screen.
 */
package com.garsafen.chat.ui

import android.content.Context
import android.content.Intent
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityAboutBinding
import com.gyf.immersionbar.ImmersionBar
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.viewmodel.BaseViewModel

/**
 * 关于: the app's icon, name and version.
 */
class AboutActivity : BaseActivity<ActivityAboutBinding, BaseViewModel<*>>() {

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        // Dark status-bar icons are set here, before the layout id is returned.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_about
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.tvAppName.text = applicationInfo.loadLabel(packageManager)
        // A failed package lookup or a missing version name gives an empty string, and the line
        // below then shows nothing instead of a bare prefix.
        val version = try {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        } catch (e: Exception) {
            ""
        }
        mDataBinding.tvVersionName.text = if (version.isEmpty()) "" else "版本 $version"
    }
}
