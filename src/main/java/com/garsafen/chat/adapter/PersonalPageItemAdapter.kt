/*
 * Renders ranked character cards with avatar, name, star rating, usage count, new or hot label,
 * VIP mark and added state. The top three rows get their own background, heart and rank images,
 * and the remaining rows use a normal style with the rank image hidden. All binding happens in
 * onBindViewHolder after the base call, so convert is left empty. The first-row guide goes through
 * guideShowListener only after setAlive(true) and after row 0 has been bound. When row 0 was bound
 * earlier, calling showGuide() after setAlive(true) shows it.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.chat.databinding.ItemPersonalBinding
import com.garsafen.chat.ui.guide.NewbieAddCharacterView
import java.text.NumberFormat

class PersonalPageItemAdapter(private val items: MutableList<CategoryInfoBean>) :
    BaseQuickAdapter<CategoryInfoBean, BaseViewHolder>(R.layout.item_personal, items) {
    var guideShowListener: ((View?) -> Unit)? = null
    private var firstItemView: View? = null
    private var firstItemReady = false
    private var newbieView: NewbieAddCharacterView? = null
    private var showOrder = false
    private var alive = false
    var clickGuideItemListener: ((Int) -> Unit)? = null
    var customCharacterView: AppCompatImageView? = null

    init {
        addChildClickViewIds(R.id.iv_status)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        // The adapter's context must be a FragmentActivity, or this cast throws.
        newbieView = NewbieAddCharacterView(context as FragmentActivity)

    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is reused only for its own rank slot.
        return position
    }

    fun setShowOrder(showOrder: Boolean) {
        this.showOrder = showOrder
    }

    fun setAlive(isAlive: Boolean) {
        alive = isAlive
    }

    /**
     * Passes the stored first row view. Does nothing until the adapter is alive and row 0 has been
     * bound at least once.
     */
    fun showGuide() {
        if (!alive) return
        if (firstItemReady && data.isNotEmpty()) {
            guideShowListener?.invoke(firstItemView)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CategoryInfoBean) {}

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Indexes the list given to the constructor, which is the same list handed to the base
        // adapter as its data.
        val info = items[position]
        val binding: ItemPersonalBinding? =
            DataBindingUtil.getBinding(holder.itemView)
        binding ?: return
        // A null or blank avatar loads nothing, and the image view keeps whatever it already
        // shows.
        info.avatar?.takeIf { !it.isNullOrBlank() }?.let { GlideUtils.loadImageView(context, it, binding.ivAvatar) }
        // 名称
        binding.tvName.text = info.name
        // 评分
        binding.ratingStar.rating = info.star
        val useNum = info.useNum
        // Counts of 10000 and up are shown in units of ten thousand with one decimal at most. For
        // example, 12345 becomes "1.2w人使用" and 100000 becomes "10w人使用", while 9999 stays
        // "9999人使用".
        if (useNum >= 10000) {
            val numInstance = NumberFormat.getInstance()
            numInstance.maximumFractionDigits = 1
            val useCountStr = numInstance.format(useNum / 10_000.0)
            binding.tvUseCount.text = "${useCountStr}w人使用"
        } else {
            binding.tvUseCount.text = "${useNum}人使用"
        }
        binding.ivTopLabel.visibility = View.VISIBLE
        // A value of 0 from isNew() or isHot() marks the flag as set. "New" wins when both are
        // set, and the label is hidden when neither is.
        if (info.isNew() == 0) {
            binding.ivTopLabel.setImageResource(R.mipmap.icon_character_item_label_new)
        } else if (info.isHot() == 0) {
            binding.ivTopLabel.setImageResource(R.mipmap.icon_character_item_label_hot)
        } else {
            binding.ivTopLabel.visibility = View.GONE
        }
        // vip标记
        binding.ivVipLabel.visibility =
            if (info.isVip() == 0 && !GlobalConfig.isVip) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // 状态
        binding.ivStatus.setImageResource(if (info.isExist() == 0) R.mipmap.icon_character_item_added else R.mipmap.icon_character_item_add)
        // 头像背景
        binding.vwAvatarBg.setBackgroundColor(if (GlobalConfig.isMale) Color.parseColor("#FFD2FCFC") else Color.parseColor("#FFFFEBFC"))
        // Rows 0, 1 and 2 get the first, second and third rank styles. Every other row hides the
        // rank image.
        when (holder.layoutPosition) {
            0 -> {
                binding.rlContainer.setBackgroundResource(R.drawable.bg_home_hot_character_item1)
                binding.ivHeart.setImageResource(R.mipmap.icon_home_character_item_icon1)
                binding.ivRankNum.setImageResource(R.mipmap.icon_home_character_item_rank1)
            }

            1 -> {
                binding.rlContainer.setBackgroundResource(R.drawable.bg_home_hot_character_item2)
                binding.ivHeart.setImageResource(R.mipmap.icon_home_character_item_icon2)
                binding.ivRankNum.setImageResource(R.mipmap.icon_home_character_item_rank2)
            }

            2 -> {
                binding.rlContainer.setBackgroundResource(R.drawable.bg_home_hot_character_item3)
                binding.ivHeart.setImageResource(R.mipmap.icon_home_character_item_icon3)
                binding.ivRankNum.setImageResource(R.mipmap.icon_home_character_item_rank3)
            }

            else -> {
                binding.rlContainer.setBackgroundResource(R.drawable.bg_home_hot_character_item_normal)
                binding.ivHeart.setImageResource(R.mipmap.icon_home_character_item_icon_normal)
                binding.ivRankNum.visibility = View.GONE
            }
        }
        binding.executePendingBindings()


        // Records row 0's view so showGuide can use it later, then tries to show the guide right
        // away.
        if (holder.layoutPosition == 0) {
            firstItemView = holder.itemView
            firstItemReady = true
            showGuide()
        }
    }

}
