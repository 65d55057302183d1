/*
 * Shows a ranked list of characters: the first three entries become cards in the header container
 * llTop, and the rest fill the RecyclerView through adapter. initView attaches the adapter and
 * calls loadCharacterRank, which observes the view model's rank data and splits it between
 * showTopThree and the adapter. A character can be added from a header card, a list row, or the
 * add-to-keyboard dialog. A tap on a card or row goes through onAddClick to showAddDialog, while
 * the header add icon and list child clicks call checkCanAdd and then addToKeyboard directly. When
 * the add result is 0, the item's isExist is set to 0, which this code treats as already added;
 * the header or row is then redrawn and postNotifyChange publishes the bean.
 */
package com.garsafen.chat.ui.character

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.swtkb.datasupply.CharacterNotifyChangeManger
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.ixrivio.swtkb.dialog.AddToKeyboardDialog
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.adapter.CharacterRankAdapter
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.chat.databinding.ActivityCharacterRankBinding
import com.garsafen.chat.databinding.ItemCharacterRankTopBinding
import com.garsafen.chat.ui.subscribe.SubscribeActivity

class CharacterRankActivity : BaseActivity<ActivityCharacterRankBinding, PersonalViewModel>() {

    companion object {
        /**
         * A null context is ignored and no screen is opened.
         */
        fun start(context: Context?) {
            if (context != null) {
                context.startActivity(Intent(context, CharacterRankActivity::class.java))
            }
        }
    }

    /**
     * Starts empty; loadCharacterRank fills it only with the entries after the first three.
     */
    val adapter by lazy { CharacterRankAdapter(ArrayList()) }

    override fun getLayoutId(): Int {
        // The status bar setup with dark icons runs as a side effect of supplying the layout id.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_character_rank
    }

    override fun initView() {
        mDataBinding.rvRank.adapter = adapter
        loadCharacterRank()
        bindListeners()
    }

    /**
     * Clears llTop and rebuilds every card on each call, so the add paths also call it to refresh
     * the header after an item changes.
     */
    fun showTopThree(topList: List<CategoryInfoBean>?) {
        if (topList.isNullOrEmpty()) return

        // Display order: second place on the left, first in the middle, last on the right
        // A place with no entry (fewer than three) is left empty.
        val resultList = ArrayList<CategoryInfoBean?>(3)
        // Any exception stops the remaining cards from being built; it is only printed.
        try {
            // Reorders by display slot. For [A, B, C] the result is [B, A, C]; for [A] it is
            // [null, A, null], so only the middle card is drawn. first() cannot throw because the
            // list was checked for emptiness above.
            resultList.add(topList.getOrNull(1))
            resultList.add(topList.first())
            resultList.add(topList.getOrNull(2))
            mDataBinding.llTop.removeAllViews()
            // index is the display slot, not the rank: 0 is second place, 1 is first place, 2 is
            // third place.
            for ((index, item) in resultList.withIndex()) {
                if (item == null) continue
                val cardView = layoutInflater.inflate(R.layout.item_character_rank_top, null)
                val itemTop = ItemCharacterRankTopBinding.bind(cardView)
                when (index) {
                    0 -> {
                        itemTop.ivBg.setImageResource(R.mipmap.icon_character_rank_badge_bg2)
                        itemTop.ivBadge.setImageResource(R.mipmap.icon_character_rank_badge2)
                    }
                    1 -> {
                        itemTop.ivBg.setImageResource(R.mipmap.icon_character_rank_badge_bg1)
                        itemTop.ivBadge.setImageResource(R.mipmap.icon_character_rank_badge1)
                        // The middle card's background is enlarged to 121x175 dp, while the side
                        // cards get 117x142 dp further down.
                        val layoutParams = itemTop.ivBg.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = dp2px(175)
                        layoutParams.width = dp2px(121)
                        itemTop.ivBg.layoutParams = layoutParams
                    }
                    2 -> {
                        itemTop.ivBadge.setImageResource(R.mipmap.icon_character_rank_badge3)
                        itemTop.ivBg.setImageResource(R.mipmap.icon_character_rank_badge_bg3)
                    }
                }

                val avatar = item.avatar
                if (!avatar.isNullOrBlank()) {
                    GlideUtils.loadImageView(this, avatar, itemTop.ivAvatar)
                }

                // Only the side cards change their sizes: the avatar is 50.4 dp for second place
                // and 46 dp for third. The badge, background and title margins also differ per
                // slot, and the middle card keeps the layout's defaults.
                if (index != 1) {
                    val avatarSize = if (index == 0) dp2px(50.4f) else dp2px(46)
                    val layoutParams = itemTop.ivAvatar.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = avatarSize.toInt()
                    layoutParams.height = avatarSize.toInt()
                    itemTop.ivAvatar.layoutParams = layoutParams

                    val avatarBgParams = itemTop.tvAvatarBg.layoutParams as ConstraintLayout.LayoutParams
                    if (index == 2) {
                        avatarBgParams.topMargin = dp2px(20)
                    }
                    avatarBgParams.width = avatarSize.toInt()
                    avatarBgParams.height = avatarSize.toInt()
                    itemTop.tvAvatarBg.layoutParams = avatarBgParams

                    val badgeParams = itemTop.ivBadge.layoutParams as ConstraintLayout.LayoutParams
                    badgeParams.topMargin = dp2px(if (index == 0) 42 else 47)
                    badgeParams.width = dp2px(if (index == 0) 57 else 52)
                    badgeParams.height = dp2px(if (index == 0) 110 else 105)
                    itemTop.ivBadge.layoutParams = badgeParams

                    val bgParams = itemTop.ivBg.layoutParams as ConstraintLayout.LayoutParams
                    bgParams.topMargin = dp2px(115)
                    bgParams.width = dp2px(117)
                    bgParams.height = dp2px(142)
                    itemTop.ivBg.layoutParams = bgParams

                    val titleParams = itemTop.tvTitle.layoutParams as ConstraintLayout.LayoutParams
                    titleParams.topMargin = dp2px(3)
                    itemTop.tvTitle.layoutParams = titleParams
                }

                val isVipLock = GlobalConfig.isVip().not() && item.isVip == 0
                // isExist == 0 shows the added icon; any other value shows the add icon.
                itemTop.ivAddStatus.setImageResource(
                    if (item.isExist == 0) R.mipmap.icon_character_item_added
                    else R.mipmap.icon_character_item_add
                )
                itemTop.tvTitle.text = item.name
                itemTop.tvUseCount.text = item.useCount()
                // Passes topList so that a successful add from the dialog redraws the header
                // instead of an adapter row.
                cardView.setOnClickListener { onAddClick(item, index, topList) }
                // The add icon skips the dialog. checkCanAdd returning true means the add is
                // blocked.
                itemTop.ivAddStatus.setOnClickListener {
                    if (checkCanAdd(item)) return@setOnClickListener
                    mViewModel.addToKeyboard(item.id).observe(this) { result ->
                        if (result == 0) {
                            item.isExist = 0
                            showTopThree(topList)
                        }
                        postNotifyChange(item)
                    }
                }
                // The card is inflated with a null root and so has no layout params until it is
                // added. addView supplies RelativeLayout params, which the cast below relies on.
                mDataBinding.llTop.addView(cardView)

                val layoutParams = cardView.layoutParams as RelativeLayout.LayoutParams
                // Slot 0 keeps the default left position, slot 1 is centered and slot 2 is aligned
                // to the parent's right edge.
                when (index) {
                    0 -> {}
                    1 -> layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    2 -> layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
                cardView.layoutParams = layoutParams
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when the item cannot be added (already added, or VIP required).
     */
    fun checkCanAdd(item: CategoryInfoBean): Boolean {
        // Check order matters: a duplicate add is rejected before the trace event is sent, and the
        // membership check comes last.
        if (item.isExist == 0) {
            ToastUtils.showShort(
                "已添加到我的键盘，请勿重复操作，" + "若要移除可在我的键盘页面操作"
            )
            return true
        }
        TraceManager.trace(
            "人设市场各分类页面",
            "人设市场主页面添加按钮",
            true,
            item.name
        )
        // Blocks an item marked isVip == 0 for a user who is not a member, and opens the subscribe
        // screen with its source tag.
        if (item.isVip == 0 && GlobalConfig.isVip().not()) {
            ToastUtils.showShort("您还不是会员，需要开通会员才可以添加到键盘使用")
            SubscribeActivity.start(this, "ct_item_add")
            return true
        }
        return false
    }

    fun showAddDialog(
        item: CategoryInfoBean,
        isShowVipLock: Boolean,
        position: Int,
        topList: List<CategoryInfoBean>?,
    ) {
        val name = item.name
        // The trailing lambda is the dialog's add action; it repeats the duplicate and lock checks
        // before calling addToKeyboard.
        AddToKeyboardDialog.show(this,
            name,
            item.prompt,
            item.avatar,
            item.question,
            item.answer,
            isShowVipLock,
            item.isExist
        ) {
            // The anti-shake check is keyed by the item id, so rapid repeated taps on the same
            // item are dropped.
            if (checkAntiShake(item.id)) return@show
            if (item.isExist == 0) {
                ToastUtils.showShort("已添加到我的键盘，请勿重复操作")
                return@show
            }
            // isShowVipLock is computed in onAddClick; a locked item goes to the subscribe screen
            // instead of being added.
            if (isShowVipLock) {
                TrackUtil.onEvent("vip_homepage", "mkrsvip_button")
                SubscribeActivity.start(this, "ct_item_dialog_add")
                return@show
            }
            TrackUtil.onEventSC(true, "会员人设详情弹窗", "会员人设详情弹窗添加按钮")
            mViewModel.addToKeyboard(item.id).observe(this) {
                if (it == 0) {
                    TrackUtil.onEvent("persona_market", "mkrstj_$name")
                    item.isExist = 0
                    // A non-empty topList means the dialog was opened from a header card, so
                    // position is a display slot and not an adapter position. A list row passes
                    // null, so only its own row is refreshed.
                    if (!topList.isNullOrEmpty()) {
                        showTopThree(topList)
                    } else {
                        adapter.notifyItemChanged(position)
                    }
                    postNotifyChange(item)
                }
            }
        }
    }

    fun bindListeners() {
        // back
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }

        // 列表子View点击
        adapter.setOnItemChildClickListener { _, view, position ->
            if (checkAntiShake(view.id)) return@setOnItemChildClickListener
            // The list add path mirrors the header icon but refreshes a single row by its adapter
            // position.
            val item = adapter.getItem(position)
            if (checkCanAdd(item)) return@setOnItemChildClickListener
            mViewModel.addToKeyboard(item.id).observe(this) {
                if (it == 0) {
                    item.isExist = 0
                    adapter.notifyItemChanged(position)
                    postNotifyChange(item)
                }
            }
        }

        // 列表Item点击
        adapter.setOnItemClickListener { _, view, position ->
            if (checkAntiShake(view.id)) return@setOnItemClickListener
            // Guards getItem against a position that no longer exists in the adapter's data.
            try {
                val item = adapter.getItem(position)
                onAddClick(item, position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 错误重试
        mDataBinding.emptyView.registerOnClickListener {
            // Tapping the empty view retries the whole load and shows the loading state again.
            loadCharacterRank()
        }
    }

    fun onAddClick(
        item: CategoryInfoBean,
        position: Int,
        topList: List<CategoryInfoBean>? = null,
    ) {
        // The lock is decided here, at tap time, from the item flag and the user's current
        // membership.
        val isVipLock = item.isVip == 0 && !GlobalConfig.isVip()
        TraceManager.trace(
            "人设市场各分类页面",
            "人设市场主页面添加按钮",
            true,
            item.name
        )
        showAddDialog(item, isVipLock, position, topList)
    }

    fun loadCharacterRank() {
        mDataBinding.emptyView.showLoading()
        mViewModel.getCharacterRank().observe(this) {
            if (!it.isNullOrEmpty()) {
                try {
                    mDataBinding.emptyView.dismissLoading()
                    mDataBinding.emptyView.visibility = View.GONE
                    // With 10 entries, indices 0 to 2 go to the header and 3 to 9 go to the
                    // adapter. With three or fewer entries, all of them go to the header and the
                    // adapter is left unchanged.
                    if (it.size > 3) {
                        val topList = it.subList(0, 3)
                        showTopThree(topList)
                        adapter.setNewInstance(it.subList(3, it.size))
                    } else {
                        showTopThree(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A null or empty result is treated as a load failure; the header and the list
                // keep whatever they showed before.
                mDataBinding.emptyView.dismissLoading()
                mDataBinding.emptyView.setNoDataHint("加载失败")
            }
        }
    }

    fun postNotifyChange(bean: CategoryInfoBean) {
        // Publishes the changed bean through CharacterNotifyChangeManger so other observers can
        // update their copy of the item.
        CharacterNotifyChangeManger.postValue(bean)
    }
}
