/*
 * Hosts the breaking-news screen in Compose. It feeds network availability into BreakingViewModel,
 * requests the news once on first composition, and themes the UI from dark-mode values on the
 * event bus, starting from AppViewModel's stored setting. Both the system back button and the UI's
 * close callback mark the currently held breakingList as read before finishing.
 */
package net.renvivex.android.bo.activity.ui.breaking

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import net.renvivex.android.bo.activity.commons.data.model.Breaking
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.analytics.TrackScreenViewStartEvent
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback

@AndroidEntryPoint
class BreakingNewsActivity : Hilt_BreakingNewsActivity() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Activity-scoped through viewModels, separate from the AppViewModel obtained inside
     * setContent.
     */
    val breakingViewModel by viewModels<BreakingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewModel: AppViewModel = hiltViewModel()
            // collectAsState uses viewModel.isDark() as the initial value until the event bus
            // emits one.
            var isDark: State<Boolean> = eventBus.receiveType().collectAsState(viewModel.isDark())
            val primary = MaterialTheme.colorScheme.primary
            // remember keeps this list state across recompositions; it is passed to
            // BreakingNewsUi, and the back and close handlers read its current value.
            val breakingList = remember {
                mutableStateOf(listOf<Breaking>())
            }
            RegisterNetworkCallback(
                onAvailable = { breakingViewModel.setInternet(true) },
                onLost = { breakingViewModel.setInternet(false) }
            )
            // The Unit key makes requestBreaking run once per entry into composition, not on every
            // recomposition.
            LaunchedEffect(key1 = Unit, block = {
                breakingViewModel.requestBreaking()
            })
            // Overrides back navigation so reading all news happens before finish; without it,
            // back would close the activity without marking items read.
            BackHandler {
                breakingViewModel.readAllNews(breakingList.value)
                finish()
            }
            AATheme(darkTheme = isDark.value) {
                ProvideAnalyticsTracker(analyticsTracker) {
                    BreakingNewsUi(isDark, breakingViewModel, breakingList) {
                        breakingViewModel.readAllNews(breakingList.value)
                        finish()
                    }
                    TrackScreenViewStartEvent(
                        "/ar/breaking-News", "breakingNews", "", "", "",
                        null, null, null, null, null, null, false, "android mobile app"
                    )
                }
            }
        }
    }
}
