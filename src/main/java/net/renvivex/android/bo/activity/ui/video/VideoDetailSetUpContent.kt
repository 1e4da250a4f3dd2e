/*
 * Builds the body of the video screen. setUpContentBody creates a VideoDetailSetUpContent and
 * invokes it at once, which wraps VideoDetailContent in ProvideAnalyticsTracker using the
 * activity's injected tracker. The dark-theme flag is forwarded as a State, not a value.
 */
package net.renvivex.android.bo.activity.ui.video

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker

private class VideoDetailSetUpContent(
    private val activity: VideoDetailActivity,
    private val streamType: StreamType?,
    private val intent: Intent,
    private val darkTheme: State<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ProvideAnalyticsTracker(activity.analyticsTracker) {
            VideoDetailContent(streamType, activity, intent, darkTheme)
        }
    }
}

@Composable
fun setUpContentBody(activity: VideoDetailActivity, streamType: StreamType?, intent: Intent, darkTheme: State<Boolean>) {
    // A new wrapper is built on each recomposition, with no state of its own.
    VideoDetailSetUpContent(activity, streamType, intent, darkTheme)()
}
