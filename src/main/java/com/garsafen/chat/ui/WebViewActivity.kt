/*
 * start puts the title, URL, trace label and video flag into extras, and initView reads them back.
 * initView logs a page event when a trace label is present, then loads the URL after passing it
 * through NetworkSetting.resolve. The title bar shows the given title, or follows the page's own
 * title through the chrome client when the given one was blank. Back walks the WebView's history
 * before closing, and onDestroy tears the WebView down before the activity goes.
 */
package com.garsafen.chat.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityWebViewBinding
import com.garsafen.chat.utils.DownLoadVideo
import com.garsafen.network.NetworkSetting
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.viewmodel.BaseViewModel
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.ixrivio.swtkb.dialog.LoadingDialog

/**
 * A web page under a title bar with a back button: agreements, customer service, refunds,
 * banner links and tutorials, whose videos can be saved. A blank title shows the page's own title.
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding, BaseViewModel<*>>() {

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"
        private const val EXTRA_TRACE = "trace"
        private const val EXTRA_VIDEO = "video"

        /**
         * Opens [url] titled [title]. [trace] names the entry that opened the page, for the page
         * event; a video ([isVideo]) can be saved. Nothing opens without a context or a URL.
         */
        fun start(context: Context?, title: String?, url: String?, trace: String? = null, isVideo: Boolean = false) {
            // A null context, or a URL that is null, empty or only whitespace, opens nothing.
            if (context == null || url.isNullOrBlank()) return
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TRACE, trace)
                .putExtra(EXTRA_VIDEO, isVideo)
            // Starting from a context that is not an activity, such as a service, needs a new
            // task.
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
        // The event is sent only when the opener passed a trace label; the title sent with it may
        // be null.
        intent.getStringExtra(EXTRA_TRACE)?.let {
            TraceManager.trace("网页", title, label = it)
        }
        // Decided once from the extra. A blank given title lets onReceivedTitle replace the text
        // for every page this WebView loads later.
        val usePageTitle = title.isNullOrBlank()
        mDataBinding.tvTitle.text = title
        mDataBinding.ivBack.setOnClickListener { onBackPressed() }
        if (intent.getBooleanExtra(EXTRA_VIDEO, false)) {
            // The download button is found by id and shown only for video pages; it saves from the
            // URL as passed in, not the resolved one.
            findViewById<View>(R.id.downLoad_image)!!.run {
                visibility = View.VISIBLE
                setOnClickListener { saveVideo(url) }
            }
        }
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

    /** Saves the video at [url] into the gallery, the loading dialog up until it is saved or fails. */
    private fun saveVideo(url: String) {
        val loading = LoadingDialog.show(this, "正在保存", showDescription = true)
        DownLoadVideo().downLoad(this, url, object : DownLoadVideo.SaveVideoListener {
            // Progress is ignored. Success and error both just close the dialog, which is skipped
            // if show returned null.
            override fun downProgress(progress: Int) {}
            override fun saveSuccess() { loading?.disMissDialog() }
            override fun saveError(errorMsg: String) { loading?.disMissDialog() }
        })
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
        // The page is stopped and the chrome client, which refers back to this activity, is
        // dropped before destroy; all of this happens before super.onDestroy.
        mDataBinding.webView.run {
            stopLoading()
            webChromeClient = null
            destroy()
        }
        super.onDestroy()
    }
}
