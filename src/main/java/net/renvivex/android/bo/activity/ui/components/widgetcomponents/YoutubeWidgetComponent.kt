/*
 * Shows a video embed inside a bundled HTML template in the inherited web view. The template is
 * read from assets once per instance. Each setHtml call replaces the placeholder in that unchanged
 * copy, then loads the result under the YouTube origin.
 */
package net.renvivex.android.bo.activity.ui.components.widgetcomponents

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication

class YoutubeWidgetComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebViewWidgetComponent(context, attrs, defStyle) {

    private val iframe: String = resources.getString(R.string.tag_iframe)
    private var contentWebView: String =
        MainApplication.applicationContext.assets.open("component/youtube.html").bufferedReader().use { it.readText() }

    fun setHtml(html: String) {
        // Put the embed markup in place of the placeholder tag in the template
        val replacedContent = contentWebView.replace(iframe, html, true)
        // After loading, the view is invalidated and re-laid out so its size can follow the new
        // content.
        findViewById<WebView>(R.id.webview).loadDataWithBaseURL(YOUTUBE_BASE_URL, replacedContent, "text/html", "UTF-8", null)
        invalidate()
        requestLayout()
    }

}
