/*
 * Shows a login prompt for empty states. It inflates the login layout, puts the app name into the
 * hint text, and opens the app through SchemeUtil.launcherApp when the login button is tapped.
 */
package com.garsafen.chat.service.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.getAppName
import com.garsafen.chat.R
import com.garsafen.chat.utils.SchemeUtil

/**
 * Description : 空数据登录view
 */
class EmptyLoginView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var loginHintView: TextView
    private var loginButton: TextView

    init {
        inflate(context, R.layout.kb_layout_login, this)
        loginButton = findViewById(R.id.tv_login)!!
        loginHintView = findViewById(R.id.tv_login_hint)!!
        updateLoginHint()
        bindListeners()
    }
    private fun updateLoginHint() {
        // The hint is built from getAppName only once, at construction.
        loginHintView.text = "登录${getAppName()}，体验完整功能"
    }
    private fun bindListeners() {
        loginButton.setOnClickListener {
            // Clicks that checkAntiShake flags for the button id are ignored.
            if (it.id.checkAntiShake()) {
                return@setOnClickListener
            }
            SchemeUtil.launcherApp(context)
        }
    }
}
