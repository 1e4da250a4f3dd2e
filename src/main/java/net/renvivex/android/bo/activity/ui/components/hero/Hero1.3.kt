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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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

/**
 * Hero card: a 16:9 image with an optional video tag, an optional kicker strip, then the title
 * between coloured side stripes. Tapping anywhere on the content calls onClick with the article.
 */
@Composable
fun MainHero1Ui(
    dark: Boolean,
    article: ArticleAndMultimedia,
    onClick: (ArticleAndMultimedia) -> Unit
) {

    val ctx = LocalContext.current

    val placeHolder = PlaceHolder.AutoRes(
        darkTheme = dark,
        ratio = ImageAspectRatio.Aspect16X9
    ).res

    // With no images this is an empty string, not null.
    val img = article.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect16X9).orEmpty()

    // Starts as the 16:9 URL. The resizeUrl callback can replace it, and each new value rebuilds
    // the request below.
    var heroImageUrl by remember { mutableStateOf(img) }

    // Clickable comes after the padding, so the 16dp bottom padding is not part of the tap area.
    // The clip comes before the background, so the background gets the rounded corners.
    Column(
        modifier = Modifier
            .testTag("MainHero1Ui")
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(MaterialTheme.colorScheme.background)
            .padding(bottom = 16.dp)
            .clickable { onClick(article) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The box keeps its 16:9 height whether or not the image has loaded, so the content below
        // does not jump.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .semiBorder(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    cornerRadius = 4.dp,
                    OpenSide.Bottom
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // The placeholder and error drawables are the same, so a failed load looks the same as
            // one still in progress.
            AsyncImage(
                model = ImageRequest.Builder(ctx)
                    .data(heroImageUrl)
                    .build(),
                contentDescription = "hero1IMg",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .resizeUrl(img) { heroImageUrl = it },
                placeholder = painterResource(placeHolder),
                error = painterResource(placeHolder),
                onError = { },
                contentScale = ContentScale.Crop
            )

            if (article.showVideoTag()) {
                // A video tag with no video object shows a duration of 0.
                TagVideo(
                    article.video?.duration ?: 0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
        }

        // The strip is drawn only for a non-blank kicker, so the orEmpty below never yields an
        // empty label here.
        if (article.article.kicker.isNullOrBlank().not()) {

            Row(
                modifier = Modifier
                    .background(liveRed01Color)
                    .height(32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    Modifier
                        .width(16.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        Modifier
                            .background(liveRed02Color)
                            .fillMaxWidth()
                            .height(24.dp)
                    )

                    Box(
                        Modifier
                            .background(liveRed03Color)
                            .fillMaxWidth()
                            .height(12.dp)
                    )
                }

                Text(
                    text = article.article.kicker.orEmpty(),
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(12.dp, 0.dp, 16.dp, 0.dp),
                    style = h2Typography,
                    color = whiteColor,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center
                )
            }
        }

        Spacer(modifier = Modifier.size(16.dp))

        // Height of the laid-out title; the side stripes are sized to match it.
        var titleHeightDp by remember { mutableStateOf(0.dp) }

        val density = LocalDensity.current

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The stripes are zero height on the first pass, because titleHeightDp starts at 0.
            // They take the title's height after onTextLayout updates it.
            Column(
                Modifier
                    .width(4.dp)
                    .height(titleHeightDp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The top third and bottom two thirds of the title height; for example, a 60dp
                // title gives 20dp and 40dp.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(titleHeightDp / 3)
                        .background(newsBlue03Blue)
                )

                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(titleHeightDp * 2 / 3)
                        .background(newsBlue04Blue)
                )
            }

            // The weight gives the title all the width left after the two 4dp stripes.
            Text(
                text = article.article.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(12.dp, 0.dp, 12.dp, 0.dp),
                style = h1Typography,
                color = whiteColor,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start,
                onTextLayout = { lr ->
                    titleHeightDp = density.run { lr.size.height.toDp() }
                }
            )

            Box(
                Modifier
                    .width(4.dp)
                    .height(titleHeightDp)
                    .background(liveRed01Color)
            )
        }
    }
}
