/*
 * Loads the channels through getCategory and sorts them together with the recommends. It builds
 * one TextView tab per channel, then loads the selected channel's tutorials into a two-column
 * staggered grid. selectedIndex and loadingChannelId are the shared state: tab taps, retries and
 * channel edits all change the selection and call loadTutorials, which drops answers for any
 * channel no longer being loaded. Taps on a card, its like or its collect update that single card,
 * found by id, through replaceItem.
 */
package com.garsafen.chat.ui.tutorials

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garsafen.chat.R
import com.garsafen.chat.adapter.NewTutorialsPageAdapter
import com.garsafen.chat.bean.TutorialsCategoryBean
import com.garsafen.chat.bean.TutorialsCategoryBean.TutorialChannelBean
import com.garsafen.chat.bean.TutorialsViewPageBean
import com.garsafen.chat.databinding.ActivityTutorialsBinding
import com.garsafen.chat.ui.WebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.dp2px
import com.ixrivio.swtkb.dialog.TutorialsChannelDialog

/**
 * 使用教程: the user's channels as a row of tabs, the chosen channel's tutorials in two columns.
 * The "more" icon edits the channels through [TutorialsChannelDialog]; a tap on a tutorial opens
 * it, a tap on its heart likes it and one on 收藏 collects it.
 */
class TutorialsActivity : BaseActivity<ActivityTutorialsBinding, TutorialsViewModel>() {

    private val tutorialsAdapter = NewTutorialsPageAdapter()

    /**
     * Sorted copies of the server lists, in the natural order of TutorialChannelBean.
     */
    private var channels: List<TutorialChannelBean> = emptyList()
    private var recommends: List<TutorialChannelBean> = emptyList()
    /**
     * An index into channels, not an id; applyCategory works it out again whenever channels
     * change.
     */
    private var selectedIndex = 0

    /** The channel whose list was asked for last; an answer for another one is dropped. */
    private var loadingChannelId = -1

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing; outside an activity (the keyboard) a new task is needed.
            context ?: return
            val intent = Intent(context, TutorialsActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_tutorials
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.ivTabMore.setOnClickListener { editChannels() }

        mDataBinding.recycleView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mDataBinding.recycleView.adapter = tutorialsAdapter
        tutorialsAdapter.setOnItemClickListener { _, _, position -> openTutorial(position) }
        tutorialsAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_like) markTutorial(position, mViewModel::like)
            if (view.id == R.id.ll_collect) markTutorial(position, mViewModel::collect)
        }

        mDataBinding.emptyView.registerOnClickListener {
            // The retry picks what failed: with no channels the category request failed, otherwise
            // the tutorial list did.
            if (channels.isEmpty()) loadChannels() else loadTutorials()
        }
        loadChannels()
    }

    private fun loadChannels() {
        showLoading()
        mViewModel.getCategory().observe(this) { bean ->
            if (bean == null) {
                showEmpty("加载失败，点击重试")
            } else {
                // Passes the selected channel's id so that a reload keeps the user's tab. On the
                // first load channels is empty, the id is null and the first channel is taken.
                applyCategory(bean, channels.getOrNull(selectedIndex)?.id)
            }
        }
    }

    /**
     * Shows the channels of [bean] and keeps [keepChannelId] selected when it is still among them,
     * else the first channel.
     */
    private fun applyCategory(bean: TutorialsCategoryBean, keepChannelId: Int?) {
        channels = bean.channels.orEmpty().sorted()
        recommends = bean.recommends.orEmpty().sorted()
        // indexOfFirst gives -1 for a null or missing id, and coerceAtLeast turns that into 0;
        // e.g. keeping id 7 among channel ids [3, 7, 9] gives 1, and keeping a removed id gives 0.
        selectedIndex = channels.indexOfFirst { it.id == keepChannelId }.coerceAtLeast(0)
        showTabs()
        loadTutorials()
    }

    private fun showTabs() {
        // All tabs are rebuilt on every change of selection, so each tab's style and captured
        // index always match selectedIndex.
        mDataBinding.llTab.removeAllViews()
        channels.forEachIndexed { index, channel ->
            val selected = index == selectedIndex
            val tab = TextView(this).apply {
                text = channel.name
                textSize = if (selected) 17f else 15f
                typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setTextColor(if (selected) Color.parseColor("#FF111111") else Color.parseColor("#FF999999"))
                setPadding(dp2px(12), dp2px(8), dp2px(12), dp2px(8))
                setOnClickListener {
                    // A tap on the current tab does nothing, so nothing is reloaded.
                    if (selectedIndex != index) {
                        selectedIndex = index
                        showTabs()
                        loadTutorials()
                    }
                }
            }
            mDataBinding.llTab.addView(tab)
        }
    }

    private fun loadTutorials() {
        // With no channels this returns before it touches the list or the empty view.
        val channel = channels.getOrNull(selectedIndex) ?: return
        loadingChannelId = channel.id
        // The old channel's cards are cleared at once, so they never show under the new tab.
        tutorialsAdapter.setList(null)
        showLoading()
        mViewModel.getTutorials(channel.id).observe(this) { list ->
            if (loadingChannelId != channel.id) return@observe
            if (list.isNullOrEmpty()) {
                showEmpty("暂无教程")
            } else {
                mDataBinding.emptyView.visibility = View.GONE
                tutorialsAdapter.setList(list)
            }
        }
    }

    /** Saving the dialog stores the new channel order; the page then shows the channels it answers. */
    private fun editChannels() {
        // Editing needs the loaded channels and recommends, so it does nothing until getCategory
        // has answered.
        if (channels.isEmpty()) return
        TutorialsChannelDialog.show(this, channels, recommends) { chosen ->
            val keep = channels.getOrNull(selectedIndex)?.id
            mViewModel.updateChannels(chosen.map { it.id }).observe(this) { bean ->
                if (bean == null) {
                    ToastUtils.showShort("保存失败，请稍后重试")
                } else {
                    applyCategory(bean, keep)
                }
            }
        }
    }

    private fun openTutorial(position: Int) {
        val item = tutorialsAdapter.data.getOrNull(position) ?: return
        // The detail request counts the view; its answer carries the new count.
        mViewModel.getDetail(item.id).observe(this) { bean -> bean?.let { replaceItem(it) } }
        WebViewActivity.start(this, item.title, item.url, isVideo = item.urlType == "video")
    }

    /** Likes or collects the tutorial through [request], or takes that back. */
    private fun markTutorial(position: Int, request: (Int) -> LiveData<TutorialsViewPageBean?>) {
        val item = tutorialsAdapter.data.getOrNull(position) ?: return
        request(item.id).observe(this) { bean ->
            if (bean == null) ToastUtils.showShort("操作失败，请稍后重试") else replaceItem(bean)
        }
    }

    private fun replaceItem(bean: TutorialsViewPageBean) {
        val index = tutorialsAdapter.data.indexOfFirst { it.id == bean.id }
        // An id no longer in the list, e.g. after a switch of channel, leaves the adapter
        // unchanged.
        if (index >= 0) tutorialsAdapter.setData(index, bean)
    }

    /**
     * showLoading and showEmpty both keep the empty view visible; only a non-empty list hides it.
     */
    private fun showLoading() {
        mDataBinding.emptyView.visibility = View.VISIBLE
        mDataBinding.emptyView.showLoading()
    }

    private fun showEmpty(hint: String) {
        mDataBinding.emptyView.visibility = View.VISIBLE
        mDataBinding.emptyView.setNoDataHint(hint)
        mDataBinding.emptyView.dismissLoading()
    }
}
