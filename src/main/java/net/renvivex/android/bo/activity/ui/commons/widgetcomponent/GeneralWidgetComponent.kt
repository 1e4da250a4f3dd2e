/*
 * Shows either embed HTML or a remote page in the inherited web view. setHtml swaps the snippet
 * into a template read from assets at construction. loadUrl changes the web view settings and
 * navigates directly.
 */
package net.renvivex.android.bo.activity.ui.commons.widgetcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import java.io.IOException
import kotlin.io.use
import net.renvivex.android.bo.activity.ui.commons.R

class GeneralWidgetComponent @JvmOverloads @Throws(IOException::class) constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebViewWidgetComponent(context, attrs, defStyle) {

    private val iframe: String
    private var htmlSkeleton: String =
        context.assets.open("component/iframe.html").bufferedReader(Charsets.UTF_8).use { it.readText() }

    init {
        iframe = resources.getString(R.string.tag_iframe)
    }

    fun setHtml(html: String) {
        // Every occurrence of the token is replaced, ignoring case; if the template lacks the
        // token, it loads unchanged.
        val htmlFinal = htmlSkeleton.replace(
            oldValue = iframe,
            newValue = html,
            ignoreCase = true
        )

        binding.webview.loadDataWithBaseURL(
            null,
            htmlFinal,
            "text/html",
            "UTF-8",
            null
        )
        invalidate()
        requestLayout()
    }

    fun loadUrl(url: String) {
        // These settings stay on the web view, so they also apply to any later setHtml load.
        with(binding.webview.settings) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // Cached copies are used even when stale, and the network is used only on a cache
            // miss.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            domStorageEnabled = true
            allowFileAccess = true
        }

        binding.webview.loadUrl(
            url
        )
        invalidate()
        requestLayout()
    }
}
