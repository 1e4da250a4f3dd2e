/*
 * Generic embed view that reads the component/iframe.html asset once, at construction. setHtml
 * puts the caller's markup in place of the iframe placeholder and loads the page into the
 * inherited WebView.
 */
package net.renvivex.android.bo.activity.ui.components.widgetcomponents

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication

class GeneralWidgetComponent @JvmOverloads constructor(context: Context,
                             attrs: AttributeSet? = null,
                             defStyle: Int = 0): WebViewWidgetComponent(context, attrs, defStyle) {

    private lateinit var contentWebView: String
    private val iframe = resources.getString(R.string.tag_iframe)

    init {
        contentWebView = MainApplication.applicationContext.assets.open("component/iframe.html").bufferedReader().use {
            it.readText()
        }
    }

    fun setHtml(html: String) {

        // Put the embed markup in place of the template's placeholder tag
        val newStr = contentWebView.replace(iframe, html, true)

        // The base URL is null, so unlike the Facebook, Maps and Instagram variants, the page is
        // tied to no site origin.
        findViewById<WebView>(R.id.webview).loadDataWithBaseURL(null, newStr, "text/html", "UTF-8", null)

        invalidate()
        requestLayout()
    }
}
