/*
 * Builds a bottom bar of five text tabs and keeps one fragment per tab in fl_container, created
 * the first time its tab is chosen and afterwards only hidden or shown. Clicks, tabChangeLiveData
 * posts and the first start all go through selectTab, which swaps the fragments, caps hidden tabs
 * at STARTED, recolours the bar and reposts the position to TabChangeManager. A login request left
 * in MMKV is read on create and on every new intent, and cleared once it has been passed on.
 */
package com.ixrivio.swtkb

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityMainBinding
import com.garsafen.chat.ui.character.PersonalSettingFragment
import com.garsafen.chat.ui.emoji.EmojiFragment
import com.garsafen.chat.ui.home.HomeFragment
import com.garsafen.chat.ui.mine.MineFragment
import com.garsafen.chat.ui.prologue.PrologueFragment
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.viewmodel.BaseViewModel
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.TabChangeManager
import com.ixrivio.swtkb.datasupply.skipMainLiveData
import com.ixrivio.swtkb.datasupply.tabChangeLiveData

/**
 * The main screen: Home, the character market, opening lines, emoji and Mine, switched by the tab bar in
 * fl_tab or by tabChangeLiveData. A start that asks for login (the keyboard's login prompt leaves
 * "login" under key_start_page_params) tells Home through skipMainLiveData.
 */
class MainActivity : BaseActivity<ActivityMainBinding, BaseViewModel<*>>() {

    /**
     * create runs only when no fragment tagged tab<index> exists yet, so a fragment restored by
     * the system is reused instead of rebuilt.
     */
    private class Tab(val title: String, val selectedIcon: Int, val icon: Int, val create: () -> Fragment)

    /**
     * coldBootTold lives in the companion, so only the first Home built in the process gets
     * isColdBoot, and a Home rebuilt after recreation does not. With no config yet
     * coldBootSubscribe is null, null != false is true, and the cold boot is offered.
     */
    private val tabs = listOf(
        Tab("首页", R.drawable.tab_icon_home_selected, R.drawable.tab_icon_home_unselected) {
            // The first Home of the process is a cold boot, which may offer the cold-boot VIP page.
            HomeFragment().apply { isColdBoot = !coldBootTold && GlobalConfig.configBean?.coldBootSubscribe != false }
                .also { coldBootTold = true }
        },
        Tab("人设", R.drawable.tab_icon_character_market_selected, R.drawable.tab_icon_character_market_unselected) { PersonalSettingFragment() },
        Tab("开场白", R.drawable.tab_icon_prologue_selected, R.drawable.tab_icon_prologue_unselected) { PrologueFragment() },
        Tab("表情", R.drawable.tab_icon_emoji_selected, R.drawable.tab_icon_emoji_unselected) { EmojiFragment() },
        Tab("我的", R.drawable.tab_icon_mine_selected, R.drawable.tab_icon_mine_unselected) { MineFragment() }
    )

    /**
     * Starts at -1, so the selectTab(0) in initView is never skipped as a repeat of the shown tab.
     */
    var currentTab = -1
        private set

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        tabs.forEachIndexed { index, tab ->
            val view = TextView(this).apply {
                text = tab.title
                gravity = Gravity.CENTER
                textSize = 11f
                compoundDrawablePadding = 2
                setOnClickListener { selectTab(index) }
            }
            // Equal weights give each tab a fifth of the bar. selectTab later finds these views
            // with getChildAt by tab index, so llTab must hold only them, in tab order.
            mDataBinding.llTab.addView(view, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        selectTab(0)
        // Registered after selectTab(0) has run, so a posted position switches away from Home; an
        // out-of-range or repeated position is ignored.
        tabChangeLiveData.observe(this) { position -> selectTab(position) }
        askLoginIfRequested()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        askLoginIfRequested()
    }

    fun selectTab(position: Int) {
        // A repeated tap or a bad position changes nothing and posts nothing to TabChangeManager.
        if (position !in tabs.indices || position == currentTab) return
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // Every fragment is hidden first; the chosen one is shown afterwards in the same
        // transaction.
        manager.fragments.forEach {
            transaction.hide(it)
            // A hidden tab is paused, as in a pager: its loops stop and it refreshes when shown again.
            if (it.tag?.startsWith("tab") == true) transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        val tag = "tab$position"
        val fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.fl_container, tabs[position].create(), tag)
        } else {
            // This RESUMED comes after the STARTED cap set in the loop, so within the transaction
            // it is the one that holds for the shown tab. A newly added fragment gets no cap and
            // resumes normally.
            transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        }
        // Committed at once, so the next findFragmentByTag already sees a new tab; state loss is
        // allowed so a switch posted after onSaveInstanceState does not throw.
        transaction.commitNowAllowingStateLoss()
        currentTab = position
        tabs.forEachIndexed { index, tab ->
            val view = mDataBinding.llTab.getChildAt(index) as TextView
            val selected = index == position
            view.setTextColor(if (selected) Color.parseColor("#FFFF5A8C") else Color.parseColor("#FF999999"))
            view.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(this, if (selected) tab.selectedIcon else tab.icon), null, null
            )
        }
        // Posted after the bar is recoloured, and never for a skipped repeat.
        TabChangeManager.postValue(position)
    }

    private fun askLoginIfRequested() {
        // The key is removed before skipMainLiveData is set, so one request prompts once, whether
        // it is found in initView or in onNewIntent.
        if (MMKVUtil.getInformation(KEY_START_PAGE, "") == "login") {
            MMKVUtil.remove(KEY_START_PAGE)
            skipMainLiveData.value = 1
        }
    }

    companion object {
        const val KEY_START_PAGE = "key_start_page_params"

        /**
         * Stays true for the rest of the process once the first Home is built.
         */
        private var coldBootTold = false
    }
}
