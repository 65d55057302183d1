/*
 * Lists the tutorials the user liked or collected in a two-column staggered grid; the int extra
 * set through start picks which. Every onResume calls load, which asks the view model's getMine
 * for a new LiveData. The answer either fills the adapter or shows the empty view with a hint. A
 * tap on a card sends a detail request and opens the card in WebViewActivity. A tap on its like or
 * collect child goes through markTutorial, and the answer replaces that one card through
 * replaceItem.
 */
package com.garsafen.chat.ui.mine

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garsafen.chat.R
import com.garsafen.chat.adapter.NewTutorialsPageAdapter
import com.garsafen.chat.bean.TutorialsViewPageBean
import com.garsafen.chat.databinding.ActivityMineLikeCollectBinding
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.tutorials.TutorialsViewModel
import com.gyf.immersionbar.ImmersionBar
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.ToastUtils

/**
 * 我的喜欢 / 我的收藏: the tutorials the user liked (type 0) or collected (type 1), as the server
 * holds them. The list is read again on every return to the page.
 */
class LikeAndCollectActivity : BaseActivity<ActivityMineLikeCollectBinding, TutorialsViewModel>() {

    private val tutorialsAdapter = NewTutorialsPageAdapter()

    /**
     * Read from the extra in initView. The title and the empty hint treat any value other than
     * TYPE_COLLECT as likes, but getMine receives the value unchanged.
     */
    private var type = TYPE_LIKE

    companion object {
        private const val TYPE_LIKE = 0
        private const val TYPE_COLLECT = 1
        private const val EXTRA_TYPE = "type"

        fun start(context: Context?, type: Int) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, LikeAndCollectActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_mine_like_collect
    }

    override fun initView() {
        type = intent.getIntExtra(EXTRA_TYPE, TYPE_LIKE)
        mDataBinding.tvTitle.text = if (type == TYPE_COLLECT) "我的收藏" else "我的喜欢"
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.recycleView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mDataBinding.recycleView.adapter = tutorialsAdapter
        tutorialsAdapter.setOnItemClickListener { _, _, position -> openTutorial(position) }
        // The two ids are checked separately, so a child with neither id does nothing.
        tutorialsAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_like) markTutorial(position, mViewModel::like)
            if (view.id == R.id.ll_collect) markTutorial(position, mViewModel::collect)
        }
        mDataBinding.emptyView.registerOnClickListener { load() }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // The loading state shows only when the adapter is empty, so coming back to a filled page
        // refreshes the list without a spinner.
        if (tutorialsAdapter.data.isEmpty()) {
            mDataBinding.emptyView.visibility = View.VISIBLE
            mDataBinding.emptyView.showLoading()
        }
        // Each call observes its own new LiveData, tied to this activity's lifecycle, and each
        // answer replaces the whole list.
        mViewModel.getMine(type).observe(this) { list ->
            if (list.isNullOrEmpty()) {
                // Emptying the adapter means a list that has become empty no longer shows the
                // cards of an earlier load.
                tutorialsAdapter.setList(null)
                mDataBinding.emptyView.visibility = View.VISIBLE
                mDataBinding.emptyView.setNoDataHint(if (type == TYPE_COLLECT) "还没有收藏的教程" else "还没有喜欢的教程")
                mDataBinding.emptyView.dismissLoading()
            } else {
                mDataBinding.emptyView.visibility = View.GONE
                tutorialsAdapter.setList(list)
            }
        }
    }

    private fun openTutorial(position: Int) {
        // A position that no longer exists in the adapter gives null, and the tap is ignored.
        val item = tutorialsAdapter.data.getOrNull(position) ?: return
        // The detail request counts the view; the list is read again when the page comes back.
        mViewModel.getDetail(item.id)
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
        // The card is found by id, not by position, because the list may have been reloaded
        // between the tap and the answer; if the id is gone the answer is dropped.
        val index = tutorialsAdapter.data.indexOfFirst { it.id == bean.id }
        if (index >= 0) tutorialsAdapter.setData(index, bean)
    }
}
