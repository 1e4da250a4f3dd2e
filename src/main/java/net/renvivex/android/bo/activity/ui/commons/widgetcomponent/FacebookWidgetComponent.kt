/*
 * Renders a Facebook post or video embed by filling placeholders in a bundled HTML template and
 * loading the result into the inherited web view. The template is read from assets once, when the
 * view is constructed, so an unreadable asset makes construction throw. Each setHtml call builds a
 * new string from that untouched template, so the method can be called repeatedly.
 */
package net.renvivex.android.bo.activity.ui.commons.widgetcomponent

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import java.io.IOException
import kotlin.io.use
import net.renvivex.android.bo.activity.ui.commons.R

class FacebookWidgetComponent @JvmOverloads @Throws(IOException::class) constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebViewWidgetComponent(context, attrs, defStyle) {

    private val iframe: String
    private var htmlSkeleton: String =
        context.assets.open("component/facebook.html").bufferedReader(Charsets.UTF_8).use { it.readText() }

    init {
        iframe = resources.getString(R.string.tag_iframe)
    }

    fun setHtml(html: String, isDark: Boolean = false) {

        // The check ignores case, so a link containing Videos also selects the video class.
        val vidOrPost = if (html.contains("videos", true)) "fb-video" else "fb-post"
        val dateLang = context.getString(R.string.app_lang)
        val scriptLang = if (dateLang.equals("en", true)) "en_US" else "ar_AR"

        val replaceString = htmlSkeleton
            .replace("applang__", dateLang)
            .replace("__facebook_post_or_video_class__", vidOrPost)
            .replace("__text_replacement_string__", html)
            .replace("__script_lang__", scriptLang)
            .replace("__bg_color__", if (isDark) "#151515" else "#ffffff")

        with(binding.webview) {
            webChromeClient = WebChromeClient()
            // Checking for the suffix first keeps repeated setHtml calls from appending it again.
            if (!settings.userAgentString.endsWith(" YourCustomUserAgentInfo")) {
                settings.userAgentString = settings.userAgentString + " YourCustomUserAgentInfo"
            }
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR)

        }

        // The first href in the embed, or null if there is none, is passed as the history URL.
        binding.webview.loadDataWithBaseURL(
            FACEBOOK_BASE_URL,
            replaceString,
            "text/html",
            "UTF-8",
            extractHrefFromString(html)
        )
        invalidate()
        requestLayout()
    }
}
