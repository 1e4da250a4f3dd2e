package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker

class LiveStreamAnalyticsContent(
    private val activity: LiveStreamActivity,
    private val darkTheme: State<Boolean>
) {

    // Wraps the live stream screen so that its children can reach the activity's analytics tracker
    @Composable
    operator fun invoke() {
        ProvideAnalyticsTracker(activity.analyticsTracker) {
            // darkTheme is handed down as State without being read here, so theme changes
            // recompose only the readers below.
            LiveStreamContent(activity, darkTheme)
        }
    }
}
