/*
 * Lists emoticon pack covers in a grid, reloading them from EmoticonDataManager through a callback
 * on every resume. Listeners and the adapter are attached once, on first visibility. A row click
 * always opens the detail page. A child-view click either opens the detail page or marks the pack
 * added, saves it and redraws that row. The manage link opens the delete screen. The back button
 * appears only when the host is an EmoticonActivity.
 */
package com.garsafen.chat.ui.emoji

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.adapter.EmoticonCoverAdapter
import com.garsafen.chat.bean.EmoticonBean
import com.garsafen.chat.databinding.FragmentEmoticonBinding

class EmoticonFragment : BaseLazyFragment<FragmentEmoticonBinding, BaseViewModel<*>>() {
    val mAdapter = EmoticonCoverAdapter()


    override fun getLayoutId(): Int {
        return R.layout.fragment_emoticon
    }

    override fun onFragmentFirstVisible() {
        mDataBinding.rvEmoticon.adapter = mAdapter
        setupListeners()
        if (activity is EmoticonActivity) {
            mDataBinding.ivBack.visibility = View.VISIBLE
            mDataBinding.ivBack.setOnClickListener {
                activity?.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up packs added on the detail page after returning from
        // it.
        EmoticonDataManager.getEmoticonCoverList(context,::updateCovers)
    }

    private fun updateCovers(list: List<EmoticonBean>) {
        // A failure while swapping the list is only printed, and the old rows stay on screen.
        try {
            mDataBinding.rvEmoticon.removeAllViews()
            mAdapter.setNewInstance(list.toMutableList())
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupListeners() {
        coverChildClick()

        // Unlike the child click below, this opens the detail page whatever the pack's added
        // state.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            EmoticonDetailActivity.start(context, item.name)
        }


        mDataBinding.tvManager.setOnClickListener {
            EmoticonDelActivity.start(context)
        }
    }

    private fun coverChildClick() {
        mAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            // Opens the detail page when already added, otherwise adds it in place
            val item = mAdapter.getItem(position)
            if (item.isAdded) {
                EmoticonDetailActivity.start(context, item.name)
            }else {
                // The adapter's own item is changed in place before saving, so redrawing just this
                // position shows the new state without a reload.
                item.isAdded = true
                EmoticonDataManager.updateBeanStatus(item)
                mAdapter.notifyItemChanged(position)
            }
        }
    }
}
