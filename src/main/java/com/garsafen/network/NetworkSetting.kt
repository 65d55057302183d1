/*
 * Rewrites request URLs to an override host when one is set, keeping the path and query. Every
 * request passes its URL through resolve first.
 */
package com.garsafen.network

/**
 * Where requests go. With [hostOverride] set (for example "http://127.0.0.1:8080"), every URL keeps
 * its path and query and goes to that host instead. It starts from the system property
 * "chat.server", so a run can point the app at a local server without touching the code's URLs.
 */
object NetworkSetting {

    @JvmStatic
    var hostOverride: String? = System.getProperty("chat.server")

    fun resolve(url: String): String {
        // The trailing slash is trimmed so that joining the host to the path never doubles it. The
        // path search starts just after the scheme's "://", so everything from the first slash
        // after the host is kept. A url with nothing after the host gets a single slash.
        val host = hostOverride?.trimEnd('/') ?: return url
        val pathStart = url.indexOf('/', url.indexOf("://") + 3)
        return host + if (pathStart < 0) "/" else url.substring(pathStart)
    }
}
