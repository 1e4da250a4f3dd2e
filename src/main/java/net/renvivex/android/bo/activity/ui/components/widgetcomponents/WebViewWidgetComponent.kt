/*
 * Base view for embedded web content. It inflates a layout that holds a web view and, when built
 * with XML attributes, sets that view up with JavaScript, wide-viewport scaling and a client that
 * sends clicked links to an outside app. Subclasses find the same webview id to load their markup,
 * and they use the base URL constants here as the page origin.
 */
package net.renvivex.android.bo.activity.ui.components.widgetcomponents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.utils.inflate

import timber.log.Timber

open class WebViewWidgetComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val INSTAGRAM_BASE_URL = "https://www.instagram.com"
    val FACEBOOK_BASE_URL = "https://www.facebook.com"
    val TWITTER_BASE_URL = "https://www.twitter.com"
    val YOUTUBE_BASE_URL = "https://www.youtube.com"
    val GOOGLE_MAPS_BASE_URL = "https://www.maps.google.com"

    class MyWebViewClient (layout: ConstraintLayout): WebViewClient() {

        // Links are opened outside the embedded view
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) : Boolean {
            // Returning true stops the web view from loading the link itself. The URL is handed to
            // an outside app instead.
            openNewTabWindow(request?.url.toString(), MainApplication.applicationContext)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Errors are only logged. Nothing is retried and no fallback content is loaded here.
            Timber.e("Got Error! %s", error)
        }

        private fun openNewTabWindow(url: String, context: Context) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The browsable category limits matches to activities that accept links opened from a
            // browser.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // With no explicit component or selector, the system's normal intent matching picks
            // the target.
            intent.component = null
            intent.selector = null
            // This flag is needed because the application context, not an activity, starts the
            // intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("new_window", true)
            context.startActivity(intent)
        }
    }

    init {
        inflate(R.layout.view_webview_component)

        // Setup runs only when attributes are supplied, as with XML inflation. A view built in
        // code keeps the web view's default client and settings.
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.WebViewWidgetComponent, 0, 0)
            val webView = findViewById<WebView>(net.renvivex.english.android.R.id.webview)
            val webViewLayout: ConstraintLayout = findViewById(R.id.webview_layout)

            webView.webViewClient = MyWebViewClient(webViewLayout)
            webView.settings.javaScriptEnabled = true

            webView.settings.loadWithOverviewMode = true
            // Wide viewport together with overview mode zooms the page out to fit the view's
            // width.
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = true

            // The typed array must be recycled once it has been read.
            styledAttributes.recycle()
        }
    }

}
