/*
 * Builds the read-mode article screen: a top bar with the reading time as its title, a back
 * button, an accessibility button and a scroll progress bar, above the article body drawn by
 * ReadModeDetailUi. One scroll state is created here and shared: the body gets it to scroll with,
 * and the progress bar reads its position. A saved text-size factor is shared by the body and the
 * accessibility sheet. The accessibility button sets a saved flag, and while that flag is true the
 * sheet is drawn over the top of the body.
 */
package net.renvivex.android.bo.activity.ui.article.readmode

import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.theme.businessBlue01Color
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.AccessibilityTopSheet
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor

/**
 * The map's keys carry the article and its multimedia, and its values are the component lists.
 * Only the first key and the first value list are used. The map must not be empty, because
 * values.first() throws on an empty map. The color string, when not null, tints the progress bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReadModeUi(
    articleAndRelations: Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>,
    isNight: Boolean,
    articleViewModel: ArticleViewModel,
    color: String?
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Saved with rememberSaveable, so an open sheet stays open after a configuration change such
    // as rotation.
    val showAccessibilitySheet = rememberSaveable { mutableStateOf(false) }
    // The text scale, starting at 1f. The same state object goes to both ReadModeDetailUi and
    // AccessibilityTopSheet, so a change made in the sheet can reach the body.
    val sizeFactor = rememberSaveable { mutableFloatStateOf(1f) }
    // May be null, which is why the analytics fields further down fall back with ?:.
    val multimedia = articleAndRelations.keys.firstOrNull()
    val totalReadingTime = getTotalReadingTime(articleAndRelations.values.first())
    // Picks the string resource by count. 1 and 2 have their own strings, and 3 to 10 use
    // minutes_count. Any other value, including 0, negatives and anything above 10, uses
    // num_minutes. For example, 5 gives minutes_count formatted with 5, and 12 gives num_minutes
    // formatted with 12.
    val time: String = when (totalReadingTime) {
        1 -> stringResource(R.string.num_minute)
        2 -> stringResource(R.string.minutes_2)
        in 3..10 -> stringResource(R.string.minutes_count, totalReadingTime)
        else -> stringResource(R.string.num_minutes, totalReadingTime)
    }
    // The shadow on the top bar drops to 0.dp while the accessibility sheet is open and is 20.dp
    // otherwise.
    Scaffold(
        modifier = Modifier
            .testTag("ReadModeUi")
            .fillMaxSize(),
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = if (showAccessibilitySheet.value) 0.dp else 20.dp,
                        ambientColor = MaterialTheme.colorScheme.scrim
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The back icon finishes the hosting Activity, and the trailing icon only sets
                // showAccessibilitySheet to true.
                TopAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.secondary
                    ),
                    title = {
                        Text(
                            text = time,
                            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.W700,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = p2Typography
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                (context as Activity).finish()
                            },
                            content = {
                                Icon(
                                    imageVector = Icons.Default.ArrowBack,
                                    contentDescription = "arrow back",
                                    tint = MaterialTheme.colorScheme.onSurface
                                )
                            }
                        )
                    },
                    actions = {
                        IconButton(
                            onClick = {
                                showAccessibilitySheet.value = true
                            },
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_accessibility),
                                    contentDescription = "accessibility",
                                    tint = MaterialTheme.colorScheme.onSurface
                                )
                            }
                        )
                    }
                )
                // Progress bar
                val progress = remember(scrollState) {
                    {
                        // maxValue is 0 when the content fits without scrolling. Dividing by it
                        // would give NaN for 0/0, so this branch guards against that.
                        if (scrollState.maxValue > 0) {
                            // The fraction of the scroll range covered. For example, value 300
                            // with maxValue 1200 gives 0.25f, and a fully scrolled page gives 1f.
                            scrollState.value.toFloat() / scrollState.maxValue.toFloat()
                        } else {
                            // No scrollable range counts as no progress.
                            0f
                        }
                    }
                }
                // Progress is passed as a lambda kept by remember(scrollState), so the scroll
                // position is read each time the indicator asks for it. With a butt stroke cap, no
                // gap and an empty stop indicator, the bar draws as one plain strip. A null color
                // falls back to businessBlue01Color.
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .testTag("LinearProgressIndicator")
                        .fillMaxWidth(),
                    color = color?.toComposeColor() ?: businessBlue01Color,
                    trackColor = MaterialTheme.colorScheme.onSecondary,
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.secondary,
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .background(MaterialTheme.colorScheme.secondary),
                contentAlignment = Alignment.TopStart
            ) {
                // Gets the same scrollState that the progress bar reads, so scrolling the body
                // moves the bar.
                ReadModeDetailUi(
                    articleAndRelations = articleAndRelations,
                    scrollState = scrollState,
                    showHero = true,
                    sizeFactor = sizeFactor,
                    articleViewModel = articleViewModel
                )

                // Placed after ReadModeDetailUi inside the Box, so the sheet draws on top of the
                // body at the top centre instead of pushing it down.
                if (showAccessibilitySheet.value) {
                    val modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)

                    // Every track and tick colour is onSecondary, so only the thumb, in onSurface,
                    // stands out.
                    val colors = SliderDefaults.colors(
                        thumbColor = MaterialTheme.colorScheme.onSurface,
                        activeTrackColor = MaterialTheme.colorScheme.onSecondary,
                        activeTickColor = MaterialTheme.colorScheme.onSecondary,
                        inactiveTrackColor = MaterialTheme.colorScheme.onSecondary,
                        inactiveTickColor = MaterialTheme.colorScheme.onSecondary
                    )
                    // Each of these three values becomes an empty string when multimedia, its
                    // article or the field itself is null.
                    val screenName = multimedia?.article?.screenName?:""
                    val gaSection = multimedia?.article?.gaSection?:""
                    val gaSubSection = multimedia?.article?.gaSubSection?:""

                    // Gets the showAccessibilitySheet and sizeFactor state objects themselves, not
                    // their values, so the sheet can change both.
                    AccessibilityTopSheet(
                        modifier,
                        showAccessibilitySheet,
                        sizeFactor,
                        colors,
                        screenName, gaSection, gaSubSection
                    )
                }
            }
        }
    )
}
