/*
 * Feeds a banner carousel of feature images. Each page is a full-size, center-cropped image view
 * with 18dp rounded corners, built in code, and binding loads that page's image URL into it.
 */
package com.garsafen.chat.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.glide.GlideUtils
import com.garsafen.chat.bean.SubscribeFeatureBean
import com.garsafen.chat.view.roundedimageview.RoundedImageView
import com.youth.banner.adapter.BannerAdapter

class SubscribeFeatureAdapter(banners: List<SubscribeFeatureBean>) :
    BannerAdapter<SubscribeFeatureBean, SubscribeFeatureAdapter.BannerViewHolder>(banners) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = RoundedImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setCornerRadius(18f.dp2px())
        }
        // The holder only keeps a reference to the image view, so onBindView can load into it.
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: SubscribeFeatureBean, position: Int, size: Int) {
        // A null or blank URL loads nothing and clears the holder, so a recycled holder keeps no
        // other banner's image.
        val imgUrl = data.imgUrl?.takeIf { it.isNotBlank() }
        GlideUtils.loadImageView(holder.imageView.context, imgUrl, holder.imageView)
    }

    inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
