package com.ixrivio.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixrivio.base.viewmodel.BaseViewModel

/**
 * An activity whose content is the data-binding layout of [getLayoutId], with the view model named
 * by its second type argument. [getLayoutId] runs after super.onCreate, so it may set up the window.
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity() {

    lateinit var mDataBinding: VB

    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        mViewModel = createViewModel(BaseActivity::class.java)
        initView()
    }
}
