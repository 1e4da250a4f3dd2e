/*
 * Provides a LinearLayout that inflates a layout holding a WebView and, when built with XML
 * attributes, sets that WebView up for JavaScript, wide-viewport fitting and the system night
 * mode. Link taps inside the page go through the nested client, which hands each URL to an outside
 * app through an ACTION_VIEW intent instead of navigating in place. Subclasses reach the WebView
 * through the binding and load their own content into it.
 */
package net.renvivex.android.bo.activity.ui.commons.widgetcomponent

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.databinding.ViewWebviewComponentViewBinding

import timber.log.Timber

/**
 * Using custom styleable resources [R.styleable.WebViewWidgetComponent] with a [AttributeSet].
 */
open class WebViewWidgetComponent
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    // Assigned once in init before any other setup; the setter is private, so subclasses can read
    // binding.webview but cannot replace it.
    lateinit var binding: ViewWebviewComponentViewBinding
        private set

    // Per-instance base URLs; a subclass passes one as the base URL for loaded HTML so relative
    // references resolve against that origin.
    val INSTAGRAM_BASE_URL = "https://www.instagram.com"
    val FACEBOOK_BASE_URL = "https://connect.facebook.net"
    val TWITTER_BASE_URL = "https://platform.twitter.com"
    val YOUTUBE_BASE_URL = "https://www.youtube.com"
    val GOOGLE_MAPS_BASE_URL = "https://www.maps.google.com"
    val TIKTOK_BASE_URL = "https://www.tiktok.com"

    init {
        binding = ViewWebviewComponentViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
        // All WebView setup below runs only when attributes are supplied, as with XML inflation; a
        // view built in code with null attrs keeps the WebView defaults.
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.WebViewWidgetComponent,
                    0, 0
            )

            binding.webview.webViewClient = MyWebViewClient()
            binding.webview.settings.javaScriptEnabled = true

            // Fit the content to the screen width.
            binding.webview.settings.loadWithOverviewMode = true
            binding.webview.settings.useWideViewPort = true
            // Light / Dark mode support.
            // WebView support for day and night mode in Android Q.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // forceDark exists only from API 29, hence the version check. Masking keeps only
                // the night bits of uiMode: a dark system theme gives UI_MODE_NIGHT_YES and
                // FORCE_DARK_ON, while UI_MODE_NIGHT_UNDEFINED matches neither branch and leaves
                // forceDark at its default.
                val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (currentNightMode) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        // Night mode is not active, we're using the light theme
                        binding.webview.settings.forceDark = WebSettings.FORCE_DARK_OFF
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        // Night mode is active, we're using dark theme
                        binding.webview.settings.forceDark = WebSettings.FORCE_DARK_ON
                    }
                }
            }

            // Releases the TypedArray obtained above; it must not be read after this point.
            styledAttributes.recycle()
        }
    }

    /**
     * A WebViewClient that opens clicked URLs outside the WebView,
     * in whichever app handles them.
     */
    class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
        ): Boolean {
            // Open in a non-embedded window.
            openNewTabWindow(request?.url.toString(), MainApplication.applicationContext)
            // Returning true tells the WebView not to load the URL itself, so the page stays where
            // it is while the external app opens.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        /**
         * Errors are only logged; nothing is shown to the user and no retry happens.
         */
        override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
        ) {
            Timber.e("Got Error! %s", error)
        }

        private fun openNewTabWindow(url: String, context: Context) {
            try {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
                // application context rather than an Activity.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Define flag intent for activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Open the link in new tab window (intent).
                MainApplication.applicationContext.startActivity(intent)
            } catch (e: Exception) {
                // Catches launch failures, such as no app able to handle the URI, so they are
                // logged instead of thrown.
                Timber.e(e, "Could not open %s", url)
            }
        }
    }
}
