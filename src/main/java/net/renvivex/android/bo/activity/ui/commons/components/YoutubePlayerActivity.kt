/*
 * Full-screen activity that reads a video id from its launch extras and shows it through
 * YoutubePlayerUi.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YoutubePlayerActivity : Hilt_YoutubePlayerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or a null value becomes an empty string.
        val videoId = intent.extras?.getString("YOUTUBE_VIDEO_ID") ?: ""
        setContent {
            YoutubePlayerUi(videoId = videoId)
        }
    }
}
