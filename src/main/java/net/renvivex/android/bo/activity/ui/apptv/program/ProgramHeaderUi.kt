/*
 * Renders a program's header: a promo image sized for phone or tablet, then, when the description
 * is not blank, an "about" divider, a description collapsed to five lines and a toggle button. On
 * each layout pass the Column reports its width into descWidth. That width feeds
 * rememberTextLineCount, which decides whether the description overflows and so whether the button
 * is shown. The image URL lives in state that the resizeUrl callback can replace. One placeholder
 * resource covers both loading and failure.
 */
package net.renvivex.android.bo.activity.ui.apptv.program

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ImageType
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.apptv.components.TvTextDivider
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.HeroButton
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

@Composable
fun ProgramHeaderUi(
    isNight: Boolean, programAndImages: ProgramAndImages, color: String
) {
    // Only the first promo image counts; with none, the URL falls back to an empty string.
    val promoImage = programAndImages.images.firstOrNull { it.imageType == ImageType.PromoImage }
    val mPromoUrl =
        promoImage?.autoUrl(if (isTablet()) ImageAspectRatio.Aspect11X3 else ImageAspectRatio.Aspect4X3) ?: ""
    // Seeded once from mPromoUrl; after that only the resizeUrl callback below changes it.
    var promoUrl by remember {
        mutableStateOf(mPromoUrl)
    }
    val density = LocalDensity.current
    val context = LocalContext.current
    // The 4:3 placeholder is used on tablets too, and serves as both the loading and the error
    // painter.
    val res = PlaceHolder.AutoRes(
        isDark = isNight, ImageAspectRatio.Aspect4X3
    ).res
    // rememberSaveable keeps the expanded state across configuration changes.
    var isReadMore by rememberSaveable {
        mutableStateOf(false)
    }
    // Stays 0.dp until the first layout pass reports the Column's width.
    var descWidth by remember {
        mutableStateOf(0.dp)
    }
    // Subtracting 40dp accounts for the Text's 20dp start and end padding: a 360dp column gives
    // 320dp. The coercion keeps the width at 0 or above while descWidth is still 0.
    val lineCount = rememberTextLineCount(
        programAndImages.program.description ?: "",
        p2Typography.copy(fontWeight = FontWeight.Bold),
        (descWidth - 40.dp).coerceAtLeast(0.dp)
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // Converts pixels to dp with the current density: 1080px at density 3 gives 360dp.
                // Writing this state triggers recomposition, so the line count is measured again
                // at the new width.
                density.apply {
                    descWidth = it.size.width.toDp()
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses the same aspect ratio that chose the URL, so the cropped image matches the
        // requested size.
        AsyncImage(
            model = ImageRequest.Builder(context).data(promoUrl).build(),
            contentDescription = "img",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(if (isTablet()) 11f / 3f else 4f / 3f)
                .resizeUrl(mPromoUrl) {
                    promoUrl = it
                },
            placeholder = painterResource(res),
            error = painterResource(res),
            contentScale = ContentScale.Crop
        )
        // A null or blank description skips the divider, text and button together.
        programAndImages.program.description?.takeIf { it.isNotBlank() }?.also { descPara ->

            TvTextDivider(
                color = color.toComposeColor(),
                title = stringResource(R.string.about_screen),
                paddingValues = PaddingValues(start = 20.dp, top = 32.dp, end = 20.dp)
            )

            // Shows five lines with an ellipsis when collapsed and no limit when expanded.
            // animateContentSize animates the height change between the two.
            Text(
                text = descPara,
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, top = 16.dp)
                    .animateContentSize(),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                maxLines = if (isReadMore) Int.MAX_VALUE else 5,
                overflow = TextOverflow.Ellipsis,
                style = p2Typography
            )
            // The button appears only when the full text would need more than the 5 lines shown
            // while collapsed. The count is measured at the padded Text's width, in bold.
            if (lineCount > 5) {
                HeroButton(
                    title = stringResource(R.string.txt_read_more),
                    paddingValues = PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp)
                ) {
                    // Flips the state, so the same button expands and collapses the text.
                    isReadMore = !isReadMore
                }
            }

        }

    }
}

/**
 * Lays out the text off screen at a fixed width and returns how many lines it takes. The result is
 * cached per text, style and width.
 */
@Composable
fun rememberTextLineCount(
    text: String, style: TextStyle, width: Dp
): Int {
    val density = LocalDensity.current
    // The pixel width is truncated by toInt below: 320dp at density 2.625 gives 840px.
    val widthPx = with(density) { width.toPx() }
    val measurer = rememberTextMeasurer()
    // Measurement runs again only when text, style or width changes.
    return remember(text, style, width) {
        measurer.measure(
            AnnotatedString(text), style, constraints = Constraints.fixedWidth(
                widthPx.toInt()
            )
        ).lineCount
    }
}
