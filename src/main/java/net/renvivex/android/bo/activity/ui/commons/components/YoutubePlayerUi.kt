/*
 * Builds the full-screen player: a black box with a back button at the top left and a centred
 * WebView. The player page asset gets the video id substituted in and is then inserted into the
 * component template in place of a string resource marker. The result is loaded under a YouTube
 * base URL.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import android.app.Activity
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.WebViewWidgetComponent

@Composable
fun YoutubePlayerUi(videoId: String) {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Inset padding keeps the button clear of system bars and cutouts. The click casts the
        // context to Activity, so this composable must be hosted directly by an activity.
        IconButton(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .align(Alignment.TopStart),
            onClick = { (context as Activity).finish() }
        ) {
            Icon(
                Icons.AutoMirrored.Outlined.ArrowBack,
                contentDescription = null,
                tint = Color.White
            )
        }

        // Read on each composition, outside the factory. Every occurrence of VIDEO_ID is replaced,
        // ignoring case, and an empty id leaves an empty slot.
        val htmlContent = context.assets.open("youtubeplayer.html")
            .bufferedReader()
            .use { it.readText() }
            .replace("VIDEO_ID", videoId, true)

        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .align(Alignment.Center),
            factory = {
                val youtubeHtml = it.assets.open("component/youtube.html")
                    .bufferedReader()
                    .use { it.readText() }
                val webView = WebView(it).apply {
                    setBackgroundColor(Color.Black.toArgb())
                    settings.javaScriptEnabled = true
                    webViewClient = WebViewWidgetComponent.MyWebViewClient()
                }

                webView.resources.getString(R.string.tag_iframe).let {
                    // Inside let, it is the tag_iframe string, not the context. The template's
                    // matching text, ignoring case, is swapped for the player page.
                    webView.settings.apply {
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        // enable zoom feature
                        setSupportZoom(true)
                    }
                    // The base URL gives the page a YouTube origin, and the last argument is the
                    // history URL, the video's watch page.
                    webView.loadDataWithBaseURL(
                        "https://www.youtube.com",
                        youtubeHtml.replace(
                            it,
                            htmlContent,
                            true
                        ), "text/html", "UTF-8", "https://www.youtube.com/watch?v=$videoId"
                    )
                }

                webView
            })
    }

}
