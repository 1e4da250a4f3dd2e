/*
 * Shows an author's page: a header with photo, name and a collapsible description, then a paged
 * list of that author's articles. AuthorResultUi collects the view model's paging state and shows
 * a shimmer or an error view for states without data. On LoadData it turns the paging flow into
 * LazyPagingItems and keeps them in remembered state. A second branch on the items' refresh load
 * state then chooses between a shimmer, nothing, or the LazyColumn that holds AuthorResultHeader
 * followed by one AuthorResultItemView per article. The header lays out its description invisibly
 * to learn its full line count, and uses that count to decide whether an expand toggle is shown.
 */
package net.renvivex.android.bo.activity.ui.author

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Image
import net.renvivex.android.bo.activity.commons.data.model.Source
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.opinionBlue06Color
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.AuthorListShimmer
import net.renvivex.android.bo.activity.ui.components.ErrorView
import net.renvivex.android.bo.activity.ui.components.hero.getTheme
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

@Composable
fun AuthorResultUi(
    isNight: Boolean,
    authorViewModel: AuthorViewModel,
    sourceAndImage: SourceAndImage
) {
    // The StateFlow is read through the lifecycle-aware collector, so updates are only picked up
    // while the lifecycle is at least STARTED; `.value` unwraps the current state for the when
    // below.
    val articlesState = authorViewModel.articlesListPaging.collectAsStateWithLifecycle().value
    // Holds the last collected paging items across recompositions; it is cleared whenever
    // articlesState leaves LoadData.
    var articles by remember { mutableStateOf<LazyPagingItems<ArticleAndMultimedia>?>(null) }

    // Every non-data branch resets articles to null, so the second when falls through to its else
    // branch with nothing to draw; EmptyData therefore renders an empty screen, not a message.
    when (articlesState) {
        DataPagingUiStates.EmptyData -> {
            articles = null
        }
        is DataPagingUiStates.Error -> {
            articles = null
            // The retry lambda is empty, so tapping the error view triggers nothing here.
            ErrorView {}
        }
        DataPagingUiStates.IDLE -> {
            articles = null
            AuthorListShimmer()
        }
        is DataPagingUiStates.LoadData -> {
            // collectAsLazyPagingItems is composable and is only called while the state stays
            // LoadData; leaving that state drops the collection from composition.
            articles = articlesState.data.collectAsLazyPagingItems()
        }
    }

    // Reads the paging refresh state, which is separate from the view model state above. A refresh
    // error draws nothing here, because ErrorView only covers the view model's Error state. When
    // articles is null the subject is null and lands in else, where let skips drawing.
    when (articles?.loadState?.refresh) {
        is LoadState.Error -> {}
        LoadState.Loading -> AuthorListShimmer()
        else -> {
            articles?.let {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 20.dp, top = 24.dp, end = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The header is a list item rather than a fixed view, so it scrolls away with
                    // the articles.
                    item {
                        AuthorResultHeader(isNight, sourceAndImage)
                    }
                    item {
                        // This zero-height spacer adds one extra spacedBy gap, giving 16 + 16 =
                        // 32dp between the header and the first article instead of 16dp.
                        Spacer(modifier = Modifier.fillMaxWidth())
                    }
                    // Indexing LazyPagingItems tells the pager which positions are being accessed,
                    // which drives loading of further pages; null entries (not yet loaded) render
                    // nothing.
                    items(it.itemCount) { index ->
                        it[index]?.let { article ->
                            AuthorResultItemView(article, isNight)
                        }
                    }
                }
            }
        }
    }
}

@Suppress("FunctionName")
@Composable
fun AuthorResultHeader(
    isNight: Boolean,
    sourceAndImage: SourceAndImage
) {
    // Number of description lines currently allowed; starts collapsed at two.
    var lineCount by remember { mutableIntStateOf(2) }
    // Full line count reported by the invisible measuring Text; stays 0 until its first layout.
    var maxlines by remember { mutableIntStateOf(0) }
    var expand by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val placeholder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect1X1).res
    val url = sourceAndImage.image?.url1x1

    // Collapsed descriptions show two lines, expanded ones show all measured lines
    LaunchedEffect(expand) {
        lineCount = if (expand) maxlines else 2
    }
    // Box stacks its children, so the transparent measuring Text sits under the visible column and
    // is laid out at full width with no maxLines, which gives the uncollapsed line count.
    Box(
        modifier = Modifier
            .testTag("AuthorResultHeader")
            .fillMaxWidth()
    ) {
        // Here we measure the full number of lines of the description
        Text(
            text = sourceAndImage.source.description,
            style = p1Typography,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(300),
            textAlign = TextAlign.Center,
            modifier = Modifier.alpha(0f),
            onTextLayout = { result ->
                maxlines = result.lineCount
            }
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // url can be null; the same aspect-ratio placeholder is shown while loading and on
            // failure. The border is applied before size and clip, so it outlines the 104dp
            // circle.
            AsyncImage(
                model = ImageRequest
                    .Builder(context)
                    .data(url).build(),
                contentDescription = "img",
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = opinionBlue06Color,
                        shape = CircleShape
                    )
                    .size(104.dp)
                    .clip(CircleShape),
                placeholder = painterResource(id = placeholder),
                error = painterResource(id = placeholder),
                contentScale = ContentScale.Crop
            )
            Text(
                text = sourceAndImage.source.name,
                style = h2Typography,
                color = MaterialTheme.colorScheme.tertiary,
                fontWeight = FontWeight(400)
            )
            // A blank description is not drawn, but the measuring Text above still reports its
            // line count, so the toggle below depends only on maxlines.
            if (sourceAndImage.source.description.isNotBlank()) {
                Text(
                    text = sourceAndImage.source.description,
                    style = p1Typography,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(300),
                    textAlign = TextAlign.Center,
                    maxLines = lineCount,
                    modifier = Modifier.animateContentSize()
                )
            }
            // The toggle is shown only when the full text needs more than the two collapsed lines.
            // With exactly two lines, expanding would change nothing, so no toggle appears.
            if (maxlines > 2) {
                Row(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colorScheme.onBackground,
                            shape = RoundedCornerShape(22.dp)
                        )
                        .padding(
                            start = 12.dp,
                            end = 8.dp,
                            top = 4.dp,
                            bottom = 4.dp
                        )
                        .noRippleClick {
                            // Flipping expand restarts the LaunchedEffect above, which recomputes
                            // lineCount.
                            expand = !expand
                        },
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label text stays the same in both states; only the chevron rotation
                    // below reflects whether the text is expanded.
                    Text(
                        text = stringResource(R.string.alert_more),
                        style = p2Typography,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight(700)
                    )
                    // The chevron is turned 90 degrees when collapsed and 270 degrees when
                    // expanded, so it points in opposite directions for the two states.
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron),
                        contentDescription = "icon",
                        modifier = Modifier.rotate(if (expand) 270f else 90f),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
            HorizontalDivider(
                modifier = Modifier.padding(top = 8.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Composable
fun AuthorResultItemView(
    articleAndMultimedia: ArticleAndMultimedia,
    isNight: Boolean
) {
    // Null when the article has no main section; the section title color then falls back to the
    // theme's surfaceContainer color.
    val theme = articleAndMultimedia.mainSection?.getTheme(isNight)
    val context = LocalContext.current
    val placeholder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect1X1).res
    // Uses the first image's 1:1 URL, or an empty string when there are no images; an empty string
    // hides the thumbnail below.
    val url = articleAndMultimedia.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect1X1) ?: ""
    // Keyed on url, so a different article URL resets imageUrl. Within one URL, the callback
    // passed to resizeUrl can replace the address that is actually requested.
    var imageUrl by remember(url) { mutableStateOf(url) }

    Column(
        modifier = Modifier
            .testTag("AuthorResultItemView")
            .fillMaxWidth()
            .noRippleClick {
                // Tapping anywhere on the row, including the image and date, opens the detail
                // screen for this article's uuid.
                openArticleDetailActivity(context, articleAndMultimedia.article.uuid)
            },
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Without an image the Row holds only the title, and its weight lets it take the full
            // width.
            if (url.isNotBlank()) {
                AsyncImage(
                    model = ImageRequest
                        .Builder(context)
                        .data(imageUrl).build(),
                    contentDescription = "img",
                    modifier = Modifier
                        .size(104.dp)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .clip(RoundedCornerShape(5.dp))
                        .resizeUrl(url) {
                            imageUrl = it
                        },
                    placeholder = painterResource(id = placeholder),
                    error = painterResource(id = placeholder),
                    contentScale = ContentScale.Crop
                )
            }
            // weight(1f) makes the title fill whatever width the optional 104dp thumbnail and 12dp
            // gap leave.
            Text(
                text = articleAndMultimedia.article.title,
                modifier = Modifier.weight(1f),
                style = h3Typography,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(700)
            )
        }
        // SpaceBetween pushes the section title to the left edge and the date to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = articleAndMultimedia.mainSection?.title ?: "",
                style = captionHighlightTypography,
                color = theme?.section?.toComposeColor() ?: MaterialTheme.colorScheme.surfaceContainer,
                fontWeight = FontWeight(700)
            )
            // A missing published date is passed as an empty string; the output pattern is day,
            // month, four-digit year separated by slashes.
            Text(
                text = formatDate(
                    context,
                    articleAndMultimedia.article.publishedDate ?: "",
                    outputFormat = "dd/MM/yyyy"
                ),
                style = captionTypography,
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight(300)
            )
        }
        // Each item ends with its own divider, so the last article in the list is also followed by
        // one.
        HorizontalDivider(
            modifier = Modifier.padding(top = 4.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * IDE preview of the header alone with fixed sample data; the description is long enough that the
 * measured line count can exceed two and show the toggle.
 */
@Preview
@Composable
private fun PreviewAuthorResultHeader() {
    AATheme {
        AuthorResultHeader(
            isNight = false,
            sourceAndImage = SourceAndImage(
                source = Source(name = "Sample Author", description = "ksdflskdf ksdnf sdkfn sdfn skdjfn sdkfns dkfns dkfn skdfn sdkfn skdfn sdk fn"),
                image = Image(
                    0, null, null, null, null, null, null, null, null, null, "", null, null, "",
                    url16x9 = "",
                    url1x1 = "",
                    url3x4 = "",
                    url4x3 = null,
                    url11x3 = null
                )
            )
        )
    }
}
