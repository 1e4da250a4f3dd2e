/*
 * Builds the search screen: a query field, a "newest/more related" sort toggle, a filter action
 * and a results list, all backed by SearchViewModel. The query, the sort choice and the filter
 * count are saveable Compose state, while the active filter lives in the file-level searchFilter.
 * Searches run from a LaunchedEffect when the sort choice or connectivity changes, and from
 * onActivityResult when a filter screen returns a SearchFilter. searchTrackEvent reports a search
 * page view to Google Analytics and ChartBeat through one AnalyticsTrackers.
 */
package net.renvivex.android.bo.activity.ui.search

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.SearchFilter
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.ChartBeatAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.utils.ComposableLifecycle
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick

/**
 * Process-wide filter shared by SearchScreen and onActivityResult; it is not saved with
 * rememberSaveable, so only this variable carries it across recompositions and screen instances.
 */
var searchFilter = SearchFilter()

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(isNight: State<Boolean>, model: SearchViewModel = hiltViewModel()) {

    val context = LocalContext.current
    // False sorts by "creationDate" and true by "relevant"; RelatedNewsUi writes it, and the
    // LaunchedEffect below is keyed on it.
    val isMoreRelated = rememberSaveable {
        mutableStateOf(false)
    }
    val searchQuery = rememberSaveable {
        mutableStateOf("")
    }

    // Feeds connectivity into the model so that hasInternet can change and relaunch the search
    // effect.
    RegisterNetworkCallback(onAvailable = {
        model.setHasInternet(true)
    }, onLost = {
        model.setHasInternet(false)
    })

    // Seeded from the shared filter so the filter badge shows the right number after the state is
    // restored.
    val count: MutableIntState = rememberSaveable {
        mutableIntStateOf(searchFilter.applyingFilterCount())
    }
    val enableFilter = rememberSaveable {
        mutableStateOf(false)
    }

    // Recomputed on every composition, so the filter action turns on as soon as any text is typed.
    enableFilter.value = searchQuery.value.isNotEmpty()

    // An empty query resets any applied filters
    if (searchQuery.value.isEmpty()) {
        // This runs on every recomposition while the field is empty, so a filter returned with no
        // query is dropped again at the next recomposition.
        searchFilter.clearFilter()
        count.intValue = 0
    }

    // The listener gets the same count, query and sort state that onActivityResult takes, so
    // results from the launched screen can update them.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SearchScreenActivityResultListener(count, context, searchQuery, isMoreRelated, model)
    )

    ComposableLifecycle { event ->
        when (event.value) {
            Lifecycle.Event.ON_RESUME -> {
                // Resyncs the badge with searchFilter when the screen comes back, because the
                // shared variable may have changed while the screen was paused.
                count.intValue = searchFilter.applyingFilterCount()
            }

            else -> {}
        }
    }

    val hasInternet = model.hasInternet.collectAsStateWithLifecycle()

    // Keyed only on sort choice and connectivity, not on the query, so typing does not search; a
    // sort toggle or a regained connection re-runs the current query.
    LaunchedEffect(isMoreRelated.value, hasInternet.value) {
        // A blank or whitespace-only query skips the search entirely.
        if (!searchQuery.value.isBlank()) {
            model.searchPagingArticlesByKeyWord(
                query = searchQuery.value,
                site = context.getString(R.string.app_code),
                sortColumn = if (isMoreRelated.value) "relevant" else "creationDate",
                searchFilter = searchFilter
            )
        }
    }

    Scaffold(modifier = Modifier
        .testTag("SearchScreen")
        .fillMaxSize(),
        topBar = {
            Column(
                Modifier
                    .shadow(elevation = 20.dp, ambientColor = MaterialTheme.colorScheme.scrim)
                    .fillMaxWidth(), Arrangement.Top, Alignment.Start
            ) {
                // The title slot holds the search field and the actions slot holds the filter
                // button, which opens the filter screen through launcher.
                TopAppBar(title = {
                    SearchScreenSearchBarContent(searchQuery, context, isMoreRelated, model).Content()
                }, actions = {
                    SearchScreenActionContent(enableFilter, launcher, context, count)
                }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary)
                )
                // Sits under the app bar inside the shadowed column, so the toggle and divider
                // read as part of the top bar.
                RelatedNewsUi(isMoreRelated = isMoreRelated)

                HorizontalDivider(
                    Modifier.fillMaxWidth(), 1.dp, MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }, containerColor = MaterialTheme.colorScheme.primary
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding), Alignment.TopStart) {
            // Results come from the same model instance, so searches started here and in the
            // callbacks fill this list.
            SearchResultsScreen(isNight.value, searchViewModel = model)
        }
    }
}

/**
 * Applies a filter returned from another activity, then searches again with the current query and
 * sort choice.
 */
fun onActivityResult(
    count: MutableIntState,
    context: Context,
    searchQuery: MutableState<String>,
    isMoreRelated: MutableState<Boolean>,
    searchViewModel: SearchViewModel,
    activityResult: ActivityResult
) {
    val intentData = activityResult.data
    // A result with no data or no "SEARCH_FILTER_KEY" extra changes nothing, so cancelling the
    // filter screen keeps the old filter and count.
    if (intentData != null) {
        val filter: SearchFilter? =
            intentData.extras?.getParcelable("SEARCH_FILTER_KEY")
        if (filter != null) {
            // Badge count follows the returned filter even when it equals the current one.
            count.intValue = filter.applyingFilterCount()

            // Replaces the shared filter only when equals reports a difference; the search below
            // runs either way.
            if (searchFilter != filter) {
                searchFilter = filter
            }

            // This call does not check for a blank query, unlike the LaunchedEffect in
            // SearchScreen.
            searchViewModel.searchPagingArticlesByKeyWord(
                query = searchQuery.value,
                site = context.getString(R.string.app_code),
                sortColumn = if (isMoreRelated.value) "relevant" else "creationDate",
                searchFilter = searchFilter
            )
        }
    }
}

/**
 * Single-line search field built on BasicTextField with a Material decoration box. Typing only
 * updates searchQuery; the keyboard Search action hides the keyboard and passes the current text
 * to onSearchClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchView(
    searchQuery: MutableState<String>,
    onSearchClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The fixed 40dp height with zero content padding in the decoration box keeps the field
    // compact; the indicator colors are transparent, so no underline is drawn.
    BasicTextField(modifier = modifier
        .testTag("SearchView")
        .fillMaxWidth()
        .height(40.dp)
        .border(
            width = 1.dp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            shape = RoundedCornerShape(4.dp)
        )
        .background(MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(32.dp))
        .defaultMinSize(
            minHeight = 0.dp
        ),
        value = searchQuery.value,
        onValueChange = { query ->
            searchQuery.value = query
        },
        textStyle = p2Typography.copy(
            color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight(700)
        ),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(onSearch = {
            keyboardController?.hide()
            onSearchClick(searchQuery.value)
        }),
        singleLine = true,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface),


        decorationBox = { innerTextField ->
            val interactionSource = remember { MutableInteractionSource() }
            TextFieldDefaults.TextFieldDecorationBox(
                value = searchQuery.value,
                visualTransformation = VisualTransformation.None,
                innerTextField = innerTextField,
                singleLine = true,
                enabled = true,
                interactionSource = interactionSource,
                placeholder = {
                    Text(text = stringResource(R.string.search))
                },
                leadingIcon = {
                    Icon(Icons.Filled.Search, contentDescription = null)
                },
                trailingIcon = {
                    SearchViewClearContent(
                        searchQuery, keyboardController, onSearchClick
                    ).Content()
                },
                contentPadding = PaddingValues(0.dp),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.White,
                    backgroundColor = Color.Transparent,
                    cursorColor = MaterialTheme.colorScheme.onSurface,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    leadingIconColor = Color.White,
                    trailingIconColor = Color.White
                )
            )
        })
}

/**
 * Two-segment toggle between newest and more related. The selected segment gets an onSurface
 * background with primary text, and the other gets a transparent background with onSurface text.
 */
@Composable
fun RelatedNewsUi(isMoreRelated: MutableState<Boolean>) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary),
        Arrangement.Start, Alignment.Top
    ) {
        // On tablets the side spacers of weight 1 around the weight 2 toggle limit it to half the
        // row width (2 of 4); on phones the toggle is the only weighted child and fills the row.
        if (isTablet()) {
            Spacer(Modifier.weight(1f))
        }
        Row(
            Modifier
                .testTag("RelatedNewsUi")
                .weight(2f)
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
                .padding(2.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            Box(Modifier
                .testTag("news")
                .weight(1f)
                .height(36.dp)
                .background(
                    if (isMoreRelated.value) Color.Transparent else MaterialTheme.colorScheme.onSurface,
                    RoundedCornerShape(4.dp)
                )
                .noRippleClick {
                    // Writing the shared state is all a click does; the LaunchedEffect in
                    // SearchScreen reacts to the change and runs the search.
                    isMoreRelated.value = false
                }, Alignment.Center) {
                Text(
                    text = stringResource(R.string.newest),
                    color = if (!isMoreRelated.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(700),
                    style = smallLabel1Typography
                )
            }
            Box(Modifier
                .testTag("related")
                .weight(1f)
                .height(36.dp)
                .background(
                    if (isMoreRelated.value) MaterialTheme.colorScheme.onSurface else Color.Transparent,
                    RoundedCornerShape(4.dp)
                )
                .noRippleClick {
                    isMoreRelated.value = true
                }, Alignment.Center) {
                Text(
                    text = stringResource(R.string.more_related),
                    color = if (isMoreRelated.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(700),
                    style = smallLabel1Typography
                )
            }
        }
        if (isTablet()) {
            Spacer(Modifier.weight(1f))
        }
    }

}

/**
 * Sends one Google Analytics screen view and one ChartBeat view per call; the screen name of the
 * first is also the title and only section of the second.
 */
fun searchTrackEvent(
    pageNum: Int, keyWord: String, tracker: AnalyticsTrackers, context: Context
) {
    val screenView: GoogleAnalyticsEvent.PushScreenViewEvent
    // A blank keyword gives "/<app_lang>/search"; otherwise the name is built as app_lang +
    // "/search/" + keyWord + "?p=" + pageNum, so "rain" on page 2 gives
    // "<app_lang>/search/rain?p=2" with no leading slash.
    if (keyWord.isBlank()) screenView =
        GoogleAnalyticsEvent.PushScreenViewEvent(
            "/" + context.getString(R.string.app_lang) + "/search", "", "", "", "",
            null, null, null, null, null, null, false, "android mobile app"
        )
            .also {
                tracker.trackEvent(it)
            }
    else screenView =
        GoogleAnalyticsEvent.PushScreenViewEvent(
            context.getString(R.string.app_lang) + "/search/" + keyWord + "?p=" + pageNum, "", "", "", "",
            null, null, null, null, null, null, false, "android mobile app"
        )
            .also {
                tracker.trackEvent(it)
            }

    val url =
        Uri.Builder().scheme("https").authority("www.news-site.example").path("/tools/search")
            .appendQueryParameter("query", keyWord).appendQueryParameter("pageNo", pageNum.toString())
            .build().toString()

    // A blank keyword uses a fixed search URL instead of the built one, so an empty query
    // parameter is never reported.
    ChartBeatAnalyticsEvent.trackView(
        viewId = if (keyWord.isBlank()) "https://www.news-site.example//tools/search" else url,
        viewTitle = screenView.screenName,
        sections = listOf(screenView.screenName)
    ).also { tracker.trackEvent(it) }
}
