/*
 * Builds the program details screen: a scaffold whose top bar closes the activity or shares the
 * program, and whose body is a grid holding a connectivity component, a program header, the
 * episode listing and related programs. Episode data comes from the section view model as a
 * UIStates value. On OnLoadData the map is copied into remembered state, and its first key becomes
 * the program used by the header and the share action. The header item then writes the program
 * title into the state the top bar reads, so the bar title stays blank until a program has loaded.
 */
package net.renvivex.android.bo.activity.ui.apptv.program

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailsArrowIcon
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.InternetConnectionUi
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel
import net.renvivex.android.bo.activity.utils.shareClick

/**
 * Displays detailed information about a program including its header, episodes, and related programs.
 * Handles different states like loading, error, and empty data for the episodes.
 * Provides navigation and sharing functionality through a top app bar.
 *
 * @param isNight Determines if night mode is active, affecting the header and listings
 * @param viewModel The section component view model providing the program with its episodes and internet connectivity status
 * @param programViewModel The program view model providing related programs
 * @param color The theme color used for styling program headers and items
 */
@Composable
fun ProgramDetailsScreen(
    isNight: Boolean,
    viewModel: SectionComponentViewModel,
    programViewModel: ProgramViewModel,
    color: String,
) {
    // The context is used to finish the screen and to share, and is also passed to the listing
    // helpers.
    val context = LocalContext.current
    val tracker = LocalAnalyticsTracker.current
    // Sets the column count to 3 on tablets and 2 otherwise; each full-width item below repeats
    // the same choice so that it fills a whole row.
    val isTablet = isTablet()
    // Collected with lifecycle awareness; the value is one of the UIStates cases that the grid's
    // when block handles.
    val programAndEpisodesData =
        viewModel.programAndEpisodesAndMultimedia.collectAsStateWithLifecycle().value
    // Only used by relatedPrograms, which runs only after a non-empty episode map has been kept.
    val relatedProgramsAndImages =
        programViewModel.getRelatedProgramsAndImages().collectAsStateWithLifecycle().value

    // Keeps the last loaded program-to-episodes map across recompositions; a later error or empty
    // state does not clear it, so earlier data stays in the grid.
    var programAndEpisodes by remember {
        mutableStateOf<Map<ProgramAndImages, List<EpisodeAndMultimedia>>>(mapOf())
    }
    // Drives the header, share URL and analytics fields; while it is null, sharing uses an empty
    // path and every analytics field is an empty string.
    var programAndImages by remember {
        mutableStateOf<ProgramAndImages?>(null)
    }
    // Filled by the header item rather than read from a view model, so it stays empty until the
    // header has composed with a program.
    var title by remember {
        mutableStateOf("")
    }
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 20.dp,
                        ambientColor = MaterialTheme.colorScheme.scrim,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The back icon finishes the hosting activity, so the local context must be an
                // Activity; the cast throws for any other context.
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = title,
                            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Companion.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = p2Typography
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(onClick = {
                            (context as Activity).finish()
                        }, content = ArticleDetailsArrowIcon)
                    },
                    actions = {
                        IconButton(
                            onClick = {
                                val url = if (!programAndImages?.program?.shortUrl.isNullOrBlank()) {
                                    // A non-blank short URL is used as is; otherwise the fixed
                                    // site prefix is joined with the program path, so a blank
                                    // shortUrl with path "/show/1" gives the prefix plus
                                    // "/show/1", and a null program gives the bare prefix. The
                                    // event sent afterwards uses the screen name as its label and
                                    // an empty publication date.
                                    programAndImages?.program?.shortUrl ?: ""
                                } else {
                                    "https://www.newsportal.example" + (programAndImages?.program?.path ?: "")
                                }
                                shareClick(url, context)
                                val screenName = programAndImages?.program?.screenName ?: ""
                                val section = programAndImages?.program?.gaSection ?: ""
                                val subSection = programAndImages?.program?.gaSubSection ?: ""
                                val uuid = programAndImages?.program?.uuid ?: ""
                                tracker.trackEvent(
                                    GoogleAnalyticsEvent.PushArticleEvent(
                                        eventLabel = screenName,
                                        eventAction = "Other",
                                        screenName = screenName,
                                        section = section,
                                        subSection = subSection,
                                        articleId = uuid,
                                        articlePubDate = "",
                                        eventName = "Other",
                                        customPlatform = "android mobile app",
                                        eventCategory = "social_sharing",
                                    )
                                )
                            }
                        ) {
                            // Tinted with onSurface to match the title text on the
                            // primary-coloured bar.
                            Icon(painterResource(R.drawable.ic_share), "share", tint = MaterialTheme.colorScheme.onSurface)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                )
                // The divider sits in the same shadowed column as the bar, so the 20 dp shadow
                // falls below the divider and not between the two.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    ) {
        // The background is applied before the scaffold padding, so the primary colour also fills
        // the padded area under the top bar while the content starts below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    MaterialTheme.colorScheme.primary
                )
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Placed above the grid rather than inside it, so it does not scroll with the grid
            // items.
            InternetConnectionUi(viewModel.hasInternet.collectAsStateWithLifecycle())
            LazyVerticalGrid(
                columns = GridCells.Fixed(if (isTablet) 3 else 2),
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The header slot spans a full row and stays empty until programAndImages is set.
                item(
                    span = {
                        GridItemSpan(
                            if (isTablet)
                                3
                            else
                                2
                        )
                    }
                ) {
                    // Assigning title here is the only path that fills the top bar title; it runs
                    // each time this item composes with a program.
                    programAndImages?.let { piImages ->
                        title = piImages.program.title
                        ProgramHeaderUi(
                            isNight = isNight,
                            programAndImages = piImages,
                            color = color
                        )
                    }
                }
                // The state of the episodes load decides what the grid shows.
                when (programAndEpisodesData) {
                    // While idle or loading, a blank full-width item is added; any map kept from
                    // earlier still reaches the listing below, because nothing here clears it.
                    UIStates.IDLE, UIStates.Loading -> {
                        item(
                            span = {
                                GridItemSpan(
                                    if (isTablet)
                                        3
                                    else
                                        2
                                )
                            }
                        ) {
                        }
                    }

                    is UIStates.OnError -> {
                        // A placeholder is added only when nothing has loaded before; if data was
                        // kept, the error leaves the existing listing in place.
                        if (programAndEpisodes.isEmpty()) {
                            item(
                                span = {
                                    GridItemSpan(
                                        if (isTablet)
                                            3
                                        else
                                            2
                                    )
                                }
                            ) {
                            }
                        }
                    }

                    is UIStates.OnLoadData -> {
                        // Copying the data into remembered state lets it outlive later non-data
                        // states. A map with one program and 12 episodes makes that program the
                        // header and passes all 12 episodes to the listing, while an empty map
                        // leaves programAndImages as it was.
                        programAndEpisodes =
                            programAndEpisodesData.data
                        programAndEpisodes.keys.firstOrNull()?.let { firstProgram ->
                            programAndImages = firstProgram
                        }
                    }

                    // Adds no item and keeps any map loaded earlier.
                    UIStates.EmptyData -> {}
                }
                // With no kept map, the grid holds only the header slot, any state placeholder and
                // the trailing item.
                if (programAndEpisodes.isNotEmpty()) {
                    // This helper receives the colour already converted to a Compose Color,
                    // whereas relatedPrograms receives the raw string.
                    handleProgramsListing(
                        programAndEpisodes = programAndEpisodes,
                        isTablet = isTablet,
                        isNight = isNight,
                        color = color.toComposeColor(),
                        context = context
                    )
                    relatedPrograms(
                        relatedProgramsAndImages = relatedProgramsAndImages,
                        isTablet = isTablet,
                        isNight = isNight,
                        color = color,
                        context = context
                    )
                }
                // An empty full-width item is added as the last grid entry in every state.
                item(
                    span = {
                        GridItemSpan(
                            if (isTablet)
                                3
                            else
                                2
                        )
                    }
                ) {

                }
            }
        }
    }
}
