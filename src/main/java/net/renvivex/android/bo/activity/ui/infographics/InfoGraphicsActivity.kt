/*
 * Shows a paged list of infographic articles under a parent path taken from the launching intent,
 * themed by a dark-mode flag. onCreate reads four intent extras and then builds the Compose
 * content. That content gets ArticleViewModel and AppViewModel, passes network changes into the
 * view model, and reloads the paged list when connectivity flips. It renders
 * InfoGraphicsListScreen inside the theme and an analytics provider. Each change of the view
 * model's page number sends a screen-view event built from the parent path, title, section and
 * subsection.
 */
package net.renvivex.android.bo.activity.ui.infographics

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.ChangeStatusBarColor
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet

@AndroidEntryPoint
class InfoGraphicsActivity : Hilt_InfoGraphicsActivity() {

    /**
     * Hilt fills these fields during super.onCreate, so both are set before setContent reads them.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the screen still opens; an empty parent is
        // passed unchanged to getPagingArticles and the analytics URI.
        val parent = intent.extras?.getString("articles_path") ?: ""
        val title = intent.extras?.getString("section_title") ?: ""
        val section = intent.extras?.getString("section_ga_section") ?: ""
        val subsection = intent.extras?.getString("section_ga_subsection") ?: ""

        setContent {
            val viewModel: ArticleViewModel = hiltViewModel()
            val appViewModel: AppViewModel = hiltViewModel()
            // The dark flag starts from appViewModel.isDark() and then follows each value the
            // event bus emits of the type inferred from that initial value.
            val isDarkState = eventBus.receiveType()
                .collectAsState(initial = appViewModel.isDark())
            ChangeStatusBarColor(
                MaterialTheme.colorScheme.primary,
                isDarkState.value
            )
            val tablet = isTablet()
            // These callbacks only toggle the view model's connectivity flag; the reload itself
            // happens in the LaunchedEffect keyed on hasInternet.
            RegisterNetworkCallback(onAvailable = { viewModel.setInternet(true) }, onLost = {
                viewModel.setInternet(false)
            })
            val hasInternet by viewModel.hasInternet.collectAsStateWithLifecycle()
            // Reload the list whenever connectivity changes; tablets fetch a larger page
            LaunchedEffect(hasInternet) {
                // The effect also runs on first composition, so the first fetch does not wait for
                // a connectivity change.
                viewModel.getPagingArticles(parent, initialLoadSize = if (tablet) 60 else 20)
            }
            AATheme(
                darkTheme = isDarkState.value
            ) {
                ProvideAnalyticsTracker(
                    analyticsTracker = analyticsTracker
                ) {
                    InfoGraphicsListScreen(
                        isNight = isDarkState,
                        articleViewModel = viewModel,
                        title = title
                    )
                    // This is read inside ProvideAnalyticsTracker, so it resolves to the injected
                    // analyticsTracker supplied just above.
                    val trackers = LocalAnalyticsTracker.current
                    val page by viewModel.pageNum.collectAsStateWithLifecycle()
                    // Keyed on page, so one event is sent on first composition and another each
                    // time pageNum changes; recomposing with the same page sends nothing.
                    LaunchedEffect(page) {
                        // Slashes in the parent path become spaces and the ends are trimmed, so
                        // "/news/infographics/" becomes "news infographics" before it is formatted
                        // with the page number into the string resource.
                        val uri = getString(
                            R.string.full_list_of_articles_page,
                            parent.replace("/", " ").trim(),
                            page
                        )
                        // Only the URI, section, title, subsection and the final two arguments
                        // vary or carry values here; the remaining arguments are blank, null or
                        // false.
                        trackers.trackEvent(
                            GoogleAnalyticsEvent.PushScreenViewEvent(
                                uri,
                                section,
                                title,
                                subsection,
                                "",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                "android mobile app"
                            )
                        )
                    }
                }
            }
        }
    }
}
