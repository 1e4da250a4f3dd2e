/*
 * Compose card that observes the view model's beforeGoArticle state, keeps the last loaded
 * ArticleAndMultimedia in remembered state, and draws it as a clickable column with a heading, a
 * 16:9 image with a video duration tag, the section title and the article title. Tapping the card
 * opens the video detail screen with a stream URL and the article metadata. While no data has been
 * held, only a 100dp spacer is drawn. Idle and loading states also draw a shimmer above whatever
 * follows. The preview wraps the card in the app theme with a Hilt-provided view model.
 */
package net.renvivex.android.bo.activity.ui.components.article

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.toArrayList
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.black01Color
import net.renvivex.android.bo.activity.theme.black05Color
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.toDashUrl
import net.renvivex.android.bo.activity.ui.components.MoreArticlesShimmer
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity
import net.renvivex.android.bo.activity.utils.PlaceHolder
import net.renvivex.android.bo.activity.utils.shareUrl

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun BeforeGoComponent(
    isNight: Boolean,
    articleViewModel: ArticleViewModel
) {
    // Placeholder resource depends on night mode and a fixed 16:9 ratio, matching the URL chosen
    // from the first image.
    val defImageRes: Int = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res
    // Collection runs only while the lifecycle is at least STARTED, and each emission recomposes
    // this function.
    val state = articleViewModel.beforeGoArticle.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The remembered holder outlives recompositions, so empty and error states keep the previously
    // loaded data and the card stays visible after a later failure.
    val multimedia = remember { mutableStateOf<ArticleAndMultimedia?>(null) }
    when (val s = state.value) {
        is UIStates.OnLoadData -> {
            // This write happens during composition; with the default structural equality policy,
            // writing an equal value does not trigger another recomposition.
            multimedia.value = s.data
        }

        UIStates.EmptyData -> {}
        is UIStates.OnError -> {}
        // IDLE and Loading draw the shimmer, and the null check below still adds the spacer, or
        // the old card if data was loaded before.
        UIStates.IDLE -> {
            MoreArticlesShimmer()
        }

        UIStates.Loading -> {
            MoreArticlesShimmer()
        }
    }
    if (multimedia.value == null)
        Spacer(modifier = Modifier.size(100.dp))
    else {
        multimedia.value?.let { values ->
            val imageUrl = values.images.firstOrNull()?.let {
                it.autoUrl(ImageAspectRatio.Aspect16X9)
            } ?: ""
            Column(
                modifier = Modifier
                    .testTag("BeforeGoComponent")
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .background(black01Color)
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 130.dp)
                    .run {

                        // Keyed on values and context, so the click lambda is rebuilt only when
                        // the loaded data or the context changes.
                        val onClick = remember(
                            values, context
                        ) {
                            {
                                // If urlHls is null it becomes "", which is blank, so video.url is
                                // used. If video itself is null, both lookups give null and the
                                // URL ends as "". Subtitles become an empty ArrayList when absent,
                                // and publishedDate becomes "". The imageUrl passed here is
                                // url16x9, not the autoUrl value shown in the card.
                                openVideoDetailActivity(
                                    context,
                                    (values.video?.urlHls ?: "").let {
                                        // A null or blank urlHls falls back to video.url, and a
                                        // missing url ends as "". Either URL goes through
                                        // toDashUrl.
                                        it.ifBlank {
                                            values.video?.url
                                        }?.toDashUrl()
                                    } ?: "",
                                    videoTitle =  values.article.title,
                                    section = values.article.gaSection,
                                    subSection = values.article.gaSubSection,
                                    articleUuid = values.article.uuid,
                                    publishedDate = values.article.publishedDate ?: "",
                                    screenName = values.article.screenName,
                                    shortUrl = values.article.shareUrl(),
                                    imageUrl = values.images.firstOrNull()?.url16x9 ?: "",
                                    subtitles = values.video?.subtitles?.toArrayList() ?: arrayListOf()
                                )
                            }
                        }
                        // Placed after both paddings, the click region is the content area inside
                        // them, so taps on the 24dp sides or the 130dp bottom padding are not
                        // handled.
                        this.clickable(onClick = onClick)

                    },
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.title_before_go),
                    color = whiteColor,
                    fontWeight = FontWeight(400),
                    style = h1Typography,
                )

                // The image box is 396dp tall on tablets and 188dp otherwise, and its corners are
                // clipped to a 4dp radius.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .height(
                            if (isTablet())
                                396.dp else 188.dp
                        )
                        .clip(
                            RoundedCornerShape(4.dp)
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Placeholder and error both use the night/day-specific 16:9 resource picked
                    // at the top.
                    AsyncImage(
                        model = ImageRequest
                            .Builder(context)
                            .data(imageUrl).build(),
                        contentDescription = "img",
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(id = defImageRes),
                        error = painterResource(id = defImageRes),
                        contentScale = ContentScale.Crop
                    )
                    // Drawn over the image's bottom end corner; the duration falls back to 0L when
                    // there is no video or no duration.
                    TagVideo(
                        duration = multimedia.value?.video?.duration
                            ?: 0L, modifier = Modifier.align(Alignment.BottomEnd)
                    )
                }

                // Together with the column's 8dp spacedBy on each side, this puts 8 + 4 + 8 = 20dp
                // between the image box and the section title.
                Spacer(modifier = Modifier.size(4.dp))

                // Shows an empty line when there is no main section, so the article title stays in
                // the same slot.
                Text(
                    text = values.mainSection?.title ?: "",
                    fontWeight = FontWeight(300),
                    style = captionHighlightTypography,
                    color = black05Color,
                )
                Text(
                    text = values.article.title,
                    fontWeight = FontWeight(700),
                    style = h3Typography,
                    color = whiteColor,
                )
            }
        }
    }
}


/**
 * Renders at 411x891dp with system UI, which is a phone-sized frame, so the non-tablet 188dp image
 * height applies.
 */
@Preview(
    name = "nexus-6", widthDp = 411, heightDp = 891,
    showSystemUi = true
)
@Composable
fun PreviewBeforeGoComponent() {
    AATheme {
        // Passing true selects the night-mode placeholder resource for the image.
        BeforeGoComponent(true, hiltViewModel())
    }
}
