package net.renvivex.android.bo.activity.ui.components.hero

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.liveRed02Color
import net.renvivex.android.bo.activity.theme.liveRed03Color
import net.renvivex.android.bo.activity.theme.newsBlue03Blue
import net.renvivex.android.bo.activity.theme.newsBlue04Blue
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.OpenSide
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.semiBorder
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.utils.PlaceHolder

@Composable
fun MainHero1TabletUi(
    tablet: Boolean,
    article: ArticleAndMultimedia,
    onClick: (ArticleAndMultimedia) -> Unit,
) {
    val context = LocalContext.current
    // The placeholder uses the same 16:9 ratio as the requested image, so it fills the box the
    // same way.
    val defaultPlaceHolder = PlaceHolder.AutoRes(tablet, ImageAspectRatio.Aspect16X9).res
    val image = article.images.firstOrNull()
    // With no image, img is an empty string, and the request falls back to the shared placeholder
    // painter on error.
    val img = image?.autoUrl(ImageAspectRatio.Aspect16X9) ?: ""
    // The state starts from the size-specific URL, and the resizeUrl callback below can replace
    // it. It is remembered without keys, so a later value of img does not reset it.
    var imageUrl by remember { mutableStateOf(img) }
    val density = LocalDensity.current
    // This stays 0.dp until the image box is first positioned, so the text column is zero-height
    // for one frame and then recomposes at the measured height.
    var imageHeightDp by remember { mutableStateOf(0.dp) }

    Row(
        modifier = Modifier
            .testTag("MainHero1TabletUi")
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = remember(onClick, article) { { onClick(article) } }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Row weights are taken relative to their sum (0.97), so the two children still fill the
        // width. At 970dp, the image gets 610dp and the text column gets 360dp.
        Box(
            modifier = Modifier
                .weight(0.61f)
                .aspectRatio(16f / 9f)
                .onGloballyPositioned { coordinates ->
                    imageHeightDp = with(density) { coordinates.size.height.toDp() }
                }
                .semiBorder(
                    1.dp,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    4.dp,
                    OpenSide.Left
                ),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build(),
                contentDescription = "hero1IMg",
                modifier = Modifier
                    .fillMaxSize()
                    .resizeUrl(
                        img,
                        remember { { imageUrl = it } }
                    ),
                placeholder = painterResource(defaultPlaceHolder),
                error = painterResource(defaultPlaceHolder),
                contentScale = ContentScale.Crop
            )
            // A missing video gives a duration of 0 to TagVideo.
            if (article.showVideoTag()) {
                TagVideo(
                    duration = article.video?.duration ?: 0,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }

        }
        // The text column takes the height measured for the image.
        Column(
            modifier = Modifier
                .weight(0.36f)
                .height(imageHeightDp)
                .background(MaterialTheme.colorScheme.background)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The kicker row is skipped for null or blank kickers, so orEmpty below never yields
            // text for an empty row.
            if (!article.article.kicker.isNullOrBlank()) {
                Row(
                    modifier = Modifier
                        .background(liveRed01Color)
                        .height(32.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // This strip stacks 24dp and 12dp blocks inside the 32dp-high kicker row.
                    Column(
                        modifier = Modifier
                            .width(16.dp)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .background(liveRed02Color)
                                .fillMaxWidth()
                                .height(24.dp)
                        )
                        Box(
                            modifier = Modifier
                                .background(liveRed03Color)
                                .fillMaxWidth()
                                .height(12.dp)
                        )
                    }
                    Text(
                        text = article.article.kicker.orEmpty(),
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = 12.dp, end = 16.dp),
                        color = whiteColor,
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = h2Typography
                    )
                }
            }

            Spacer(Modifier.size(16.dp))
            // This shadows the outer imageHeightDp and density. It holds the title's laid-out
            // height, not the image's, and drives the two side bars.
            var imageHeightDp by remember { mutableStateOf(0.dp) }
            val density = LocalDensity.current
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // This bar tracks the title height, split one third and two thirds. A 90dp title
                // gives a 30dp blue03 segment over a 60dp blue04 segment.
                Column(
                    modifier = Modifier
                        .width(4.dp)
                        .height(imageHeightDp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(imageHeightDp / 3)
                            .background(newsBlue03Blue)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((imageHeightDp * 2) / 3)
                            .background(newsBlue04Blue)
                    )
                }
                // This reports the measured text height back to imageHeightDp. The lambda is
                // remembered per density, so it is rebuilt only when density changes.
                Text(
                    text = article.article.title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp, end = 12.dp),
                    color = whiteColor,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    onTextLayout = remember(density) {
                        { textLayoutResult ->
                            imageHeightDp = with(density) { textLayoutResult.size.height.toDp() }
                        }
                    },
                    style = h1Typography
                )
                // The trailing red bar uses the same measured title height as the blue bar on the
                // leading side.
                Box(
                    modifier = Modifier
                        .width(4.dp)
                        .height(imageHeightDp)
                        .background(liveRed01Color)
                )
            }
        }
    }
}
