/*
 * Composable content that wraps the podcast details screen in ProvideAnalyticsTracker, passing the
 * activity's analytics tracker, then renders the inner content with the program data, theme state
 * and activity.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker

class PodcastDetailsOnCreateContent(
    private val activity: PodcastDetailsActivity,
    private val programAndImages: ProgramAndImages,
    private val darkTheme: State<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProvideAnalyticsTracker(activity.analyticsTracker,{
            PodcastDetailsOnCreateContentInner(programAndImages, darkTheme, activity)
        })
    }

}
