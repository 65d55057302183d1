/*
 * Shows a reminder for an unpaid order that cannot be cancelled, filling the title and prices from
 * noPaid and showing a live countdown. The close and confirm buttons each dismiss the dialog
 * before calling the matching listener.
 */
package com.ixrivio.swtkb.dialog

import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.ixrivio.swtkb.datasupply.unPaidCountDownLiveData
import com.garsafen.chat.R
import com.garsafen.chat.bean.HomeBean.NoPaid
import com.garsafen.chat.databinding.DialogUnpaidBinding
import com.garsafen.chat.utils.AnimUtil

class UnpaidDialog: AbstractFragmentDialog<DialogUnpaidBinding>(isCancelOutSide= false, isCancelable = false) {

    override val layoutId: Int get() = R.layout.dialog_unpaid

    var btnSureListener: () -> Unit = {}
    var btnCancelListener: (() -> Unit)? = null
    var noPaid: NoPaid? = null
    var countDownFinishListener: () -> Unit = {}

    companion object{
        /**
         * Returns the dialog it showed so the caller can keep it, or null when activity is null or
         * finishing. All fields are set before show, so they are in place when the view is built.
         */
        fun show(
            activity: FragmentActivity?,
            noPaid: NoPaid?,
            cancelListener: (() -> Unit )? = null,
            btnSureListener: () -> Unit,
            countDownFinishListener:() -> Unit,
        ): UnpaidDialog? {
            activity?.apply {
                if (isFinishing) return null
                val dialog = UnpaidDialog()
                dialog.noPaid = noPaid
                dialog.btnSureListener = btnSureListener
                dialog.btnCancelListener = cancelListener
                dialog.countDownFinishListener = countDownFinishListener
                dialog.show(supportFragmentManager, "UnpaidDialog")
                return dialog
            }
            return null
        }
    }

    override fun initView() {
        // Records one trace event each time the view is built.
        TraceManager.trace("首页", "待支付banner_待支付弹窗")
        mDataBinding?.run {
            // If noPaid is null, the title, both price fields and their font are left as the
            // layout defines them.
            noPaid?.run {
                tvVipType.text = title
                tvDiscountPrice.text = couponValue.floatDecimalTwo()
                tvPrice.text = price.floatDecimalTwo()
                // The font is loaded from the app's assets on every initView and applied to both
                // price fields.
                val typeface = Typeface.createFromAsset(ivClose.context.assets, "fonts/D-DIN-PRO-700-Bold.otf")//这里是字体文件名字
                tvPrice.typeface = typeface
                tvDiscountPrice.typeface = typeface
            }
            AnimUtil.breathAnim(ivCommit)
            ivCommit.setOnClickListener {
                disMissDialog()
                btnSureListener()
            }
            ivClose.setOnClickListener {
                disMissDialog()
                btnCancelListener?.invoke()
            }
            // Tied to the dialog's lifecycle, so updates stop once it is destroyed. Each emitted
            // value is written followed by the fixed suffix text.
            unPaidCountDownLiveData.observe(this@UnpaidDialog){
                tvCountDownPrice.text = "${it}后失效"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
