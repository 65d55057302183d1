/*
 * Shows a retention offer dialog whose content comes from the detainment promotion in
 * GlobalConfig.homeBean. It reports the outcome through btnListener: 0 when it is closed or
 * skipped, and 1 for the action button. The companion show function checks the activity and the
 * promotion, then adds the dialog through a fragment transaction. initView fills in the title,
 * price, coupon and optional discount countdown. Two timers run side by side: a local
 * CountDownTimer that hides the close icon for three seconds, and a
 * SubscribeDiscountCountdownController that drives cusCountdown and is saved on view teardown and
 * released in onDestroy.
 */
package com.ixrivio.swtkb.dialog

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.base.utils.formatSeconds
import com.ixrivio.base.utils.sp2px
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.garsafen.chat.R
import com.garsafen.chat.bean.HomeBean
import com.garsafen.chat.controller.SubscribeDiscountCountdownController
import com.garsafen.chat.databinding.DialogSubscribeDetainmentBinding
import com.garsafen.chat.extend.firstDigit
import com.garsafen.chat.extend.lastDigit
import com.garsafen.chat.utils.AnimUtil

/**
 * Both the close icon and the action button invoke btnListener before dismissing, so the caller
 * hears the result before the dialog goes away.
 */
class SubscribeDetainmentDialog : AbstractFragmentDialog<DialogSubscribeDetainmentBinding>(false, false) {
    // btnType: 0 = closed, 1 = button clicked
    var btnListener: ((btnType: Int) -> Unit?)? = null
    override var isBackgroundDim = true
    /**
     * Holds the three-second close-delay timer so onDestroy can cancel it; it stays null unless
     * openDialogCountdown is true.
     */
    private var countdownTimer: CountDownTimer? = null

    @Suppress("SameReturnValue")
    override val layoutId: Int get() = R.layout.dialog_subscribe_detainment

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun initView() {
        // When mDataBinding is null, nothing is set up and no callback fires.
        mDataBinding?.let { binding ->
            val detainmentBean = GlobalConfig.homeBean?.detainment
            // show already checked the promotion, but it is read again here; if it is now null,
            // the caller still gets a 0 callback and the dialog closes before any view is filled.
            if (detainmentBean == null) {
                btnListener?.invoke(0)
                disMissDialog()
                return
            }
            TraceManager.trace("会员主页面退出后弹窗")
            binding.tvTitle.text = detainmentBean.title
            binding.ivClose.setOnClickListener { 
                btnListener?.invoke(0)
                disMissDialog()
            }
            binding.ivBtn.setOnClickListener { 
                btnListener?.invoke(1)
                disMissDialog()
            }
            AnimUtil.breathAnim(binding.ivBtn)
            setupCountdown(binding, detainmentBean.discountCountdown, detainmentBean.price)
            // With the flag on, the close icon stays hidden while tvCountdown shows the seconds
            // left. onTick adds one after integer division, so 2990 ms left shows 3 and 990 ms
            // shows 1. onFinish then swaps the label for the close icon.
            if (GlobalConfig.configBean?.openDialogCountdown == true) {
                binding.ivClose.visibility = View.GONE
                countdownTimer = object : CountDownTimer(3000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvCountdown.text = ((millisUntilFinished / 1000) + 1).toString()
                    }

                    override fun onFinish() {
                        binding.tvCountdown.visibility = View.GONE
                        binding.ivClose.visibility = View.VISIBLE
                    }
                }
                countdownTimer!!.start()
            } else {
                // Without the flag, the close icon is available at once.
                binding.tvCountdown.visibility = View.GONE
                binding.ivClose.visibility = View.VISIBLE
            }
            setPriceText(binding, detainmentBean)
            setCouponText(binding, detainmentBean)
        }
    }

    /**
     * Chooses between two layouts. With no dayPrice, the full price is shown at size 72 with two
     * decimals, next to the unit label. With a dayPrice, that text is shown instead and the unit
     * label is hidden.
     */
    private fun setPriceText(binding: DialogSubscribeDetainmentBinding, detainmentBean: HomeBean.Promotion) {
        val dayPrice = detainmentBean.dayPrice
        val context = context ?: return
        val typeface = Typeface.createFromAsset(
            context.assets,
            "fonts/D-DIN-PRO-700-Bold.otf"
        )
        binding.tvPrice.typeface = typeface
        if (dayPrice.isNullOrBlank()) {
            binding.tvPrice.textSize = 72f
            binding.tvPrice.text = detainmentBean.price.floatDecimalTwo()
            val afterPriceParams = binding.tvDiscountAfterPrice.layoutParams as ConstraintLayout.LayoutParams
            val priceUnitParams = binding.tvPriceUnit.layoutParams as ConstraintLayout.LayoutParams
            afterPriceParams.bottomMargin = 8.dp2px()
            priceUnitParams.bottomMargin = 8.dp2px()
            binding.tvDiscountAfterPrice.layoutParams = afterPriceParams
            binding.tvPriceUnit.layoutParams = priceUnitParams
        } else {
            binding.tvPrice.textSize = 14f
            binding.tvPriceUnit.visibility = View.GONE
            // start and end are used as character indexes into dayPrice. A -1 from firstDigit
            // means there is nothing to enlarge, so the whole text is shown at size 18.
            val start = dayPrice.firstDigit()
            if (start == -1) {
                binding.tvPrice.textSize = 18f
                binding.tvPrice.text = dayPrice
            } else {
                val end = dayPrice.lastDigit()
                val builder = SpannableString(dayPrice)
                // The span end is exclusive, hence end + 1: for indexes 1 and 4, characters 1
                // through 4 are set to 50sp.
                builder.setSpan(
                    AbsoluteSizeSpan(50f.sp2px()),
                    start,
                    end + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvPrice.text = builder
                // Only the daily-price layout with an enlarged span pushes clResidue down by 15dp.
                val residueParams = binding.clResidue.layoutParams as ConstraintLayout.LayoutParams
                residueParams.topMargin = 15.dp2px()
                binding.clResidue.layoutParams = residueParams
            }
        }
    }

    /**
     * Shows couponValue with two decimals in the bold asset font at size 28; the SpannableString
     * carries no spans.
     */
    private fun setCouponText(binding: DialogSubscribeDetainmentBinding, detainmentBean: HomeBean.Promotion) {
        val context = context ?: return
        binding.tvCoupon.textSize = 28f
        val typeface = Typeface.createFromAsset(
            context.assets,
            "fonts/D-DIN-PRO-700-Bold.otf"
        )
        binding.tvCoupon.typeface = typeface
        val textValue = detainmentBean.couponValue.floatDecimalTwo()
        val builder = SpannableString(textValue)
        binding.tvCoupon.text = builder
    }

    /**
     * Created on first access. Because onDestroy and onDestroyView both touch it, it exists by
     * teardown even when setupCountdown returned early.
     */
    private val countdownController: SubscribeDiscountCountdownController by lazy {
        createCountdownController()
    }

    private fun setupCountdown(binding: DialogSubscribeDetainmentBinding, discountCountDown: Int, price: Float) {
        // A zero or negative length hides both countdown views with INVISIBLE, which keeps their
        // space in the layout.
        if (discountCountDown <= 0) {
            binding.cusCountdown.visibility = View.INVISIBLE
            binding.tvDiscountCountdownFont.visibility = View.INVISIBLE
            return
        }

        // The countdown is started with the promotion price before the callback is registered.
        // formatCountdownText then writes each reported time into cusCountdown.
        countdownController.startCountdown(discountCountDown, price)
        countdownController.registerCountdownTimeCallback { countdownTime ->
            formatCountdownText(binding, countdownTime)
        }
    }

    /**
     * The close-delay timer is cancelled so its callbacks stop touching the binding, and the
     * controller is released before the base class teardown.
     */
    override fun onDestroy() {
        countdownTimer?.cancel()
        countdownTimer = null
        countdownController.onDestroy()
        super.onDestroy()
    }

    /**
     * The countdown time is stored each time the view goes away, after the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countdownController.storeCountdownTime()
    }

    companion object {
        private fun createCountdownController(): SubscribeDiscountCountdownController {
            return SubscribeDiscountCountdownController()
        }

        private fun formatCountdownText(binding: DialogSubscribeDetainmentBinding, countdownTime: Long) {
            binding.cusCountdown.text = countdownTime.formatSeconds(10)
        }

        /**
         * 显示订阅折扣倒计时弹窗
         * 
         * @param activity 宿主Activity，用于获取FragmentManager
         * @param btnListener 按钮点击回调
         * @return 弹窗对象
         */
        fun show(
            activity: FragmentActivity?,
            btnListener: ((btnType: Int) -> Unit?)? = null
        ): SubscribeDetainmentDialog? {

            // A missing or finishing activity returns null without calling btnListener.
            if (activity == null || activity.isFinishing) {
                return null
            }

            val detainmentBean = GlobalConfig.homeBean?.detainment

            val productId = detainmentBean?.productId
            // A missing promotion or a blank productId counts as closed: btnListener gets 0 and no
            // dialog is created.
            if (detainmentBean == null || productId.isNullOrBlank()) {
                btnListener?.invoke(0)
                return null
            }

            return SubscribeDetainmentDialog().apply {
                this.btnListener = btnListener
                val fragmentManager = activity.supportFragmentManager
                // Committing after the state is saved would throw IllegalStateException. In that
                // case the dialog is not added and btnListener gets 0, but the instance is still
                // returned.
                if (!fragmentManager.isStateSaved) {
                    fragmentManager
                        .beginTransaction()
                        .add(this, "detainmentDialog")
                        .commit()
                } else {
                    btnListener?.invoke(0)
                }
            }
        }
    }
}
