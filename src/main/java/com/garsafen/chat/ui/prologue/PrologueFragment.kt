/*
 * Shows a home screen of prologue entries in three parts: up to five top images, a two-row
 * horizontal hot list that scrolls itself, and a three-column grid of categories with their
 * entries. On first visibility it requests the home data from the view model and wires listeners
 * and both lists. The reply arrives through LiveData and fills all three parts in onHomeLoaded.
 * The isResumed flag, set in onResume and cleared in onPause, gates the auto-scroll loop that
 * hotHandler runs on the main looper. Every click path resolves an InfoBean and opens
 * PrologueDetailActivity with its category and name.
 */
package com.garsafen.chat.ui.prologue

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.adapter.PrologueHotAdapter
import com.garsafen.chat.adapter.PrologueTailAdapter
import com.garsafen.chat.bean.PrologueBean
import com.garsafen.chat.databinding.FragmentPrologueBinding
import com.garsafen.chat.utils.FlexibleGridSpacingDecoration

class PrologueFragment : BaseLazyFragment<FragmentPrologueBinding, PrologueViewModel>() {

    /**
     * Read by hotHandler on each tick; once it is false the scroll chain stops rescheduling
     * itself.
     */
    private var isResumed = false
    val hotAdapter by lazy { createHotAdapter() }
    val tailAdapter by lazy { createTailAdapter() }
    /**
     * Delay between one-pixel scroll steps, in milliseconds; at 16 ms the list moves about 62
     * pixels per second.
     */
    private val scrollDelay = 16L
    /**
     * Shared by all five top images; the clicked view's tag carries the item to open.
     */
    private val topClickListener = View.OnClickListener { onTopImageClick(it) }

    // Scrolls the hot list by one pixel per tick while the page is resumed
    private val hotHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Each message scrolls one pixel and posts the next one only while resumed, so after a
        // pause the chain ends after at most one more step.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mDataBinding.rvHot.scrollBy(1, 0)
            if (isResumed) {
                sendEmptyMessageDelayed(0, scrollDelay)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_prologue
    }

    /**
     * requestHome runs first, but its LiveData is fed by postValue, which delivers on the main
     * thread after this method returns, so both adapters and layout managers are in place before
     * onHomeLoaded runs.
     */
    override fun onFragmentFirstVisible() {
        requestHome()
        setupListeners()
        setupHotList()
        setupTailList()
    }

    private fun setupListeners() {
        // The empty view stays visible after a failed load, so tapping it is the retry path.
        mDataBinding.emptyView.registerOnClickListener {
            retryLoad()
        }
        mDataBinding.ivTop1.setOnClickListener(topClickListener)
        mDataBinding.ivTop2.setOnClickListener(topClickListener)
        mDataBinding.ivTop3.setOnClickListener(topClickListener)
        mDataBinding.ivTop4.setOnClickListener(topClickListener)
        mDataBinding.ivTop5.setOnClickListener(topClickListener)
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            onHotItemClick(adapter, view, position)
        }
        tailAdapter.setOnItemClickListener { adapter, view, position ->
            onTailItemClick(adapter, view, position)
        }
    }

    private fun retryLoad() {
        mDataBinding.emptyView.showLoading()
        requestHome()
    }

    private fun requestHome() {
        // Each call makes a new request and a new LiveData observed with the fragment's lifecycle,
        // so a retry adds another observer rather than reusing the old one.
        mViewModel.prologueHome().observe(this) { data ->
            onHomeLoaded(data)
        }
    }

    private fun onHomeLoaded(data: PrologueBean?) {
        mDataBinding.emptyView.dismissLoading()
        // A null result means the request failed; the empty view is left showing so the user can
        // retry.
        if (data == null) {
            return
        }
        mDataBinding.emptyView.visibility = View.GONE
        bindTopImages(data.headPrologues)
        val hotList = data.hotScreens
        // With no hot items the adapter is cleared and no scroll is started.
        if (hotList.isNullOrEmpty()) {
            hotAdapter.setNewInstance(null)
            mDataBinding.rvHot.removeAllViews()
        } else {
            hotAdapter.setNewInstance(hotList as MutableList<PrologueBean.InfoBean>?)
            // This starts only if the page is already resumed; otherwise onResume starts it.
            startAutoScroll()
        }
        bindTailList(data.tailPrologues)
    }

    private fun onTopImageClick(view: View) {
        if (checkAntiShake(view.id, 500)) {
            return
        }
        try {
            // Only top images given an item in bindTopImages have a tag; a null tag fails the
            // cast, the exception is caught, and the click does nothing.
            val info = view.tag as PrologueBean.InfoBean
            PrologueDetailActivity.start(context, info.category, info.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onHotItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns early when checkAntiShake reports true for this view id with 500, so that click
        // opens nothing.
        if (checkAntiShake(view.id, 500)) {
            return
        }
        try {
            // The modulo keeps the index within the data: with 4 items, position 9 reads index 1.
            // An empty list makes the modulo throw, and the catch absorbs it.
            val info = hotAdapter.data[position % hotAdapter.data.size]
            PrologueDetailActivity.start(context, info.category, info.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onTailItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (checkAntiShake(view.id, 500)) {
            return
        }
        try {
            // Tail positions map one to one onto the flattened list built in bindTailList, header
            // items included.
            val info = tailAdapter.data[position]
            PrologueDetailActivity.start(context, info.category, info.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupHotList() {
        val recyclerView = mDataBinding.rvHot
        // Two rows laid out horizontally, so the hot list scrolls sideways.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = hotAdapter
    }

    fun startAutoScroll() {
        try {
            if (hotAdapter.data.isNotEmpty() && isResumed) {
                // Clearing any pending tick first keeps a single chain running, so repeated calls
                // from onResume and onHomeLoaded do not speed up the scroll.
                if (hotHandler.hasMessages(0)) {
                    hotHandler.removeMessages(0)
                }
                hotHandler.sendEmptyMessage(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    fun bindTopImages(topList: List<PrologueBean.InfoBean>?) {
        // A null or empty list leaves the top images as they were.
        if (topList.isNullOrEmpty()) {
            return
        }
        for ((index, item) in topList.withIndex()) {
            val bg = item.background
            // An item with a blank background is skipped, so its image view keeps its earlier tag
            // and picture.
            if (bg.isBlank()) {
                continue
            }
            // Only indices 0 to 4 have image views; later items are ignored.
            when (index) {
                0 -> {
                    mDataBinding.ivTop1.tag = item
                    GlideUtils.loadImageView(context, bg, mDataBinding.ivTop1)
                }
                1 -> {
                    mDataBinding.ivTop2.tag = item
                    GlideUtils.loadImageView(context, bg, mDataBinding.ivTop2)
                }
                2 -> {
                    mDataBinding.ivTop3.tag = item
                    GlideUtils.loadImageView(context, bg, mDataBinding.ivTop3)
                }
                3 -> {
                    mDataBinding.ivTop4.tag = item
                    GlideUtils.loadImageView(context, bg, mDataBinding.ivTop4)
                }
                4 -> {
                    mDataBinding.ivTop5.tag = item
                    GlideUtils.loadImageView(context, bg, mDataBinding.ivTop5)
                }
                else -> {}
            }
        }
    }

    // Flattens categories into a header item followed by its entries
    fun bindTailList(tailList: List<PrologueBean.CategoryBean>?) {
        // Returns without clearing, so an empty reply keeps the previous grid.
        if (tailList.isNullOrEmpty()) {
            return
        }
        val data = ArrayList<PrologueBean.InfoBean>()
        for (category in tailList) {
            // Example: category A with two entries and category B with one yield five items, in
            // the order header A, A1, A2, header B, B1. The header carries only the category name,
            // as the third constructor argument.
            val header = PrologueBean.InfoBean("", "", category.category, "")
            header.infoType = PrologueTailAdapter.ITEM_TYPE_TITLE_MORE
            data.add(header)
            for (info in category.infoList) {
                // This sets infoType on the InfoBean objects from the reply itself.
                info.infoType = PrologueTailAdapter.ITEM_TYPE_CATEGORY
                data.add(info)
            }
        }
        tailAdapter.setNewInstance(data)
    }

    private fun createHotAdapter(): PrologueHotAdapter {
        return PrologueHotAdapter()
    }

    private fun createTailAdapter(): PrologueTailAdapter {
        return PrologueTailAdapter()
    }

    fun setupTailList() {
        val recyclerView = mDataBinding.rvTail
        val gridLayoutManager = GridLayoutManager(recyclerView.context, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Guards getItem when the list is empty.
                return if (tailAdapter.data.isEmpty()) {
                    1
                } else {
                    val info = tailAdapter.getItem(position)
                    // Header items fill the whole 3-column row; entries take one column each.
                    if (info.itemType == PrologueTailAdapter.ITEM_TYPE_TITLE_MORE) 3 else 1
                }
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        // Spacing values are converted from dp to pixels; the 3 matches the span count above.
        recyclerView.addItemDecoration(FlexibleGridSpacingDecoration(3, dp2px(14), dp2px(10), false))
        recyclerView.adapter = tailAdapter
    }

}
