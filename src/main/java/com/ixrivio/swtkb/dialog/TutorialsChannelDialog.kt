/*
 * Lets the user edit a list of tutorial channels in a dialog that slides in from the bottom and
 * cannot be dismissed by tapping outside or pressing back. The companion show fills both lists
 * before adding the dialog. initView then drops the "热门" channel, binds the selected list to a
 * four-column grid and builds the recommended area. Tapping a grid item moves it to the
 * recommended area, and tapping a recommended item moves it back. Each move refreshes both areas,
 * and saving passes the adapter's data to btnSureListener.
 */
package com.ixrivio.swtkb.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.dialog.FragmentDialogAnimType
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.dp2px
import com.garsafen.chat.R
import com.garsafen.chat.adapter.DialogChannelRecyclerAdapter
import com.garsafen.chat.bean.TutorialsCategoryBean.TutorialChannelBean
import com.garsafen.chat.databinding.DialogTutorialsChannelBinding
import com.garsafen.chat.databinding.ItemDialogChannelRecyclerBinding
import com.garsafen.chat.view.AutoLinearLayout
import com.garsafen.chat.view.SpaceItemDecoration

class TutorialsChannelDialog: AbstractFragmentDialog<DialogTutorialsChannelBinding>(isCancelOutSide= false, isCancelable = false) {

    override val layoutId: Int get() = R.layout.dialog_tutorials_channel

    var btnSureListener: (List<TutorialChannelBean>) -> Unit = {}
    var btnCancelListener: (() -> Unit)? = null
    /**
     * This is the list the adapter is built on. Both click paths change it in place and then call
     * notifyDataSetChanged, so its order is the grid's order.
     */
    private var selectedChannels: MutableList<TutorialChannelBean> = mutableListOf()
    /**
     * refreshRecommendChannels keeps this list sorted, and each recommended view stores its index
     * in this list as its tag.
     */
    private var recommendChannels: MutableList<TutorialChannelBean> = mutableListOf()
    override var animType: FragmentDialogAnimType = FragmentDialogAnimType.BOTTOM_IN

    private val channelAdapter: DialogChannelRecyclerAdapter by lazy {
        DialogChannelRecyclerAdapter(selectedChannels)
    }

    companion object{
        /**
         * Does nothing when activity is null or finishing, or when channelList is null or empty,
         * and cancelListener is not called in those cases. If the fragment manager has already
         * saved state, the commit is skipped and cancelListener runs instead, so the caller still
         * hears back.
         */
        fun show(
            activity: FragmentActivity?,
            channelList: List<TutorialChannelBean>?,
            recommendList: List<TutorialChannelBean>?,
            cancelListener: (() -> Unit )? = null,
            btnSureListener: (List<TutorialChannelBean>) -> Unit
        ) {
            activity?.apply {
                if (isFinishing) return
                val dialog = TutorialsChannelDialog()
                channelList?.takeIf { (it.isNotEmpty()) }?.let {
                    dialog.selectedChannels.addAll(it)
                    dialog.recommendChannels.addAll(recommendList ?: arrayListOf())
                    dialog.btnSureListener = btnSureListener
                    dialog.btnCancelListener = cancelListener
                    dialog.let { dialogMine ->
                        supportFragmentManager.run {
                            if (!isStateSaved) {
                                beginTransaction().add(dialogMine, "tutorialsChannelDialog").commit()
                            } else {
                                cancelListener?.invoke()
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // A dialog rebuilt without its channels (the activity recreated) has nothing to edit and
        // no listeners, so it closes.
        if (selectedChannels.isEmpty()) {
            disMissDialog()
            return
        }
        // This runs before the adapter is attached, so the channel is left out of the first grid
        // and is not added to recommendChannels.
        selectedChannels.removeIf {
            it.name == "热门"
        }
        mDataBinding?.run {
            ivClose.setOnClickListener {
                disMissDialog()
                btnCancelListener?.invoke()
            }
            tvSave.setOnClickListener {
                // Passes the grid's current data, which includes every move made so far, and only
                // then dismisses.
                btnSureListener(channelAdapter.data)
                disMissDialog()
            }
            recyclerView.run {
                layoutManager = GridLayoutManager(context, 4)
                adapter = channelAdapter
                addItemDecoration(SpaceItemDecoration(dp2px(7), 4, dp2px(16)))
            }

            channelAdapter.setOnItemClickListener { _, _, position ->
                if (selectedChannels.size <= 3){
                    ToastUtils.showShort("最低不能少于三个")
                    return@setOnItemClickListener
                }
                // position indexes selectedChannels, so it must be read before the removal on
                // the next line.
                val channelBean = selectedChannels[position]
                selectedChannels.removeAt(position)
                recommendChannels.add(channelBean)
                channelAdapter.notifyDataSetChanged()
                // The recommended views are rebuilt from scratch so that each tag matches its new
                // sorted index.
                refreshRecommendChannels(this)
            }

            refreshRecommendChannels(this)
        }
    }

    /**
     * The position comes from the tag set in createView. It stays valid because every change to
     * recommendChannels is followed by a full rebuild of those views.
     */
    private val recommendClickListener = View.OnClickListener {
        val position = it.tag as Int
        val recommendBean = recommendChannels[position]
        selectedChannels.add(recommendBean)
        // Needs TutorialChannelBean to be Comparable, so the restored channel takes its sorted
        // place instead of going to the end.
        selectedChannels.sort()
        recommendChannels.removeAt(position)
        channelAdapter.notifyDataSetChanged()
        mDataBinding?.apply {
            refreshRecommendChannels(this)
        }
    }

    private fun refreshRecommendChannels(
        dataBinding: DialogTutorialsChannelBinding
    ) {
        dataBinding.allRecommendChannel.removeAllViews()
        recommendChannels.sort()
        if (recommendChannels.isEmpty()) {
            // With no recommendations, the whole group is hidden and no adapter is set.
            dataBinding.group.visibility = View.GONE
            return
        }
        dataBinding.group.visibility = View.VISIBLE
        // More than three items, for example 4, are laid out vertically, while 1 to 3 items stay
        // horizontal.
        dataBinding.allRecommendChannel.orientation = if (recommendChannels.size > 3) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        dataBinding.allRecommendChannel.setClickEnable(false)
        dataBinding.allRecommendChannel.setMaxSize(
            recommendChannels.size, 12, 8, 3,
            -1
        )
        dataBinding.allRecommendChannel.setAdapter(object: AutoLinearLayout.AutoAdapter() {
            override fun createView(currentPosition: Int, selected: Int): View {
                // Uses the same item layout as the grid, inflated with no parent, and restyles it
                // as an add button.
                val view = layoutInflater.inflate(R.layout.item_dialog_channel_recycler, null)
                val channelBean = recommendChannels[currentPosition]
                val itemBinding = DataBindingUtil.bind<ItemDialogChannelRecyclerBinding>(view)
                itemBinding?.apply {
                    name = channelBean.name
                    ivDeleteAdd.setImageResource(R.mipmap.icon_course_channel_dialog_item_add)
                    rlTag.run {
                        tag = currentPosition
                        setOnClickListener(recommendClickListener)
                    }
                    tvName.setTextColor(Color.parseColor("#FF032728"))
                    tvName.setBackgroundResource(R.drawable.shape_course_channel_dialog_item_add)
                    executePendingBindings()
                }
                return view
            }
        }
        )

    }
}
