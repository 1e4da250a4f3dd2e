/*
 * Builds a Bitmovin analytics collector that carries one video's source metadata, and ties such a
 * collector to an ExoPlayer while the calling composable stays in composition.
 * initBitmovinAnalytics only creates and configures the collector. attachBitmovinAnalytics calls
 * it inside a DisposableEffect, attaches the player, and detaches it when the effect is disposed.
 */
package net.renvivex.android.bo.activity.ui.commons.analytics

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.ExoPlayer
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.analytics.media3.exoplayer.api.IMedia3ExoPlayerCollector
import net.renvivex.android.bo.activity.ui.commons.R

/**
 * A Bitmovin collector with the video's metadata, not yet attached to a player.
 */
fun initBitmovinAnalytics(
    videoId: String, title: String, videoUrl: String, context: Context, isLive: Boolean
): IMedia3ExoPlayerCollector =
    IMedia3ExoPlayerCollector.Factory.create(context, AnalyticsConfig("YOUR_BITMOVIN_LICENSE_KEY")).apply {
        // The CDN provider is fixed. The custom data carries the playback URL and the context's
        // app_lang string resource.
        setSourceMetadata(
            SourceMetadata(
                title = title,
                videoId = videoId,
                cdnProvider = "fastly",
                path = videoUrl,
                isLive = isLive,
                customData = CustomData(videoUrl, context.getString(R.string.app_lang))
            )
        )
    }

/**
 * Attaches a collector to [exoPlayer] for this video while it stays in composition.
 */
@Composable
fun attachBitmovinAnalytics(exoPlayer: ExoPlayer, videoId: String, title: String, videoPlayerUrl: String) {
    val context = LocalContext.current
    // Keyed on the player and the URL, so a change of either detaches the old collector before a
    // new one is attached. A change of title or videoId alone keeps the old collector.
    DisposableEffect(exoPlayer, videoPlayerUrl) {
        // isLive is always false on this path, so every video attached here is reported as not
        // live.
        val collector = initBitmovinAnalytics(videoId, title, videoPlayerUrl, context, false).also { it.attachPlayer(exoPlayer) }
        onDispose { collector.detachPlayer() }
    }
}
