/*
 * Sets up a data-binding content view and a view model in onCreate, then calls initView. On API 24
 * and later it also reports default-network changes through networkStatusMonitor between onCreate
 * and onDestroy.
 */
package com.ixrivio.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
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

    /**
     * Called on the main thread when the network comes or goes while the activity lives.
     */
    open fun networkStatusMonitor(available: Boolean) {}

    /**
     * ConnectivityManager calls these on its own thread, hence the hop to the UI thread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnUiThread { networkStatusMonitor(true) }
        }

        override fun onLost(network: Network) {
            runOnUiThread { networkStatusMonitor(false) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Makes LiveData bound in the layout update with this activity's lifecycle.
        mDataBinding.lifecycleOwner = this
        // Receives the base class itself. initView runs only after both the binding and the view
        // model exist.
        mViewModel = createViewModel(BaseActivity::class.java)
        initView()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Default-network callbacks exist only from API 24, so older devices get no reports.
            connectivity()?.registerDefaultNetworkCallback(networkCallback)
        }
    }

    override fun onDestroy() {
        // Unregistered before super so that no report reaches a destroyed activity. Where the
        // callback was never registered, unregistering throws, and runCatching absorbs that.
        runCatching { connectivity()?.unregisterNetworkCallback(networkCallback) }
        super.onDestroy()
    }

    private fun connectivity() = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
}
