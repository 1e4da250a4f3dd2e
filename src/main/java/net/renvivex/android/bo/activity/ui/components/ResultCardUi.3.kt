package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.hero.TitleWithKickerUi
import net.renvivex.android.bo.activity.ui.components.hero.getTheme
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Tablet result row: a 16:9 image on the left and title, subtitle, section and date on the right.
 * A tap anywhere calls onClick, and in edit mode the edit image calls onDeleteClicked.
 */
@Composable
fun ResultCardTabletUi(
    tabletScreen: Boolean,
    episode: EpisodeAndMultimedia,
    innnerPadding: MutableState<Dp> = remember { mutableStateOf(0.dp) },
    showSubTitle: Boolean = true,
    isEditStarted:MutableState<Boolean> = remember { mutableStateOf(false) },
    onDeleteClicked:((EpisodeAndMultimedia)-> Unit) = {},
    onClick: (EpisodeAndMultimedia) -> Unit
) {

    val context  = LocalContext.current
    val placeHolder = PlaceHolder.AutoRes(tabletScreen, ImageAspectRatio.Aspect16X9).res
    // Null when the episode has no images, which leaves url empty so only the placeholder shows.
    val image = (episode.images.firstOrNull() ?:episode.images.firstOrNull())
    val url = image?.autoUrl(ImageAspectRatio.Aspect16X9)?:""
    // Starts from the 16:9 url. Setting it from the resizeUrl callback rebuilds the ImageRequest
    // and reloads the image.
    var imgUrl by remember { mutableStateOf(url) }
    val theme = episode.mainSection?.getTheme(tabletScreen)
    val density = LocalDensity.current

    Row(
        Modifier
            .testTag("ResultCardTabletUi")
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary)
            .clickable{
                onClick(episode)
            },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {

        // The 0.6/0.4 weights share the width left after the 16.dp gap, and the height follows
        // 16:9. For example, 640.dp of width gives 0.6 of 624.dp, about 374.dp, so the box is
        // about 211.dp high. The section color fills the box behind the image, or stays
        // transparent with no theme.
        Box(
            Modifier
                .weight(.6f)
                .aspectRatio(16f/9)
                .background(
                    theme?.section?.toComposeColor() ?: Color.Transparent,RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.TopStart){

            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imgUrl)
                    .build(),
                contentDescription = "IMG",
                modifier = Modifier
                    .fillMaxSize(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .border(1.dp,MaterialTheme.colorScheme.onSurfaceVariant,RoundedCornerShape(4.dp))
                    .resizeUrl(
                        url,
                        remember() {{
                            // The lambda is remembered so resizeUrl gets the same instance on
                            // every recomposition.
                            imgUrl = it
                        }}).onGloballyPositioned{
                        // the text column takes the image's height
                        val height = with(density){
                            // Converts pixels to dp, so 270 px at density 2.0 becomes 135.dp.
                            it.size.height.toDp()
                        }
                        // This state is shared with the caller and read by the text row below, so
                        // each new image height recomposes that row.
                        innnerPadding.value = height
                    },
                placeholder = painterResource(placeHolder),
                error = painterResource(placeHolder),
                contentScale = ContentScale.Crop
            )
            // The badge is drawn only for episodes with a video, and a missing duration reads as
            // 0.
            if(episode.video != null)
                TagVideo(
                    duration = episode.video?.duration ?:0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
        }

        // The height is 0.dp until the image has been laid out once, so the text side appears only
        // after the first measure.
        Row(
            Modifier
                .weight(.4f)
                .height(innnerPadding.value),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Column(
                Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                TitleWithKickerUi(
                    episode,
                    maxLine = 2,
                    tabletScreen = tabletScreen)

                // The subtitle is skipped when it is hidden by the caller or is null or blank.
                if(showSubTitle && !episode.episode.subtitle.isNullOrBlank()){
                    Text(
                        text = episode.episode.subtitle ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.W300,
                        textAlign = TextAlign.Start,
                        style = captionHighlightTypography)
                }
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // Without a section theme, the title uses surfaceContainer instead of the
                    // section color.
                    Text(text = episode.mainSection?.title ?: "",
                        color =  theme?.section?.toComposeColor() ?: MaterialTheme.colorScheme.surfaceContainer,
                        fontWeight = FontWeight.W700,
                        style = captionHighlightTypography )
                    Text(
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        text = formatDate( context,
                        time = episode.episode.publishedDate, format = "dd MMMM,YYYY",
                        local = stringResource(R.string.app_lang)),
                        fontWeight = FontWeight.W300,
                        style = captionTypography
                    )
                }

            }
            // The edit image appears only while isEditStarted is true and has no ripple on tap.
            if(isEditStarted.value)
                Image(
                    painter = painterResource(R.drawable.edit_button),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp)
                        .noRippleClick {
                            onDeleteClicked(episode)
                        },
                    contentDescription = "delete")
        }
    }
}
