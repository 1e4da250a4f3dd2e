/*
 * Holds two Compose previews that nothing in the file calls. The first draws VideoItemView with a
 * hand-built article, image and video inside AATheme. The second draws mediaListingComponent over
 * three default ArticleAndMultimedia items in a two-column LazyVerticalGrid. Neither preview reads
 * a view model or repository: all data is either literal or comes from constructor defaults, so
 * what appears depends only on the components and those values.
 */
package net.renvivex.android.bo.activity.ui.apptv.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Image
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.Video
import net.renvivex.android.bo.activity.commons.data.model.VodSectionComponentType
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.ui.components.heroVodButtonComponent
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Preview of a single video card. The sample title is in Arabic script and the description holds
 * escaped quotes and a trailing zero-width non-joiner, so the card's handling of right-to-left and
 * unusual text can be checked by eye.
 */
@Preview
@Composable
private fun PreviewVideoItemView() {
    AATheme {
        // The sample fills only some constructor parameters and leaves the rest at their defaults.
        // isNight is false, and the video has duration 0 with an empty videosources list, so it
        // has no playable source. onProgramClick ignores clicks, which keeps the preview static.
        VideoItemView(isNight = false, ArticleAndMultimedia(
            article = Article(
                id = "71407",
                title = "أمريكي يموت في تنزانيا بعد السباحة في النهر مع تماسيح",
                description = "Elephant - baby juveniles form\"pods\" while older adults form family \"herds.\" By the age of 10, male youngsters will have wandered off to join other\"bachelor\" herds with other young and old males.\u200C",
                publishedDate = "2023-07-18T01:07:39.624+0300",
            ),
            images = listOf(Image(
                id = "71407",
                name = "Image 1",
                url = "https://media.example/images/2023/07/17/sample.JPG",
                crops = "Desktop:16:9:1920:1080:660:683:1409:792:0.633:0.383:0.411 Mobile:2:3:1280:1920:428:802:1501:1075:1.167:0.435:0.423 Desktop/arabyet:16:9:1920:1080:640:690:1411:794:0.646:0.383:0.414 Logo rendition:5:4:800:640:0:0:799:639:0.459:0.000:0.000:Banner rendition:1125:313:1125:313:500:518:623:418:0.658:0.144:0.555:PWA rendition:2:1:1280:640:1:152:1279:487:0.389:0.237:0.161:app:0.417:1:1920:1152:466:799:1228:988:0.633:0.681:0.218:app/app_history:1:1:864:864:0:0:863:863:0.392:0.000:0.000",
                alt = ""
            )),
            video = Video(
                id = "14406013R12735v5",
                name = "رضيع يولد أخضر اللون",
                type = "video",
                duration = 0L,
                videosources = listOf(),
                publisheddate = "2023-07-18T01:07:39.624+0300",
            )
        ), onProgramClick = {})
    }
}

/**
 * Preview of the media listing section. It is called from the grid's content lambda, which is not
 * composable and only accepts item-building calls, so it cannot sit directly in a composable body.
 */
@Preview
@Composable
private fun PreviewMedia() {
    AATheme {
        // Two fixed columns match the phone span of 2 passed below (isTablet = false).
        LazyVerticalGrid(columns = GridCells.Fixed(2)) {
            // SectionComponent() and the three ArticleAndMultimedia() items use only their
            // constructor defaults, so the preview shows the listing's layout without real
            // content. The trailing click lambda is empty.
            mediaListingComponent(
                false,
                false,
                SectionComponent(),
                listOf(ArticleAndMultimedia(), ArticleAndMultimedia(), ArticleAndMultimedia())
            ) {

            }
        }
    }
}
