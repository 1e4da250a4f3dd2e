/*
 * Renders the top of an article detail screen: the kicker chip, title, subtitle, hero image or
 * image gallery, a row of locations, and the source block with publish and update dates.
 * ArticleHeroComponent treats the first key of the map it gets as the article, collects locations
 * from the view model, and passes both to the other composables. A tablet check chooses between a
 * side-by-side source and date row and a stacked phone layout. Image taps open a video player, a
 * YouTube player or the image gallery, and opening the gallery also sends an analytics event.
 * SingleImageComponent keeps its image URL in remembered state that starts empty and is set by the
 * resizeUrl callback.
 */
package net.renvivex.android.bo.activity.ui.components.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import com.clevertap.android.sdk.isNotNullAndBlank

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.Location
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.commons.utils.formattingDate
import net.renvivex.android.bo.activity.commons.utils.toArrayList
import net.renvivex.android.bo.activity.theme.businessBlue01Color
import net.renvivex.android.bo.activity.theme.businessBlue03Color
import net.renvivex.android.bo.activity.theme.businessBlue04Color
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.extraLargeHeading
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.author.openAuthorResultsActivity
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.components.openYoutubePlayerActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.commons.utils.toDashUrl
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.ui.components.hero.getTheme
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.ui.components.opinion.SourceHeroWithImage
import net.renvivex.android.bo.activity.ui.image.MultiImageComponent
import net.renvivex.android.bo.activity.ui.image.openImageGalleryActivity
import net.renvivex.android.bo.activity.ui.search.tag.openSearchTagActivity
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity
import net.renvivex.android.bo.activity.utils.PlaceHolder
import net.renvivex.android.bo.activity.utils.shareUrl

/**
 * Only the map's keys are read here and the component lists in its values are ignored. compact
 * hides both the kicker and the hero image, but the title, subtitle, locations and source block
 * still show.
 */
@Composable
fun ArticleHeroComponent(
    isNight: Boolean,
    articleAndRelations: Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>,
    heroRatio: Float,
    articleViewModel: ArticleViewModel,
    compact: Boolean = false,
) {
    // Which key comes first depends on the map's iteration order. For an empty map this is null,
    // which hides the header, image and source blocks, but the locations row still renders.
    val multimedia = articleAndRelations.keys.firstOrNull()
    // Collects only while the lifecycle is at least STARTED. Each new list recomposes this
    // component, which updates both the locations row and the noLocations flags below.
    val locations by articleViewModel.articleLocations.collectAsStateWithLifecycle()
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
    ) {
        if (multimedia != null) {
            ArticleDetailsHeader(compact = compact,
                isNight = isNight,
                articleAndMultimedia = multimedia,
                heroRatio = heroRatio
            )
        }
        // Needs at least one image, so ArticleHeaderImage and SingleImageComponent never get an
        // empty list from this caller.
        if (!compact && multimedia != null && multimedia.images.isNotEmpty())
            ArticleHeaderImage(isNight = isNight, articleAndRelations = multimedia)

        // When the list is empty this emits no layout node, so the Column's 24dp spacing is not
        // added for it.
        LocationsUi(locations = locations)

        // Both branches get noLocations from the same list, so the divider above the source block
        // appears only when the locations row is shown.
        if (isTablet()) {
            if (multimedia != null) {
                ArticleSourceUiTablet(
                    articleAndMultimedia = multimedia,
                    isNight = isNight,
                    noLocations = locations.isEmpty()
                )
            }
        } else {
            if (multimedia != null) {
                ArticleSourceUi(isNight = isNight,articleAndMultimedia = multimedia, noLocations = locations.isEmpty())
            }
        }

    }

}

/**
 * Lays out the kicker (skipped when compact), the title, and an optional subtitle with a colored
 * accent bar, inside 24dp side padding. A null title shows as an empty Text.
 */
@Composable
fun ArticleDetailsHeader(
    isNight: Boolean,
    articleAndMultimedia: ArticleAndMultimedia,
    heroRatio: Float,
    compact: Boolean
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        modifier = Modifier
            .testTag("ArticleDetailsHeader")
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp)
    ) {
        if (!compact)
            ArticleKicker(isNight = isNight,articleAndMultimedia = articleAndMultimedia)
        // color is null when mainSection, its theme or the theme's section color is missing. In
        // that case the accent bar falls back to businessBlue01Color.
        val theme = articleAndMultimedia.mainSection?.getTheme(isNight)
        val color = theme?.section?.toComposeColor()
        Text(
            text = articleAndMultimedia.article.title ?: "",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(700),
            style = extraLargeHeading
        )
        // A null or blank subtitle hides the accent bar too, because both sit inside this inner
        // Column.
        if (!articleAndMultimedia.article.subtitle.isNullOrBlank()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // A 120x4dp bar rounded only on the top-end and bottom-start corners, drawn 8dp
                // above the subtitle.
                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .height(4.dp)
                        .background(
                            color = color ?: businessBlue01Color,
                            shape = RoundedCornerShape(topEnd = 100.dp, bottomStart = 100.dp)
                        )
                )
                Text(
                    text = articleAndMultimedia.article.subtitle ?: "",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(400),
                    style = h2Typography
                )
            }
        }

    }
}

/**
 * Shows the locations as a horizontally scrolling row with 16dp gaps. Each entry is drawn by
 * LocationsUiItem.
 */
@Composable
fun LocationsUi(locations:List<Location>) {
    if (locations.isNotEmpty())
        LazyRow(
            modifier = Modifier
                .testTag("LocationsUi")
                .padding(start = 8.dp, end = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(locations) { location ->
                LocationsUiItem(location)
            }
        }
}

/**
 * Tablet variant: the sources take the left side and the two dates stack right-aligned on the
 * right, with dividers above and below the block.
 */
@Composable
fun ArticleSourceUiTablet(
    articleAndMultimedia: ArticleAndMultimedia,
    isNight: Boolean,
    noLocations: Boolean
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // The top divider appears only when there are locations, but the bottom divider at the end
        // is always drawn.
        if (!noLocations)
            HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Row measures its unweighted children first, so the date column gets its natural
            // width and the sources box fills what is left.
            Box(
                modifier = Modifier
                    .weight(1f)
            ) {
                // Tapping a source opens the author results screen for that source's uuid.
                SourceHeroWithImage(
                    isNight = isNight,
                    sources = articleAndMultimedia.sources,
                    onClick = {
                        context.openAuthorResultsActivity(
                            it.source.uuid
                        )
                    })
            }


            Column() {
                // The formatted date is the format argument of the txt_publishing_date string. A
                // null publishedDate is passed to formattingDate as an empty string, and the
                // app_lang resource is passed as the language.
                Text(
                    text = stringResource(
                        id = R.string.txt_publishing_date,
                        formattingDate(articleAndMultimedia.article.publishedDate ?: "",
                            outputFormat = "EEEE - HH:mm - dd MMMM YYYY ",
                            language = stringResource(id = R.string.app_lang)
                        )
                    ),
                    modifier = Modifier.align(Alignment.End),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    fontWeight = FontWeight(300),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = captionTypography
                )
                // Same as the line above but for updatedDate and txt_update_date, right-aligned
                // and cut to one line with an ellipsis.
                Text(
                    text = stringResource(
                        id = R.string.txt_update_date,
                        formattingDate(articleAndMultimedia.article.updatedDate ?: "",
                            outputFormat = "EEEE - HH:mm - dd MMMM YYYY ",
                            language = stringResource(id = R.string.app_lang)
                        )
                    ),
                    modifier = Modifier.align(Alignment.End),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    fontWeight = FontWeight(300),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = captionTypography
                )
            }
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
    }

}

/**
 * Phone variant of ArticleSourceUiTablet: the sources and the two date lines are stacked in one
 * left-aligned column, with the same divider rules.
 */
@Composable
fun ArticleSourceUi(
    isNight: Boolean,
    articleAndMultimedia: ArticleAndMultimedia,
    noLocations: Boolean
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .testTag("ArticleSourceUi")
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (!noLocations)
            HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
        SourceHeroWithImage(
            isNight = isNight,
            sources = articleAndMultimedia.sources,
            onClick = { context.openAuthorResultsActivity(it.source.uuid) })
        // Formats the date with the same pattern and language as the tablet layout. It stays on
        // one line and is ellipsized if too long.
        Text(
            text = stringResource(
                id = R.string.txt_publishing_date,
                formattingDate(articleAndMultimedia.article.publishedDate ?: "",
                    outputFormat = "EEEE - HH:mm - dd MMMM YYYY ",
                    language = stringResource(id = R.string.app_lang)
                )
            ),
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight(300),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = captionTypography
        )
        Text(
            text = stringResource(
                id = R.string.txt_update_date,
                formattingDate(articleAndMultimedia.article.updatedDate ?: "",
                    outputFormat = "EEEE - HH:mm - dd MMMM YYYY ",
                    language = stringResource(id = R.string.app_lang)
                )
            ),
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight(300),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = captionTypography
        )
        HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * More than one image shows the MultiImageComponent gallery. Exactly one image (and zero, if
 * another caller passes it) goes to SingleImageComponent.
 */
@Composable
fun ArticleHeaderImage(
    isNight: Boolean,
    articleAndRelations: ArticleAndMultimedia
) {
    val context = LocalContext.current
    val trackers = LocalAnalyticsTracker.current
    Column(

        modifier = Modifier
            .testTag("ArticleHeaderImage")
            .fillMaxWidth()
    ) {
        if (articleAndRelations.images.size > 1)
            // The images passed to onExpandClick are ignored. The gallery is opened by article
            // uuid, and the analytics event is tracked after the activity is started.
            MultiImageComponent(isDark = isNight,
                images = articleAndRelations.images, ratio = ImageAspectRatio.Aspect16X9,
                scale = ContentScale.Crop,
                onExpandClick = { images ->
                    openImageGalleryActivity(
                        context = context,
                        articleId = articleAndRelations.article.uuid
                    )
                    trackers.trackEvent(
                        GoogleAnalyticsEvent.PushArticleEvent(
                            screenName = articleAndRelations.article.screenName,
                            eventAction = "expand",
                            eventLabel = articleAndRelations.article.screenName,
                            section = articleAndRelations.article.gaSection,
                            subSection = articleAndRelations.article.gaSubSection,
                            articleId = articleAndRelations.article.uuid,
                            articlePubDate = articleAndRelations.article.publishedDate ?: "",
                            eventName = "expand",
                            customPlatform = "android mobile app",
                            eventCategory = "images"
                        )
                    )
                }
            )
        else
            SingleImageComponent(isNight = isNight, articleAndRelations = articleAndRelations)
    }
}

/**
 * Draws a tappable 16:9 hero image with an optional video tag, and a caption strip below it.
 */
@Composable
fun SingleImageComponent(
    isNight: Boolean,
    articleAndRelations: ArticleAndMultimedia
) {
    // The placeholder depends on whether night mode is on and is sized for 16:9. It
    // doubles as the error image.
    val imagePlaceHolder =
        PlaceHolder.AutoRes(isDark = isNight, ratio = ImageAspectRatio.Aspect16X9).res
    val context = LocalContext.current
    // Falls back to an empty string when there is no image. This is the URL handed to resizeUrl,
    // not the one given directly to the request.
    val imageUrl = articleAndRelations.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect16X9) ?: ""
    // Starts empty, so the first request has no data and shows the placeholder. It is replaced
    // whenever the resizeUrl callback passes a new value, and that triggers a new request.
    var image by remember {
        mutableStateOf("")
    }
    Box(
        modifier = Modifier
            .testTag("SingleImageComponent")
            .fillMaxWidth()
            .aspectRatio(16 / 9f)
            .noRippleClick(onClick = {

                if (articleAndRelations.video != null)
                    openVideoDetailActivity(
                        context = context,
                        videoUrl = articleAndRelations.video?.urlHls
                            ?.ifBlank { articleAndRelations.video?.url }
                            ?.toDashUrl() ?: "",
                        videoTitle = articleAndRelations.article.title,
                        section = articleAndRelations.article.gaSection,
                        subSection = articleAndRelations.article.gaSubSection,
                        articleUuid = articleAndRelations.article.uuid,
                        publishedDate = articleAndRelations.article.publishedDate ?: "",
                        screenName = articleAndRelations.article.screenName,
                        shortUrl = articleAndRelations.article.shareUrl(),
                        isArticleDetails = true,
                        imageUrl = articleAndRelations.images.firstOrNull()?.url16x9 ?: "",
                        subtitles = articleAndRelations.video?.subtitles?.toArrayList() ?: arrayListOf<VideoSubtitle>()
                    )

                else if (articleAndRelations.article.youtubeId.isNotNullAndBlank())
                    openYoutubePlayerActivity(context = context, articleAndRelations.article.youtubeId)
            })) {
        // Crop fills the 16:9 box. The same placeholder resource shows while loading and on error.
        AsyncImage(
            model = ImageRequest.Builder(context).data(image).build(),
            contentDescription = "img",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16 / 9f)
                .resizeUrl(imageUrl) { image = it },
            placeholder = painterResource(id = imagePlaceHolder),
            error = painterResource(id = imagePlaceHolder),
            contentScale = ContentScale.Crop
        )
        // The tag shows for either a video or a YouTube id. With only a YouTube id, the duration
        // passed is 0.
        if (articleAndRelations.video != null || articleAndRelations.article.youtubeId.isNotNullAndBlank())
                TagVideo(
                    articleAndRelations.video?.duration ?: 0,
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
    }
    // The caption strip is drawn below the image box, not over it, and only for a non-null,
    // non-blank caption.
    articleAndRelations.article.caption?.let {
        if (it.isNotBlank()) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.onBackground)
                    .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 10.dp)
            ) {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    fontWeight = FontWeight(300),
                    style = captionTypography
                )
            }
        }
    }
}

/**
 * Draws the kicker as a clickable chip: a two-color strip on the left and the kicker text on the
 * right, 32dp high with 4dp rounded corners. Nothing is drawn for a null or blank kicker.
 */
@Composable
fun ArticleKicker(isNight: Boolean,articleAndMultimedia: ArticleAndMultimedia) {
    val theme = articleAndMultimedia.mainSection?.getTheme(isNight)
    val context = LocalContext.current
    articleAndMultimedia.article.kicker?.let {
        if (it.isNotBlank()) {
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .testTag("ArticleKicker")
                    .height(32.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(MaterialTheme.colorScheme.onBackground)
                    .noRippleClick(onClick = {
                        articleAndMultimedia.article.gaSection
                        openSearchTagActivity(context,
                            articleAndMultimedia.article.kicker ?: "",
                            "KICKER",
                            kicker3 = theme?.kicker3,
                            kicker2 = theme?.kicker2)
                    })
            ) {
                Column(
                    modifier = Modifier
                        .width(16.dp)
                        .fillMaxHeight()
                ) {
                    // The upper block uses the theme's kicker3 color and the lower one uses
                    // kicker2, falling back to businessBlue04Color and businessBlue03Color. The
                    // row's clip cuts anything that goes past the chip's rounded bounds.
                    Box(
                        modifier = Modifier
                            .background(color = theme?.kicker3?.toComposeColor() ?: businessBlue04Color)
                            .fillMaxWidth()
                            .height(24.dp)
                    )
                    Box(
                        modifier = Modifier
                            .background(color = theme?.kicker2?.toComposeColor() ?: businessBlue03Color)
                            .fillMaxWidth()
                            .height(12.dp)
                    )
                }

                // The text fills the chip's height with 12dp padding on the left and 16dp on the
                // right, so the chip's width follows the kicker's length.
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 12.dp, end = 16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                    style = h2Typography
                )

            }

        }
    }
}
