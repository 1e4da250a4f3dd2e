/*
 * Renders a tappable red card for one article: a continuous-coverage header, the title, an
 * optional subtitle beside a white bar, the main section title, and a 16:9 image inside a grey
 * frame. The title reports its laid-out height into remembered state, and the divider reads that
 * state, so the divider is 0dp on the first pass and takes the title's height on the recomposition
 * that follows. A tap on the card passes the same article back through onCLick.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.theme.extraLargeHeading
import net.renvivex.android.bo.activity.theme.grey02Color
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.utils.PlaceHolder

@Composable
fun SpecialCoverageComponent(
    isLarge: Boolean,
    article: ArticleAndRelations,
    onCLick: (ArticleAndRelations) -> Unit,
) {

    val context = LocalContext.current
    // Picks a placeholder drawable by card size and the 16:9 ratio; this one id is used for both
    // the loading and the error painter.
    val placeHolder = PlaceHolder.AutoRes(
        isLarge, ImageAspectRatio.Aspect16X9
    ).res

    // Only the first image is used, requested at 16:9; with no images or no URL the value falls
    // back to orEmpty.
    val image: String =
        article.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect16X9).orEmpty()

    // measured height of the title, applied to the divider beside the subtitle
    val height: MutableState<Dp> = remember { mutableStateOf(value = 0.dp) }
    // Needed because TextLayoutResult reports size in pixels, while the divider height is kept in
    // Dp.
    val density = LocalDensity.current

    // Modifier order matters: the outer 20dp padding sits outside the background, so it acts as a
    // margin; background and clip share the 4dp shape; the inner 16dp padding has no bottom, so
    // the image frame reaches the card's lower edge. The click comes after that inner padding in
    // the chain.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .testTag(tag = "SpecialCoverageComponent")
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .background(color = liveRed01Color, shape = RoundedCornerShape(4.dp))
            .clip(shape = RoundedCornerShape(4.dp))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .noRippleClick(onClick = { onCLick(article) })) {

        ContinuousCoverageUi(
            modifier = Modifier.fillMaxWidth(),
            date = article.article.updatedDate,
        )

        // onTextLayout runs on each layout of the title and writes to height, which recomposes the
        // Row below.
        Text(
            text = article.article.title,
            style = extraLargeHeading,
            color = whiteColor,
            fontWeight = FontWeight(700),
            onTextLayout = { textLayoutResult ->
                height.value = with(density) {
                    // For example, a 96px-tall title at density 3 gives 32dp.
                    textLayoutResult.size.height.toDp()
                }
            },
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {

            // Its height tracks the title, not the subtitle, so a subtitle longer than the title
            // overflows the bar. The clip rounds only the top-end and bottom-start corners of the
            // 4dp bar.
            VerticalDivider(
                modifier = Modifier
                    .height(height.value)
                    .clip(shape = RoundedCornerShape(topEnd = 4.dp, bottomStart = 4.dp)),
                thickness = 4.dp,
                color = whiteColor
            )

            // A null or blank subtitle skips the Text, but the divider is still drawn.
            article.article.subtitle?.let { subtitle ->
                if (subtitle.isNotBlank()) {
                    Text(
                        text = article.article.subtitle ?: "",
                        style = h1Typography,
                        color = whiteColor,
                        fontWeight = FontWeight(400)
                    )
                }
            }
        }

        // With no main section this still emits a Text with empty content rather than omitting it.
        Text(
            text = article.mainSection?.title.orEmpty(),
            style = h3Typography,
            color = whiteColor,
            fontWeight = FontWeight(700)
        )

        // Frame box: the 9dp top padding adds to the 8dp column spacing, and the 16:9 ratio is
        // taken from the full width. The grey fill plus the 5dp inner padding at the end leaves a
        // grey border around the image's top and sides.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 9.dp)
                .aspectRatio(ratio = 16f / 9f)
                .background(
                    color = grey02Color,
                    shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                )
                .drawBehind {
                    // Matches the 4dp corners of the background shape, so the stroked arcs follow
                    // the filled corners.
                    val cornerRadius = 4.dp.toPx()
                    // Strokes are centred on their path, so 2.5dp of each line falls outside the
                    // box bounds and the 2.5dp inside it overlaps the fill.
                    val strokeWidth = 5.dp.toPx()
                    val width = size.width
                    val height = size.height

                    // Draw left line
                    drawLine(
                        color = grey02Color,
                        start = Offset(0f, height),
                        end = Offset(0f, cornerRadius),
                        strokeWidth = strokeWidth
                    )

                    // Top-left quarter circle from 180° through 90° inside a 2r square at the
                    // origin. It meets the left line at y = r and the top line at x = r; at
                    // density 2, r = 8px and the square is 16×16px.
                    drawArc(
                        color = grey02Color,
                        startAngle = 180f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = Offset.Zero,
                        size = Size(cornerRadius * 2, cornerRadius * 2),
                        style = Stroke(strokeWidth)
                    )

                    // The top edge runs only between the two arcs, from x = r to width − r.
                    drawLine(
                        color = grey02Color,
                        start = Offset(cornerRadius, 0f),
                        end = Offset(width - cornerRadius, 0f),
                        strokeWidth = strokeWidth
                    )

                    // Top-right quarter from 270° to 360°, with its square placed so its right
                    // edge touches width.
                    drawArc(
                        color = grey02Color,
                        startAngle = 270f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = Offset(width - cornerRadius * 2, 0f),
                        size = Size(cornerRadius * 2, cornerRadius * 2),
                        style = Stroke(strokeWidth)
                    )

                    // Right edge mirrors the left; no bottom line is drawn, so the frame is open
                    // at the bottom.
                    drawLine(
                        color = grey02Color,
                        start = Offset(width, height),
                        end = Offset(width, cornerRadius),
                        strokeWidth = strokeWidth
                    )
                }
                .padding(start = 5.dp, top = 5.dp, end = 5.dp)
        ) {
            // ContentScale.Crop fills the bounds the image gets and cuts off any overflow.
            AsyncImage(
                model = ImageRequest.Builder(context = context).data(data = image).build(),
                contentDescription = "img",
                placeholder = painterResource(id = placeHolder),
                error = painterResource(id = placeHolder),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

