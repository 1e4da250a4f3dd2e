/*
 * Opens and hosts a full-screen search for one tag, kicker or location value.
 * openSearchTagActivity packs the value, the SearchType name, a title and two optional kicker
 * color strings into extras, and onCreate reads them back under the same keys. The activity
 * reports connectivity to SearchViewModel, runs the paged search, and draws a top bar plus
 * SearchTagScreen in the theme the event bus picks. The saved showMore flag is shared state: the
 * result list sets it on scroll, and the top bar reads it to decide whether to show the title.
 */
package net.renvivex.android.bo.activity.ui.search.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback
import net.renvivex.android.bo.activity.ui.commons.utils.SearchType
import net.renvivex.android.bo.activity.ui.search.SearchViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker

/**
 * searchType must be the exact name of a SearchType constant, because onCreate parses it with
 * valueOf. An empty title makes the top bar fall back to the tag.
 */
fun openSearchTagActivity(
    context: Context,
    tag: String,
    searchType: String,
    title: String = "",
    kicker3: String? = null,
    kicker2: String? = null

) {
    val intent = Intent(context, SearchTagActivity::class.java).apply {
        putExtra("EXTRA_TAG", tag)
        putExtra("EXTRA_SEARCH_TYPE", searchType)
        putExtra("EXTRA_TITLE", title)
        // The keys, including the mixed-case kicker keys, must match the getString calls in
        // onCreate character for character, or the value arrives as null.
        putExtra("EXTRA_Kicker3", kicker3)
        putExtra("EXTRA_Kicker2", kicker2)
    }
    context.startActivity(intent)
}

/**
 * One top-level instance is reused each time the top bar recomposes. Its empty content description
 * leaves the icon unlabeled.
 */
private val closeIconLambda: @Composable (() -> Unit) = {
    Icon(
        painterResource(id = R.drawable.ic_close),
        contentDescription = "",
        tint = MaterialTheme.colorScheme.onSurface
    )
}


/**
 * The injected tracker and event bus become usable only after super.onCreate has run.
 */
@AndroidEntryPoint
class SearchTagActivity : Hilt_SearchTagActivity() {
    val searchViewModel: SearchViewModel by viewModels()

    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing tag gives an empty query. SearchTagScreen hides the list whenever the query is
        // two characters or shorter.
        val searchValue = intent.extras?.getString("EXTRA_TAG") ?: ""
        // A missing type defaults to TAG. Any string that is not a constant name makes valueOf
        // throw, which crashes the launch.
        val searchType = SearchType.valueOf(intent.extras?.getString("EXTRA_SEARCH_TYPE") ?: "TAG")
        val screenTitle = intent.extras?.getString("EXTRA_TITLE") ?: ""
        val kicker2 = intent.extras?.getString("EXTRA_Kicker2")
        val kicker3 = intent.extras?.getString("EXTRA_Kicker3")

        setContent {
            // Keep the view model informed about connectivity changes
            RegisterNetworkCallback(
                {
                    searchViewModel.setHasInternet(true)
                },
                {
                    searchViewModel.setHasInternet(false)
                }
            )
            val hasInternet = searchViewModel.hasInternet.collectAsStateWithLifecycle()
            // Re-run the search whenever connectivity changes
            LaunchedEffect(hasInternet.value){
                searchViewModel.searchPagingArticlesByKeyWord(
                    query = searchValue,
                    site = getString(R.string.app_code),
                    searchType = searchType
                )
            }

            val viewModel: AppViewModel = hiltViewModel()
            // The theme starts from AppViewModel.isDark() and then follows every value the event
            // bus emits.
            val mode by eventBus.receiveType().collectAsStateWithLifecycle(initialValue = viewModel.isDark())

            // Starts false, so the top bar shows only the close button. rememberSaveable keeps the
            // value across configuration changes.
            val showMore = rememberSaveable {
                mutableStateOf(false)
            }

            AATheme(
                darkTheme = mode
            ) {
                ProvideAnalyticsTracker(analyticsTracker) {
                Scaffold(containerColor = MaterialTheme.colorScheme.primary, topBar = {
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (showMore.value) {
                    Text(
                        text = screenTitle.takeIf { !it.isNullOrBlank() } ?: searchValue,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = p2Typography,
                        modifier = Modifier.weight(1f)
                    )
                } else Spacer(Modifier.weight(1f))
                IconButton(
                    onClick = {
                        this@SearchTagActivity.finish()
                    },
                    content = closeIconLambda
                )
                }
                }) { padding ->
                    Box(Modifier.padding(padding)) {
                        // showMore goes down the tree so that scrolling the result list controls
                        // the title shown in this top bar.
                        SearchTagScreen(mode, searchViewModel, searchValue, showMore, searchType, kicker3, kicker2)
                    }
                }
                }
            }
        }
    }

}
