/*
 * Inflates a data-binding view with a view model and calls onFragmentFirstVisible once per view,
 * when the fragment is both resumed and shown. onResume and onHiddenChanged both check, so a
 * fragment added hidden and shown later by a transaction still gets its call.
 */
package com.ixrivio.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ixrivio.base.viewmodel.BaseViewModel

/**
 * A fragment whose view is the data-binding layout of [getLayoutId], with the view model named by
 * its second type argument. [onFragmentFirstVisible] runs once per view, the first time the
 * fragment is resumed and not hidden, inside super.onResume.
 */
abstract class BaseLazyFragment<VB : ViewDataBinding, VM : BaseViewModel<*>> : Fragment() {

    lateinit var mDataBinding: VB

    lateinit var mViewModel: VM

    /**
     * Reset in onCreateView, so a view recreated when the fragment comes back from the back stack
     * gets its first-visible call again.
     */
    private var firstVisiblePending = true

    abstract fun getLayoutId(): Int

    open fun onFragmentFirstVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Uses the view's lifecycle rather than the fragment's, so bindings stop when the view is
        // destroyed even if the fragment lives on.
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        mViewModel = createViewModel(BaseLazyFragment::class.java)
        firstVisiblePending = true
        return mDataBinding.root
    }

    override fun onResume() {
        super.onResume()
        dispatchFirstVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) dispatchFirstVisible()
    }

    private fun dispatchFirstVisible() {
        if (firstVisiblePending && isResumed && !isHidden) {
            // Cleared before the hook runs, so a hook that triggers another check does not fire
            // twice.
            firstVisiblePending = false
            onFragmentFirstVisible()
        }
    }
}
