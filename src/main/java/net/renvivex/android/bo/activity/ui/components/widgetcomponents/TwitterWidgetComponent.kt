/*
 * Puts an embed snippet into a bundled HTML template and shows the result in the inherited web
 * view. Each instance reads the template from assets once, when it is constructed. Every setHtml
 * call substitutes into that same unchanged copy, so a second call replaces the first snippet
 * rather than adding to it.
 */
package net.renvivex.android.bo.activity.ui.components.widgetcomponents

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication

class TwitterWidgetComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebViewWidgetComponent(context, attrs, defStyle) {

    private val blockquote: String = resources.getString(R.string.tag_blockquote)
    private var contentWebView: String =
        MainApplication.applicationContext.assets.open("component/twitter.html").bufferedReader().use { it.readText() }

    /**
     * The placeholder is matched without regard to case, and every occurrence is replaced.
     */
    fun setHtml(html: String) {
        // Put the embed markup in place of the placeholder tag in the template
        val replacedContent = contentWebView.replace(blockquote, html, true)
        // The base URL is the origin the page loads under, so relative links in the markup resolve
        // against that site.
        findViewById<WebView>(R.id.webview).loadDataWithBaseURL(TWITTER_BASE_URL, replacedContent, "text/html", "UTF-8", null)
        invalidate()
        requestLayout()
    }
}
