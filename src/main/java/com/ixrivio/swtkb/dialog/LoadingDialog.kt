/*
 * Shows a loading dialog that starts an animation on loadingImage through CommonLoadingView, with
 * optional description text and background colour. The companion show sets the three fields before
 * showing. initView reads them once when the view is built, so changing the fields later does not
 * update an open dialog.
 */
package com.ixrivio.swtkb.dialog

import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogLoadingBinding
import com.garsafen.chat.view.CommonLoadingView

/**
 * 加载弹窗
 */
class LoadingDialog : AbstractFragmentDialog<DialogLoadingBinding>(false, false) {

    override val layoutId: Int = R.layout.dialog_loading

    var showDescription = false

    var description: String? = null

    var showBgColor = false

    override var isBackgroundDim: Boolean = false

    override fun initView() {
        mDataBinding?.run {

            setShowBgColor(showBgColor)

            setShowDescription(showDescription)
            // A null or empty description leaves the layout's own text in place.
            description?.takeIf { it.isNotEmpty() }?.let {
                tvDescription.text = description
            }

            loadingImage.scaleMode = 3
            CommonLoadingView().startAnim(requireContext(), loadingImage)
        }
    }

    companion object {
         fun show(
            activity: FragmentActivity?,
            description: String? = null,
            showDescription: Boolean = false,
            showBgColor: Boolean = false,
        ): LoadingDialog? {
             if (activity != null && !activity.isFinishing) {
                val dialog = LoadingDialog()
                dialog.description = description
                dialog.showBgColor = showBgColor
                dialog.showDescription = showDescription
                dialog.show(activity.supportFragmentManager, "DialogLoading")
                // Returned so the caller can close it later. It is null when the activity is null
                // or finishing, so callers need a null-safe call.
                return dialog
            }
             return null
        }
    }
}
