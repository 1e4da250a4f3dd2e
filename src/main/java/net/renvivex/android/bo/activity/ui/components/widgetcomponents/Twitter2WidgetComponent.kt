/*
 * Shows caller-supplied markup as is in the inherited web view, with the Twitter address as its
 * base URL and no template, then asks the view to redraw and re-measure.
 */
package net.renvivex.android.bo.activity.ui.components.widgetcomponents

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import net.renvivex.android.bo.activity.R

class Twitter2WidgetComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : WebViewWidgetComponent(context, attrs, defStyle) {

    fun setHtml(html: String) {
        findViewById<WebView>(R.id.webview).loadDataWithBaseURL(TWITTER_BASE_URL, html, "text/html", "UTF-8", null)
        invalidate()
        requestLayout()
    }
}
