package com.ixrivio.base.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Adapters that the binding classes call from their expressions.
 */
object CommonBindingAdapters {

    /**
     * Loads the url into the view, cropped to a circle. A null or empty url clears the view.
     */
    @JvmStatic
    fun loadCircleImage(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            Glide.with(view).clear(view)
            view.setImageDrawable(null)
            return
        }
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view)
    }
}
