/*
 * Binds tutorial cards for a two-column grid. Each card's cover height is scaled from the item's
 * own width-to-height ratio to a fixed column width, and data binding sets the like, collect,
 * recommend and video state. A binding is created for each holder when it is built and is fetched
 * again in convert. When row 0 is bound, firstItemBound is set, and newbieCallBack gets the first
 * card's view only if setEntrance was given "tab_course". So the entrance and the callback must be
 * set before the list binds.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.getScreenWidth
import com.ixrivio.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.TutorialsViewPageBean
import com.garsafen.chat.databinding.ItemNewTutorialsBinding

class NewTutorialsPageAdapter : BaseQuickAdapter<TutorialsViewPageBean, BaseViewHolder>(R.layout.item_new_tutorials) {
    /**
     * Column width is the screen width minus 32dp and 9dp, halved with integer division. It is
     * computed once, at construction. For example, a 1080px screen at density 3 gives (1080 - 96 -
     * 27) / 2 = 478.
     */
    var itemWidth: Int = (getScreenWidth() - 32.dp2px() - 9.dp2px()) / 2
    var newbieCallBack: ((View, position: Int) -> Unit)? = null
    var firstItemBound: Boolean = false
    private var entrance: String? = null
    private var alive: Boolean = false
    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    init {
        // Taps on these two views go to the child-click listener instead of counting as item
        // clicks.
        addChildClickViewIds(R.id.ll_like, R.id.ll_collect)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // This binding is what convert later gets back from DataBindingUtil.bind on the same item
        // view.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TutorialsViewPageBean) {
        val binding: ItemNewTutorialsBinding? =
            DataBindingUtil.bind(holder.itemView)
        // If the item view is not a data-binding layout, the row stays unbound.
        binding ?: return
        // In this code, a return value of 0 from isRecommend() means the recommended state.
        binding.isRecommend = item.isRecommend() == 0
        // 标题
        binding.tvTitle.text = item.title
        // 浏览数
        binding.tvBrowseCount.text = item.browseDesc()
        // 点赞数
        binding.tvLikeCount.text = item.likeCountDes()
        // 图片
        val cover = item.cover
        if (!TextUtils.isEmpty(cover)) {
            val layoutParams = binding.ivImg.layoutParams as ConstraintLayout.LayoutParams
            var width = item.width
            var height = item.height
            // If either dimension is 0, both fall back to a 5:8 ratio. This also keeps the divisor
            // below from being zero.
            if (item.width == 0 || item.height == 0) {
                width = 500
                height = 800
            }
            // This is integer math. With itemWidth 478 and the 500x800 fallback, the height is 478
            // * 800 / 500 = 764px.
            layoutParams.height = itemWidth * height / width
            // Non-recommended cards set their margins back to 0 explicitly, so margins from an
            // earlier bind of the same holder don't carry over.
            if (binding.isRecommend == true) {
                layoutParams.leftMargin = 5.dp2px()
                layoutParams.topMargin = 3.dp2px()
            } else {
                layoutParams.leftMargin = 0
                layoutParams.topMargin = 0
            }
            binding.ivImg.layoutParams = layoutParams
            GlideUtils.loadImageView(context, cover, binding.ivImg)
        }
        // 点赞
        binding.ivLike.setImageResource(
            if (item.hasLike) R.mipmap.icon_course_item_like else R.mipmap.icon_course_item_dislike
        )
        // 收藏
        holder.setImageResource(R.id.iv_collect, if (item.hasCollect) R.drawable.icon_collect else R.drawable.icon_un_collect)
        // 视频/图片
        binding.isVideo = item.urlType == "video"
        // Applies isRecommend and isVideo now, instead of waiting for the next frame, so the row
        // is complete before it lays out.
        binding.executePendingBindings()

        // Runs on every bind of row 0, so the callback can fire more than once.
        if (holder.layoutPosition == 0) {
            firstItemBound = true
            invokeNewbieCallBack(holder.itemView)
        }
    }

    fun invokeNewbieCallBack(targetView: View) {
        if (entrance == "tab_course") {
            // The callback always receives position 0, whatever row the view came from.
            newbieCallBack?.invoke(targetView, 0)
        }
    }

    fun setEntrance(entrance: String) {
        this.entrance = entrance
    }

    fun setAlive(isAlive: Boolean) {
        alive = isAlive
    }
}
