/*
 * Embeds a TikTok snippet. setHtml swaps it, ignoring case, for the blockquote token in a template
 * read from assets at construction, sets the background for dark or light mode, and loads the page
 * with a fixed base URL.
 */
package net.renvivex.android.bo.activity.ui.commons.widgetcomponent

import android.content.Context
import android.util.AttributeSet
import java.io.IOException
import kotlin.io.use
import net.renvivex.android.bo.activity.ui.commons.R

class TikTokWidgetComponent @JvmOverloads @Throws(IOException::class) constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebViewWidgetComponent(context, attrs, defStyle) {

    private val blockquote: String
    private var htmlSkeleton: String =
        context.assets.open("component/tiktok.html").bufferedReader(Charsets.UTF_8).use { it.readText() }

    init {
        blockquote = resources.getString(R.string.tag_blockquote)
    }

    /**
     * isDark defaults to false, which gives the white background.
     */
    fun setHtml(html: String, isDark: Boolean = false) {

        val replaceString = htmlSkeleton
            .replace(blockquote, html, true)
            .replace("__bg_color__", if (isDark) "#151515" else "#ffffff")

        // The history URL is the embed's first href, or null when it has none.
        binding.webview.loadDataWithBaseURL(
            TIKTOK_BASE_URL,
            replaceString,
            "text/html",
            "UTF-8",
            extractHrefFromString(html)
        )
        invalidate()
        requestLayout()
    }
}
