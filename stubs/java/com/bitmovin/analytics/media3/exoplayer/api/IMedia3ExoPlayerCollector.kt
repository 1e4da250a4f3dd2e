// Stand-in for the Bitmovin analytics collector for media3 ExoPlayer, which no package registry
// here serves: it attaches to nothing and sends nothing.
package com.bitmovin.analytics.media3.exoplayer.api

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.SourceMetadata

interface IMedia3ExoPlayerCollector {
    fun setSourceMetadata(sourceMetadata: SourceMetadata)
    fun attachPlayer(player: ExoPlayer)
    fun detachPlayer()

    object Factory {
        fun create(context: Context, config: AnalyticsConfig): IMedia3ExoPlayerCollector = object : IMedia3ExoPlayerCollector {
            override fun setSourceMetadata(sourceMetadata: SourceMetadata) {}
            override fun attachPlayer(player: ExoPlayer) {}
            override fun detachPlayer() {}
        }
    }
}
