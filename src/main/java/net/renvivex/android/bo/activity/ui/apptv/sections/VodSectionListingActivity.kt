/*
 * Shows a paged list of articles for one section, in the theme's dark or light mode. The intent
 * extras give the list's path, its title and a media flag. Connectivity callbacks update the
 * article view model's internet flag. Each change of that flag reloads the paged list. Dark mode
 * starts from the app view model and then follows the event bus.
 */
package net.renvivex.android.bo.activity.ui.apptv.sections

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
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.ChangeStatusBarColor
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet

@AndroidEntryPoint
class VodSectionListingActivity : Hilt_VodSectionListingActivity() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty path or title, or false for the media flag, so onCreate
        // never fails on a bare intent.
        val articlesPath = intent.extras?.getString("articles_path") ?: ""
        val sectionTitle = intent.extras?.getString("section_title") ?: ""
        val isMediaList = intent.extras?.getBoolean("EXTRA_IS_MEDIA") ?: false

        setContent {
            val articleViewModel = hiltViewModel<ArticleViewModel>()
            val appViewModel = hiltViewModel<AppViewModel>()
            // The value starts as appViewModel.isDark() and is replaced by each value the event
            // bus emits, so the theme can switch while the screen is open.
            val isDark = eventBus.receiveType().collectAsState(appViewModel.isDark())

            val tablet = isTablet()

            ChangeStatusBarColor(MaterialTheme.colorScheme.primary, isDark.value)
            // register network listener
            RegisterNetworkCallback(
                onAvailable = {
                    articleViewModel.setInternet(true)
                },
                onLost = {
                    articleViewModel.setInternet(false)
                })

            val hasInternet by articleViewModel.hasInternet.collectAsStateWithLifecycle()
            // The effect is keyed on hasInternet, so it runs on first composition and again each
            // time connectivity changes. A list that failed to load offline is fetched again once
            // the network returns. The page size is 60 on tablets and 20 otherwise.
            LaunchedEffect(hasInternet) {
                articleViewModel.getPagingArticles(articlesPath, "all", if (tablet) 60 else 20)
            }

            AATheme(isDark.value) {
                ProvideAnalyticsTracker(
                    analyticsTracker = analyticsTracker
                ) {
                    // The State object itself is passed, not its value, so the listing UI reads
                    // the current dark flag on its own.
                    VodSectionsListingUi(isDark, articleViewModel, sectionTitle, isMediaList)
                }
            }
        }
    }
}
