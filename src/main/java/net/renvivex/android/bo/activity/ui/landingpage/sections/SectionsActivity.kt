/*
 * Shows one section's article listing in Compose, using routing and analytics values read from the
 * launching intent's extras. The activity sets internet state on the shared ArticleViewModel from
 * a network callback, and each change to that state restarts the paged article load. The dark-mode
 * flag comes from the event bus and drives both the status bar and the theme. The view model's
 * page number drives a screen-view analytics event.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import net.renvivex.android.bo.activity.ui.commons.analytics.localAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.sectionlisting.SectionsListingScreen

@AndroidEntryPoint
class SectionsActivity : Hilt_SectionsActivity() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected fields are only read inside setContent below, which runs after this call.
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so an absent path still reaches the paged load as
        // "".
        val sectionUrl = intent.extras?.getString("articles_path") ?: ""
        val sectionTitle = intent.extras?.getString("section_title") ?: ""
        val sectionType = intent.extras?.getString("SECTION_LISTING_TYPE") ?: ""
        val gaSection = intent.extras?.getString("section_ga_section") ?: ""
        val gaSubSection = intent.extras?.getString("section_ga_subsection") ?: ""
        setContent {
            val articlesViewModel = hiltViewModel<ArticleViewModel>()
            val localViewModel = hiltViewModel<AppViewModel>()
            // The state starts from localViewModel.isDark() and then follows each value emitted by
            // receiveType().
            val darkMode = eventBus.receiveType().collectAsState(localViewModel.isDark())
            ChangeStatusBarColor(MaterialTheme.colorScheme.primary, darkMode.value)
            val isTab = isTablet()
            // The first lambda marks the connection as available, and the trailing lambda reports
            // false.
            RegisterNetworkCallback(onAvailable = { articlesViewModel.setInternet(true) }) {
                articlesViewModel.setInternet(false)
            }
            val hasInternet = articlesViewModel.hasInternet.collectAsStateWithLifecycle()
            // Reload the section's articles whenever connectivity changes
            LaunchedEffect(hasInternet.value) {
                // The effect also runs on first composition, and a new key cancels the running
                // effect before it restarts. Tablets request 60 items in the first load and phones
                // request 20.
                articlesViewModel.getPagingArticles(sectionUrl, initialLoadSize = if (isTab) 60 else 20)
            }
            AATheme(
                darkTheme = darkMode.value
            ) {
                // The tracker provided here is what localAnalyticsTracker.current returns further
                // down this block.
                ProvideAnalyticsTracker(analyticsTracker = analyticsTracker) {
                    SectionsListingScreen(
                        isNight = darkMode,
                        articleViewModel = articlesViewModel,
                        title = sectionTitle,
                        type = SectionListingType.getValueOf(sectionType)
                    )
                    // This read sits inside the provider block, so it gets the injected tracker.
                    val tracker = localAnalyticsTracker.current
                    val pageNumber = articlesViewModel.pageNum.collectAsStateWithLifecycle()
                    // One screen-view event fires per distinct page number, including the initial
                    // value at first composition.
                    LaunchedEffect(pageNumber.value) {
                        tracker.trackEvent(
                            GoogleAnalyticsEvent.PushScreenViewEvent(
                                screenName = getString(R.string.full_list_of_articles_page, sectionUrl.replace("/", " ").trim(), pageNumber.value),
                                section = gaSection,
                                sectionTitle = sectionTitle,
                                subSection = gaSubSection,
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
