/*
 * Shows a special-coverage screen built from sections fetched for a layout path, titled from the
 * launching intent. Dark mode follows the event bus, starting from the app view model's value, and
 * the screen is wrapped in the theme and the analytics tracker. Network callbacks set the section
 * view model's internet flag, and each change of that flag re-requests the sections, so content
 * reloads once connectivity returns.
 */
package net.renvivex.android.bo.activity.ui.specialcaverage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.renvivex.android.bo.activity.commons.data.model.Stream
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel
import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel

@AndroidEntryPoint
class SpecialCoverageActivity : Hilt_SpecialCoverageActivity() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Activity-scoped, so the same instance is handed to the screen, survives configuration
     * changes and receives the network flag set below.
     */
    internal val sectionComponentViewModel: SectionComponentViewModel by viewModels()

    internal val liveStreamViewModel: LiveStreamViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty string rather than null, and these keys must match
        // those written by openSpecialCoverageActivity.
        val endpoint = intent.extras?.getString("layout_path") ?: ""
        val title = intent.extras?.getString("EXTRA_TITLE") ?: ""

        setContent {
            val appViewModel: AppViewModel = hiltViewModel()
            // Holds the app view model's isDark() value until the event bus emits, and collection
            // pauses while the lifecycle is below started.
            val isDarkState =
                eventBus.receiveType().collectAsStateWithLifecycle(appViewModel.isDark())

            RegisterNetworkCallback(
                onAvailable = { sectionComponentViewModel.setInternet(true) },
                onLost = { sectionComponentViewModel.setInternet(false) }
            )

            val hasInternet by sectionComponentViewModel.hasInternet.collectAsStateWithLifecycle()

            // Reload the sections whenever connectivity changes
            LaunchedEffect(hasInternet) {
                // The effect also runs on first composition with the initial flag, so this call
                // performs the first load too.
                sectionComponentViewModel.getSectionComponentsArticlesAndImages(endpoint, true)
            }

            AATheme(isDarkState.value) {
                ProvideAnalyticsTracker(analyticsTracker) {
                    SpecialCoverageScreenUi(
                        sectionComponentViewModel = sectionComponentViewModel,
                        liveStreamViewModel = liveStreamViewModel,
                        isNight = isDarkState.value,
                        title = title,
                    )
                    val currentStream: Stream? =
                        liveStreamViewModel.currentStream.collectAsStateWithLifecycle().value
                }
            }
        }
    }
}
