/*
 * Turns agreement text into a TextView with tappable agreement titles. setVipAgreementText reads
 * the URLs from GlobalConfig.configBean and calls linkTitle once per title on the same
 * SpannableString. It then installs LinkMovementMethod, without which the spans would get no
 * clicks.
 */
package com.garsafen.chat.ui.subscribe

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garsafen.chat.R
import com.garsafen.chat.ui.WebViewActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig

private const val VIP_SERVICE = "《会员服务协议》"
private const val VIP_RENEW_SERVICE = "《自动续费服务协议》"

/**
 * Sets [text] on [tv] with 《会员服务协议》 linked to the config's vipExplainUrl and 《自动续费服务协议》
 * to its vipRenewExplainUrl (opened in the app's web page). A title without a URL stays plain.
 * Used by the subscribe pages and their agreement dialog.
 */
internal fun setVipAgreementText(tv: TextView, text: String) {
    val config = GlobalConfig.configBean
    val spannable = SpannableString(text)
    linkTitle(tv, spannable, VIP_SERVICE, config?.vipExplainUrl)
    linkTitle(tv, spannable, VIP_RENEW_SERVICE, config?.vipRenewExplainUrl)
    tv.text = spannable
    tv.movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight keeps a pressed link from flashing a background colour.
    tv.highlightColor = Color.TRANSPARENT
}

private fun linkTitle(tv: TextView, spannable: SpannableString, title: String, url: String?) {
    // Only the first occurrence of the title is linked; a second copy stays plain.
    val start = spannable.indexOf(title)
    if (start == -1 || url.isNullOrBlank()) return
    val color = ContextCompat.getColor(tv.context, R.color.user_agreement_color)
    spannable.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            // No underline, so the colour alone marks the link.
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            // The page title is the agreement name without its brackets, e.g. VIP_SERVICE with its
            // 《 and 》 trimmed.
            WebViewActivity.start(widget.context, title.trim('《', '》'), url)
        }
    }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
