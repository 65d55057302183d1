/*
 * Binds each review on the subscribe page to its row: a circle-cropped avatar, the nickname, the
 * text and a star rating.
 */
package com.garsafen.chat.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.view.RatingStarView
import com.ixrivio.base.adapter.CommonBindingAdapters

/**
 * User reviews on the subscribe page: avatar, nickname, stars and text.
 */
class SubscribeCommentAdapter :
    BaseQuickAdapter<SubscribeBean.Comment, BaseViewHolder>(R.layout.item_subscribe_comment) {

    override fun convert(holder: BaseViewHolder, item: SubscribeBean.Comment) {
        // The avatar is loaded through the shared binding helper, which crops it to a circle.
        CommonBindingAdapters.loadCircleImage(holder.getView<ImageView>(R.id.iv_avatar), item.avatar)
        holder.setText(R.id.tv_nick_name, item.nickName)
        holder.setText(R.id.tv_content, item.content)
        // The star count is converted to a float for the rating view, so 4 stars become a rating
        // of 4.0.
        holder.getView<RatingStarView>(R.id.rating_star).rating = item.star.toFloat()
    }
}
