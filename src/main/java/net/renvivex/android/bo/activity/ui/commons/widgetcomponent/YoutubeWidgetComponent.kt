/*
 * Wraps embed markup in an HTML template read from assets at construction and loads the result
 * into the inherited WebView with the YouTube origin as base URL; a missing or unreadable asset
 * makes the constructor throw IOException.
 */
package net.renvivex.android.bo.activity.ui.commons.widgetcomponent

import android.content.Context
import android.util.AttributeSet

import java.io.IOException

import net.renvivex.android.bo.activity.ui.commons.R

class YoutubeWidgetComponent
@JvmOverloads
@Throws(IOException::class)
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : WebViewWidgetComponent(context, attrs, defStyle) {

    private val iframe: String
    private var htmlSkeleton: String

    init {
        iframe = resources.getString(R.string.tag_iframe)
        htmlSkeleton = context.assets.open("component/youtube.html").bufferedReader()
                .use { it.readText() }
    }

    fun setHtml(html: String) {
        // Replace skeleton html.
        val fullHtml = htmlSkeleton.replace(iframe, html, true)
        binding.webview.loadDataWithBaseURL(
                YOUTUBE_BASE_URL,
                fullHtml,
                "text/html",
                "UTF-8",
                extractHrefFromString(html)
        )
        invalidate()
        requestLayout()
    }
}
