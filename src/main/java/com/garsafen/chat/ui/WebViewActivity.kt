package com.garsafen.chat.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityWebViewBinding
import com.garsafen.network.NetworkSetting
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.viewmodel.BaseViewModel
import com.ixrivio.swtkb.datasupply.trace.TraceManager

/**
 * A web page under a title bar with a back button: agreements, customer service, refunds and
 * banner links. A blank title shows the page's own title.
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding, BaseViewModel<*>>() {

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"
        private const val EXTRA_TRACE = "trace"

        /**
         * Opens [url] titled [title]. [trace] names the entry that opened the page, for the page
         * event. Nothing opens without a context or a URL.
         */
        fun start(context: Context?, title: String?, url: String?, trace: String? = null) {
            if (context == null || url.isNullOrBlank()) return
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TRACE, trace)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web_view

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val title = intent.getStringExtra(EXTRA_TITLE)
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        intent.getStringExtra(EXTRA_TRACE)?.let {
            TraceManager.trace("网页", title, label = it)
        }
        val usePageTitle = title.isNullOrBlank()
        mDataBinding.tvTitle.text = title
        mDataBinding.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.webView.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Links open inside this page instead of a browser.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                    if (usePageTitle) {
                        mDataBinding.tvTitle.text = pageTitle
                    }
                }
            }
            // Keeps the path; a host override (the stand-in server) serves the page.
            loadUrl(NetworkSetting.resolve(url))
        }
    }

    /** Back steps back through the page's history first, then closes. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mDataBinding.webView.canGoBack()) {
            mDataBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        mDataBinding.webView.run {
            stopLoading()
            webChromeClient = null
            destroy()
        }
        super.onDestroy()
    }
}
