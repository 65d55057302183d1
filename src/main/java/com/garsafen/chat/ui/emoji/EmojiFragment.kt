/*
 * Puts the two emoji pages in a ViewPager2 and styles the row of TextView tabs above it, set up
 * the first time the fragment becomes visible. selectedTabIndex is the only state. A tab click
 * stores it and calls refreshTabs, which restyles every tab, moves the pager, and then moves the
 * vwTabLabel marker under the chosen tab. Tabs in llTab are matched to pages by child index, so
 * their order must follow the fragment list.
 */
package com.garsafen.chat.ui.emoji

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.adapter.ViewPage2Adapter
import com.garsafen.chat.databinding.FragmentEmojiBinding

class EmojiFragment : BaseLazyFragment<FragmentEmojiBinding, BaseViewModel<*>>() {

    private var selectedTabIndex = 0 // 当前选中的Tab索引

    override fun getLayoutId(): Int {
        return R.layout.fragment_emoji
    }

    override fun onFragmentFirstVisible() {
        // 初始化数据
        val list = arrayListOf<Fragment>()
        list.add(EmoticonFragment())
        list.add(DouGifFragment())

        // 设置适配器
        mDataBinding.vpEmoji.adapter = ViewPage2Adapter(activity, list)
        mDataBinding.vpEmoji.setCurrentItem(0)
        // The limit equals the page count, which is 2 here, so both pages are kept alive while the
        // other one is shown.
        mDataBinding.vpEmoji.offscreenPageLimit = list.size

        // 刷新Tab
        refreshTabs()

        // The first refreshTabs call may run before layout, when tab positions can still be zero.
        // It is run once more after the first layout pass, and the listener removes itself so it
        // fires only once.
        mDataBinding.llTab.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener
        {
            override fun onGlobalLayout() {
                mDataBinding.llTab.viewTreeObserver.removeOnGlobalLayoutListener(this)
                refreshTabs()
            }
        })
    }

    /**
     * 刷新Tab
     */
    private fun refreshTabs() {
        val tabCount = mDataBinding.llTab.childCount
        for (i in 0 until tabCount) {
            // 设置Tab点击监听器
            val tab = mDataBinding.llTab.getChildAt(i) as TextView
            tab.setOnClickListener { v -> onTabClicked(i, v) }

            if (i == selectedTabIndex) {
                mDataBinding.vpEmoji.setCurrentItem(i)
                tab.setTextColor(Color.BLACK)
                tab.setTextSize(18f)
                tab.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                tab.setTextColor(Color.parseColor("#FF7D7D7D"))
                tab.setTextSize(15f)
                tab.setTypeface(Typeface.DEFAULT)
            }
        }

        // The call is posted with a delay so the marker is placed after the restyled tab has been
        // measured again.
        mDataBinding.llTab.postDelayed({ updateTabLabelPosition() }, 18)
    }

    /**
     * Tab点击事件
     * @param index
     * @param view
     */
    private fun onTabClicked(index: Int, view: View) {
        selectedTabIndex = index
        refreshTabs()
    }

    /**
     * 更新tabLabel位置
     */
    private fun updateTabLabelPosition() {
        val tab = mDataBinding.llTab.getChildAt(selectedTabIndex)
        val layoutParams = mDataBinding.vwTabLabel.layoutParams as ConstraintLayout.LayoutParams
        val position = IntArray(2)
        tab.getLocationInWindow(position)
        // The marker is centred under the tab. For example, a tab at x 200 px that is 80 px wide,
        // with dp2px(5) of 15, gives a margin of 225.
        layoutParams.leftMargin = position[0] + tab.measuredWidth / 2 - dp2px(5)
        mDataBinding.vwTabLabel.layoutParams = layoutParams
    }

}
