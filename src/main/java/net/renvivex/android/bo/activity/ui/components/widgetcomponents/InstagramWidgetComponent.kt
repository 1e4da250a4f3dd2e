/*
 * Instagram embed view that reads the component/instagram.html asset once, at construction.
 * setHtml swaps the caller's markup in for the blockquote placeholder, matched ignoring case, and
 * loads the page into the inherited WebView with INSTAGRAM_BASE_URL as the base.
 */
package net.renvivex.android.bo.activity.ui.components.widgetcomponents

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication

class InstagramWidgetComponent @JvmOverloads constructor(context: Context,
                               attrs: AttributeSet? = null,
                               defStyle: Int = 0): WebViewWidgetComponent(context, attrs, defStyle) {

    private lateinit var contentWebView: String
    /**
     * Unlike the other templated widgets, this one uses the blockquote tag string as its
     * placeholder, not the iframe one. If the template lacks it, the embed is dropped.
     */
    private val blockquote = resources.getString(R.string.tag_blockquote)

    init {
        contentWebView = MainApplication.applicationContext.assets.open("component/instagram.html").bufferedReader().use {
            it.readText()
        }
    }

    fun setHtml(html: String) {

        // Put the embed markup in place of the template's placeholder tag
        val newStr = contentWebView.replace(blockquote, html, true)

        findViewById<WebView>(R.id.webview).loadDataWithBaseURL(INSTAGRAM_BASE_URL, newStr, "text/html", "UTF-8", null)

        invalidate()
        requestLayout()
    }
}
