/*
 * Facebook embed view that loads the caller's HTML as-is into the inherited WebView, with
 * FACEBOOK_BASE_URL as the page base. FacebookWidgetComponent, by contrast, first wraps the markup
 * in an asset template.
 */
package net.renvivex.android.bo.activity.ui.components.widgetcomponents

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import net.renvivex.android.bo.activity.R

class Facebook2WidgetComponent @JvmOverloads constructor(context: Context,
                               attrs: AttributeSet? = null,
                               defStyle: Int = 0): WebViewWidgetComponent(context, attrs, defStyle) {

    fun setHtml(html: String) {
        findViewById<WebView>(R.id.webview).loadDataWithBaseURL(FACEBOOK_BASE_URL, html, "text/html", "UTF-8", null)

        invalidate()
        requestLayout()
    }
}
