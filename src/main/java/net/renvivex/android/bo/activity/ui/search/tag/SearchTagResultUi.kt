/*
 * Renders paged search results as one lazy column. It holds a header with the query, a result
 * count, a card per loaded article, and a trailing spacer. The header is styled by SearchType: a
 * location row with an icon, a kicker chip, or large plain text. Scrolling writes to the caller's
 * showTitle flag, which lets the hosting top bar show the title once the header leaves view.
 * ResultKicker also serves as navigation, since tapping the chip opens a new SearchTagActivity for
 * that kicker.
 */
package net.renvivex.android.bo.activity.ui.search.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.theme.businessBlue03Color
import net.renvivex.android.bo.activity.theme.businessBlue04Color
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.ui.commons.utils.SearchType
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.ResultCardTabletUi
import net.renvivex.android.bo.activity.ui.components.ResultCardUi
import net.renvivex.android.bo.activity.ui.components.onArticleClick
import net.renvivex.android.bo.activity.ui.search.SearchViewModel

private val spacerItemLambda: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.size(20.dp))
}


/**
 * color1 and color2 are color strings converted by toComposeColor. When either is null, the
 * matching bar falls back to businessBlue04Color or businessBlue03Color.
 */
@Composable
fun ResultKicker(kicker: String, color1: String?, color2: String?) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.testTag("ArticleKicker")
            .height(32.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(MaterialTheme.colorScheme.onBackground)
            .noRippleClick {
                // No colors are passed on, so the chip in the screen this opens shows both
                // fallback blues. "KICKER" parses to SearchType.KICKER on the other side.
                openSearchTagActivity(context, kicker, "KICKER")
            },
    ) {
        // The two stacked boxes are 24dp and 12dp tall, 36dp in total, inside a 32dp row. The
        // row's clip cuts the lower bar to 8dp visible.
        Column(Modifier.width(16.dp).fillMaxHeight()) {
            Box(modifier = Modifier.background(color1?.toComposeColor() ?: businessBlue04Color).fillMaxWidth().height(24.dp))
            Box(modifier = Modifier.background(color2?.toComposeColor() ?: businessBlue03Color).fillMaxWidth().height(12.dp))
        }
        Text(
            text = kicker,
            modifier = Modifier.fillMaxHeight()
                .padding(start = 12.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            style = h2Typography
        )
    }
}

@Composable
fun SearchTagResultUi(
    isNight: Boolean,
    searchViewModel: SearchViewModel,
    tag: String,
    data: LazyPagingItems<ArticleAndMultimedia>,
    showTitle: MutableState<Boolean>,
    searchType: SearchType,
    kicker3: String?,
    kicker2: String?
) {
    val context = LocalContext.current
    // The total comes from the view model. SearchTagScreen seeds it from the loaded item count
    // when it is still 0.
    val total = searchViewModel.totalResult.collectAsStateWithLifecycle().value

    val scrollState = rememberLazyListState()
    // Keyed on the list state, so the collector starts once for this list. snapshotFlow emits only
    // when the index changes: index 0 sets showTitle to false, and index 1 or more sets it to
    // true.
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.firstVisibleItemIndex }.collect { first ->
            showTitle.value = first > 0
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize()
            .padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        state = scrollState
    ) {
        // Title Name And Count Search Result
        item {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 20.dp)
            ) {
                // For KICKER, kicker3 becomes the top color bar and kicker2 the bottom one.
                when (searchType) {
                    // Title Location
                    SearchType.LOCATION -> {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_geolocation),
                                contentDescription = "location_icon",
                                tint = MaterialTheme.colorScheme.onSurface
                            )
                            Text(
                                text = tag,
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight(500),
                                style = p1Typography
                            )
                        }
                    }
                    SearchType.KICKER -> {
                        ResultKicker(tag, kicker3, kicker2)
                    }
                    else -> {
                        Text(
                            text = tag,
                            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight(500),
                            style = h1Typography
                        )
                    }
                }
                // The total fills the format argument of search_result_count.
                Text(
                    text = stringResource(if (total in 3..9) R.string.search_result_count else R.string.search_result_count, total),
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    fontWeight = FontWeight(300),
                    style = captionTypography
                )
            }
        }

        // Reading data[index] tells the pager which item is being accessed, which is what triggers
        // loading of further pages. Placeholder null entries render nothing.
        items(data.itemCount) { index ->
            data[index]?.let { articleAndMultimedia ->
                if (isTablet()) {
                    ResultCardTabletUi(isNight, articleAndMultimedia) {
                        onArticleClick(context, it)
                    }
                } else {
                    ResultCardUi(isNight, articleAndMultimedia, false) {
                        onArticleClick(context, it)
                    }
                }
            }
        }

        item {
            // With the column's 16dp item spacing, this leaves 32dp below the last card.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
