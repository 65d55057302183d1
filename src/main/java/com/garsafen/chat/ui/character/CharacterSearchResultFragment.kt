/*
 * Shows character entries in a two-column grid and lets the user add one to the keyboard, either
 * through an item's child view or through a detail dialog opened by tapping the item. The fragment
 * owns the `items` list and hands that same instance to the adapter, so `setData` must refill it
 * in place for the grid to update. Both add paths follow the same order: anti-shake check, the
 * already-added check (`isExist == 0`), then the VIP lock, which opens `SubscribeActivity`. Only
 * after that does it call `mViewModel.addToKeyboard`. A result of 0 marks the item added, redraws
 * its row and posts the item to `CharacterNotifyChangeManger`.
 */
package com.garsafen.chat.ui.character

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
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
import com.garsafen.chat.databinding.FragmentCharacterSearchResultBinding
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.view.SpaceItemDecoration

class CharacterSearchResultFragment : BaseLazyFragment<FragmentCharacterSearchResultBinding, PersonalViewModel>(){

    /**
     * Created lazily and then never replaced. The adapter keeps a reference to this exact list, so
     * reassigning it would leave the grid showing stale data.
     */
    private val items: MutableList<CategoryInfoBean> by lazy { createItemList() }
    val adapter: PersonalPageItemAdapter by lazy { createAdapter(this) }

    /**
     * Used here only as the `bigClass` value of the page trace, so it must be set before the
     * fragment first becomes visible.
     */
    var keyword: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_character_search_result
    }

    /**
     * Runs once, on first visibility, so the layout manager, adapter and spacing decoration are
     * attached only once.
     */
    override fun onFragmentFirstVisible() {
        TraceManager.trace("人设市场各分类页面", bigClass = keyword)
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mDataBinding.recyclerView.adapter = adapter
        // Adds 15dp spacing for a span count of 2, matching the two-column `GridLayoutManager`
        // above.
        mDataBinding.recyclerView.addItemDecoration(SpaceItemDecoration(dp2px(15), 2, dp2px(15)))
        bindItemListeners()
    }

    companion object {
        fun getInstance(): CharacterSearchResultFragment {
            return CharacterSearchResultFragment()
        }

        private fun createItemList(): MutableList<CategoryInfoBean> = ArrayList()

        /**
         * Passes `fragment.items`, which forces the lazy list into existence, so the adapter and
         * fragment share one list.
         */
        private fun createAdapter(fragment: CharacterSearchResultFragment): PersonalPageItemAdapter =
            PersonalPageItemAdapter(fragment.items)
    }

    private fun bindItemListeners() {
        // Handles the add button inside a row, adding directly without a dialog.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (checkAntiShake(view.id)) return@setOnItemChildClickListener
            val item = items[position]
            // In this code `isExist == 0` means already added: success sets it to 0, and a second
            // tap stops here.
            if (item.isExist == 0) {
                ToastUtils.showShort("已添加到我的键盘，请勿重复操作，若要移除可在我的键盘页面操作")
                return@setOnItemChildClickListener
            }
            TraceManager.trace("人设市场各分类页面", "人设市场主页面添加按钮", true, item.name)

            // An item with `isVip == 0` is treated as members-only, so it is locked only while
            // `GlobalConfig.isVip` is false.
            val isShowVipLock = item.isVip == 0 && !GlobalConfig.isVip
            if (isShowVipLock){
                ToastUtils.showShort("您还不是会员，需要开通会员才可以添加到键盘使用")
                SubscribeActivity.start(requireActivity(),"ct_item_add")
                return@setOnItemChildClickListener
            }
            // Each tap registers a new observer on a fresh `LiveData` tied to the fragment's
            // lifecycle. A result of 1 (failure) changes nothing.
            mViewModel.addToKeyboard(item.id).observe(this) { result ->
                if (result == 0) {
                    item.isExist = 0
                    adapter.notifyItemChanged(position)
                    CharacterNotifyChangeManger.postValue(item)
                }
            }
        }

        // A tap on the row itself never adds directly; it opens the detail dialog and passes along
        // the lock state computed here.
        adapter.setOnItemClickListener { _, view, position ->
            if (checkAntiShake(view.id)) return@setOnItemClickListener
            val item = items[position]
            val isShowVipLock = item.isVip == 0 && !GlobalConfig.isVip

            TraceManager.trace("人设市场各分类页面", "人设市场主页面添加按钮", true, item.name)
            showAddDialog(item,isShowVipLock,position)
        }
    }

    /**
     * The dialog's confirm callback repeats the already-added and lock checks, because the item
     * may have been added after the dialog opened.
     */
    private fun showAddDialog(item: CategoryInfoBean,isShowVipLock: Boolean,position: Int        ){
        val name = item.name
        val prompt = item.prompt
        val avatar = item.avatar
        val question = item.question
        val answer = item.answer
        val isExist = item.isExist

        AddToKeyboardDialog.show(requireActivity(),name, prompt, avatar, question, answer, isShowVipLock,isExist) {
            // Anti-shake is keyed on the item id here, unlike the view id used by the list
            // listeners.
            if (checkAntiShake(item.id)) return@show
            if (item.isExist == 0) {
                ToastUtils.showShort("已添加到我的键盘，请勿重复操作")
                return@show
            }
            if (isShowVipLock){
                TrackUtil.onEvent("vip_homepage","mkrsvip_button")
                SubscribeActivity.start(requireActivity(),"ct_item_dialog_add")
                return@show
            }
            TrackUtil.onEventSC(true,"会员人设详情弹窗", "会员人设详情弹窗添加按钮")
            // The same add flow as the child-click path, plus a `persona_market` event whose name
            // includes the item name.
            mViewModel.addToKeyboard(item.id).observe(this) { result ->
                if (result == 0) {
                    TrackUtil.onEvent("persona_market", "mkrstj_${name}")
                    item.isExist = 0
                    adapter.notifyItemChanged(position)
                    CharacterNotifyChangeManger.postValue(item)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<CategoryInfoBean>?){
        if (dataList != null) {
            items.clear()
            items.addAll(dataList)
            adapter.notifyDataSetChanged()
        }
    }
}
