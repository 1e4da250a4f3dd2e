/*
 * Hosts the search-filter screen inside the app theme and the analytics provider. onCreate loads
 * the filter passed in the intent into SearchViewModel before composing, starts loading sections,
 * and then renders the screen. The theme's dark mode follows events from the event bus.
 */
package net.renvivex.android.bo.activity.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.core.content.IntentCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.renvivex.android.bo.activity.commons.data.model.SearchFilter
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel

/**
 * Starts the activity without a SearchFilter extra, so SearchViewModel keeps the filter it starts
 * with.
 */
fun openSearchFilterActivity(context: Context) {
    val intent = Intent(context, SearchFilterActivity::class.java)
    context.startActivity(intent)
}

/**
 * Shows SearchFilterScreen on the filter under "SEARCH_FILTER_KEY"; the screen's closeAction returns
 * the chosen SearchFilter under the same key.
 */
@AndroidEntryPoint
class SearchFilterActivity : Hilt_SearchFilterActivity() {
    /**
     * Hilt injects these fields during super.onCreate, so they can only be used after that call.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus

    /**
     * viewModels() scopes both to this activity. They survive rotation, and the screen receives
     * these same instances.
     */
    val sectionViewModel: SectionViewModel by viewModels()
    val searchViewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing or of another type, this yields null and the assignment is
        // skipped. It runs on every onCreate, so after a recreation the intent's filter again
        // overwrites the one held by the retained view model.
        IntentCompat.getParcelableExtra(intent, "SEARCH_FILTER_KEY", SearchFilter::class.java)
            ?.let { searchViewModel.searchFilter = it }
        // Runs on every onCreate, so a rotation starts another section load.
        sectionViewModel.getSections()
        setContent {
            val viewModel: AppViewModel = hiltViewModel()
            // The theme uses viewModel.isDark() until the event bus emits, and each later emission
            // replaces it. Collection pauses while the lifecycle is below STARTED.
            val mode by eventBus.receiveType().collectAsStateWithLifecycle(initialValue = viewModel.isDark())
            AATheme(darkTheme = mode) {
                ProvideAnalyticsTracker(analyticsTracker) {
                    SearchFilterScreen(sectionViewModel, searchViewModel)
                }
            }
        }
    }
}
