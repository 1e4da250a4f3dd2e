/*
 * Shows an author's page: the activity takes an author id from its launch intent, gets an
 * AppViewModel and an AuthorViewModel through Hilt, and renders AuthorResultsScreen inside the app
 * theme. Author details are requested once when the content is first composed. The paged article
 * list is requested again whenever the view model's connectivity flag changes, and a network
 * callback keeps that flag updated. The theme follows values emitted on the injected EventBus,
 * starting from the AppViewModel's stored setting.
 */
package net.renvivex.android.bo.activity.ui.author

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback

@AndroidEntryPoint
class AuthorDetailActivity : Hilt_AuthorDetailActivity() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to an empty id instead of failing, and that id is still
        // passed to both loads below.
        val authId = intent.extras?.getString("EXTRA_SOURCE_IMAGE") ?: ""
        setContent {
            val appViewModel: AppViewModel = hiltViewModel()
            val authorViewModel: AuthorViewModel = hiltViewModel()
            val isDark =
                eventBus.receiveType().collectAsStateWithLifecycle(
                    initialValue = appViewModel.isDark()
                )

            val author by authorViewModel.author.collectAsStateWithLifecycle()
            // The key is Unit, so this runs when the content first enters composition and not on
            // later recompositions.
            LaunchedEffect(key1 = Unit, block = {
                authorViewModel.getAuthorDetails(authId)
            })

            RegisterNetworkCallback(
                {
                    authorViewModel.setInternet(true)
                },
                {
                    authorViewModel.setInternet(false)
                }
            )

            val hasInternet by authorViewModel.hasInternet.collectAsStateWithLifecycle()
            // This restarts on each change of hasInternet, so gaining or losing a connection
            // triggers a fresh article request.
            LaunchedEffect(key1 = hasInternet) {
                authorViewModel.getPagingArticles(authId)
            }


            AATheme(
                darkTheme = isDark.value
            ) {
                ProvideAnalyticsTracker(analyticsTracker = analyticsTracker) {
                    ProvideAnalyticsTracker(analyticsTracker = analyticsTracker) {
                        // Nothing is drawn until author holds a value.
                        author?.run {
                            AuthorResultsScreen(
                                theme = isDark.value,
                                viewModel = authorViewModel,
                                author = this
                            )
                        }
                    }
                }
            }
        }
    }
}
