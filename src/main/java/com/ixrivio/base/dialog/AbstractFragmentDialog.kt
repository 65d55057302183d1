package com.ixrivio.base.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content is the data-binding layout of [layoutId]. [initView] runs once the binding
 * exists. [layoutId], [isBackgroundDim] and [animType] are read only when the dialog is built, since
 * a subclass's overrides are not set yet while this class constructs.
 */
abstract class AbstractFragmentDialog<T : ViewDataBinding>(isCancelOutSide: Boolean, isCancelable: Boolean) :
    DialogFragment(), DialogInterface.OnKeyListener {

    private val cancelOutSide = isCancelOutSide

    private val cancelableByBack = isCancelable

    protected var mDataBinding: T? = null

    abstract val layoutId: Int

    open var isBackgroundDim: Boolean = true

    open var animType: FragmentDialogAnimType = FragmentDialogAnimType.CENTER

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        mDataBinding?.lifecycleOwner = viewLifecycleOwner
        isCancelable = cancelableByBack
        dialog?.setCanceledOnTouchOutside(cancelOutSide)
        dialog?.setOnKeyListener(this)
        initView()
        return mDataBinding?.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (isBackgroundDim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        if (animType == FragmentDialogAnimType.BOTTOM_IN) {
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setWindowAnimations(android.R.style.Animation_InputMethod)
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = false

    /**
     * Dismisses the dialog if it is shown; safe from callbacks that arrive after the state is saved.
     */
    fun disMissDialog() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDataBinding = null
    }
}
