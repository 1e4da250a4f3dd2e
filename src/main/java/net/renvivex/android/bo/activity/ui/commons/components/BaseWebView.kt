package net.renvivex.android.bo.activity.ui.commons.components

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

internal fun WebView.defaultSettings(context: Context) {
    // With a WRAP_CONTENT height the view sizes to its content instead of filling the parent
    // vertically.
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Each call installs a new client with an empty callback, replacing any client set earlier.
    webViewClient = CustomWebClient(context) {}
    settings.javaScriptEnabled = true
    // Together with useWideViewPort, pages are laid out at their viewport width and zoomed out to
    // fit the view's width.
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
    /**
     * for webview dark mode, where the WebView supports forcing dark
     */
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        // Only the night bits of uiMode are compared. UI_MODE_NIGHT_UNDEFINED matches neither
        // branch and leaves force-dark as it was.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> { // Night mode is not active, we're using the light theme
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_OFF)
            }
            Configuration.UI_MODE_NIGHT_YES -> { // Night mode is active, we're using dark theme
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
            }
        }
    }

    /**
     * for webview dark mode. works on Android versions i.e > 9
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // On API 29 and above this runs after the compat branch, so the platform setter decides
        // the final value when both apply.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> { // Night mode is not active, we're using the light theme
                settings.forceDark = WebSettings.FORCE_DARK_OFF
            }
            Configuration.UI_MODE_NIGHT_YES -> { // Night mode is active, we're using dark theme
                settings.forceDark = WebSettings.FORCE_DARK_ON
            }
        }
    }
}

const val TWITTER_BASE_URL = "https://platform.twitter.com"
const val FACEBOOK_BASE_URL = "https://connect.facebook.net"
const val YOUTUBE_BASE_URL = "https://www.youtube.com"
const val TIKTOK_BASE_URL = "https://www.tiktok.com"
const val GOOGLE_MAPS_BASE_URL = "https://www.maps.google.com"
const val INSTAGRAM_BASE_URL = "https://www.instagram.com"
