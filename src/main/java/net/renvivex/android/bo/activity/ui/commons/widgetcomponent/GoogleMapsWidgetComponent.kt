/*
 * Embeds a Google Maps snippet by putting it in place of the tag token, ignoring case, in a
 * template read from assets at construction. The page is then loaded with a fixed base URL, and
 * the snippet's first href becomes the history URL.
 */
package net.renvivex.android.bo.activity.ui.commons.widgetcomponent

import android.content.Context
import android.util.AttributeSet
import java.io.IOException
import kotlin.io.use
import net.renvivex.android.bo.activity.ui.commons.R

class GoogleMapsWidgetComponent @JvmOverloads @Throws(IOException::class) constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebViewWidgetComponent(context, attrs, defStyle) {

    private val iframe: String
    private var htmlSkeleton: String =
        context.assets.open("component/googlemaps.html").bufferedReader(Charsets.UTF_8).use { it.readText() }

    init {
        iframe = resources.getString(R.string.tag_iframe)
    }

    fun setHtml(html: String) {

        // The template field is never modified, so each call starts from the same placeholders.
        val replaceString = htmlSkeleton
            .replace(iframe, html, true)

        binding.webview.loadDataWithBaseURL(
            GOOGLE_MAPS_BASE_URL,
            replaceString,
            "text/html",
            "UTF-8",
            extractHrefFromString(html)
        )
        invalidate()
        requestLayout()
    }
}
