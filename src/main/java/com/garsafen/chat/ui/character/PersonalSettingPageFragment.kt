/*
 * items is the single list that both this fragment and PersonalPageItemAdapter read, so setData
 * refills it in place and notifies the adapter. The grid, its spacing and the click listeners are
 * set up only on the first visible call. There are two ways to add a character. The add icon, and
 * the first-run guide acting as a tap on row 0's icon, go straight to clickAdd. A row tap opens
 * AddToKeyboardDialog, whose confirm button repeats the checks. Both paths end in addToKeyboard,
 * which on a 0 result marks the item as added and tells other screens.
 */
package com.garsafen.chat.ui.character

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.swtkb.datasupply.CharacterNotifyChangeManger
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.ixrivio.swtkb.dialog.AddToKeyboardDialog
import com.garsafen.chat.R
import com.garsafen.chat.adapter.PersonalPageItemAdapter
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.chat.databinding.FragmentPersonalSettingPageBinding
import com.garsafen.chat.ui.guide.NewbieAddCharacterView
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.view.SpaceItemDecoration

/**
 * One category page of the character market: its characters in a two-column grid. A tap on a
 * character opens the add dialog; a tap on its add icon (or on the first-run guide over the first
 * one) adds it at once. Data may arrive through [setData] before the page is attached; the grid
 * shows it once the page is first visible.
 */
class PersonalSettingPageFragment : BaseLazyFragment<FragmentPersonalSettingPageBinding, PersonalViewModel>() {

    /** The adapter keeps this list; [setData] changes it in place. */
    private val items: MutableList<CategoryInfoBean> = ArrayList()
    private val adapter = PersonalPageItemAdapter(items)

    /**
     * Read from the arguments that getInstance sets; empty when they are missing.
     */
    private val category: String
        get() = arguments?.getString(KEY_CATEGORY).orEmpty()

    override fun getLayoutId(): Int = R.layout.fragment_personal_setting_page

    override fun onFragmentFirstVisible() {
        TraceManager.trace("人设市场各分类页面", bigClass = category)
        val recyclerView = mDataBinding.root.findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Spacing of 15 dp for a grid of 2 columns, matching the layout manager above.
        recyclerView.addItemDecoration(SpaceItemDecoration(dp2px(15), 2, dp2px(15)))
        recyclerView.adapter = adapter
        bindItemListeners()
    }

    /**
     * Shows [list] (nothing when null); [showOrder] marks a ranking category.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CategoryInfoBean>?, showOrder: Boolean) {
        // The order flag is set before the list changes, so the full redraw below already uses it.
        adapter.setShowOrder(showOrder)
        // Cleared even when list is null, which empties the grid.
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Tells the grid whether the market is on screen ([isVisible]) and which view is the custom
     * character entrance, so that the first-item guide shows only while the market is visible.
     */
    fun setParentAliveStatus(isVisible: Boolean, customEntrance: AppCompatImageView) {
        // The adapter gets the state on every call; the guide is requested only while the market
        // is visible.
        adapter.setAlive(isVisible)
        adapter.customCharacterView = customEntrance
        if (isVisible) {
            adapter.showGuide()
        }
    }

    private fun bindItemListeners() {
        adapter.setOnItemChildClickListener { _, view, position -> clickAdd(view.id, position) }
        // The first-run guide over the first row's add button adds as that button does.
        adapter.clickGuideItemListener = { position -> clickAdd(R.id.iv_status, position) }
        // The guide is shown over the first row's view. Its confirm runs clickGuideItemListener
        // for row 0, which is clickAdd with the add icon's id.
        adapter.guideShowListener = { firstItem ->
            activity?.let { NewbieAddCharacterView(it).show(firstItem) { adapter.clickGuideItemListener?.invoke(0) } }
        }

        adapter.setOnItemClickListener { _, view, position ->
            if (checkAntiShake(view.id)) return@setOnItemClickListener
            // A position that no longer exists in the list is ignored.
            val item = items.getOrNull(position) ?: return@setOnItemClickListener
            TraceManager.trace("人设市场各分类页面", "人设市场主页面添加按钮", true, item.name)
            // The VIP lock shows when the character's isVip is 0 and the user is not VIP, the same
            // test clickAdd uses.
            showAddDialog(item, item.isVip == 0 && !GlobalConfig.isVip, position)
        }
    }

    /** The add button of row [position]: adds it, unless it is added already or VIP-only for a non-VIP. */
    private fun clickAdd(viewId: Int, position: Int) {
        if (checkAntiShake(viewId)) return
        val item = items.getOrNull(position) ?: return
        // isExist 0 means the character is already on the keyboard, and addToKeyboard sets it to 0
        // on success. This check comes before the VIP check, so an added VIP-only character just
        // shows the repeat notice.
        if (item.isExist == 0) {
            ToastUtils.showShort("已添加到我的键盘，请勿重复操作，若要移除可在我的键盘页面操作")
            return
        }
        TraceManager.trace("人设市场各分类页面", "人设市场主页面添加按钮", true, item.name)
        if (item.isVip == 0 && !GlobalConfig.isVip) {
            ToastUtils.showShort("您还不是会员，需要开通会员才可以添加到键盘使用")
            // Tagged ct_item_add; the dialog path passes its own tag.
            SubscribeActivity.start(requireActivity(), "ct_item_add")
            return
        }
        addToKeyboard(item, position)
    }

    private fun showAddDialog(item: CategoryInfoBean, isShowVipLock: Boolean, position: Int) {
        AddToKeyboardDialog.show(
            requireActivity(),
            item.name,
            item.prompt,
            item.avatar,
            item.question,
            item.answer,
            isShowVipLock,
            item.isExist
        ) {
            // Debounced by the character id, since this callback receives no view.
            if (checkAntiShake(item.id)) return@show
            if (item.isExist == 0) {
                ToastUtils.showShort("已添加到我的键盘，请勿重复操作")
                return@show
            }
            // isShowVipLock was fixed when the dialog opened and is not re-read here.
            if (isShowVipLock) {
                TrackUtil.onEvent("vip_homepage", "mkrsvip_button")
                SubscribeActivity.start(requireActivity(), "ct_item_dialog_add")
                return@show
            }
            TrackUtil.onEventSC(true, "会员人设详情弹窗", "会员人设详情弹窗添加按钮")
            // Only this path sends the persona_market event, and only after a successful add.
            addToKeyboard(item, position) {
                TrackUtil.onEvent("persona_market", "mkrstj_${item.name}")
            }
        }
    }

    /**
     * Adds [item]; on success it is marked added, its cell redrawn and the other screens told.
     */
    private fun addToKeyboard(item: CategoryInfoBean, position: Int, onAdded: (() -> Unit)? = null) {
        // Each call starts a new request and observes its LiveData with the fragment as owner; any
        // result other than 0 changes nothing.
        mViewModel.addToKeyboard(item.id).observe(this) { result ->
            if (result == 0) {
                onAdded?.invoke()
                item.isExist = 0
                // Only the changed cell is redrawn, at the position captured when it was tapped.
                adapter.notifyItemChanged(position)
                // Screens that observe the manager learn which character was added.
                CharacterNotifyChangeManger.postValue(item)
            }
        }
    }

    companion object {
        private const val KEY_INDEX = "index"
        private const val KEY_CATEGORY = "category"

        /**
         * The values go into arguments, which survive fragment recreation; that is why category is
         * read from them rather than from a field.
         */
        fun getInstance(index: Int, category: String): Fragment {
            return PersonalSettingPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_INDEX, index)
                    putString(KEY_CATEGORY, category)
                }
            }
        }
    }
}
