/*
 * Draws an election-results card in three layouts (phone, tablet and banner), each painting one
 * shared image request as a cropped background and as the candidate and centre images, then
 * passing the vote display to ResultElectionsUi. ResultElectionsUi turns the total and each
 * candidate's vote count into fractional weights inside a LaunchedEffect, and those weights size
 * the two coloured segments of a horizontal bar, with a gap for the remainder. Vote counts, totals
 * and names are hard-coded remembered states in each layout. The tablet layout also gives
 * ResultElectionsUi a MutableState<Dp> that receives the laid-out width of its middle section. It
 * sizes its button from that value, so the button width follows a layout pass of the results row.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.black10Color
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.color01
import net.renvivex.android.bo.activity.theme.color02
import net.renvivex.android.bo.activity.theme.darkDividerColor
import net.renvivex.android.bo.activity.theme.extraLargeHeading
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.theme.usColor01
import net.renvivex.android.bo.activity.theme.usColor02
import net.renvivex.android.bo.activity.theme.usColor03
import net.renvivex.android.bo.activity.theme.usColor04
import net.renvivex.android.bo.activity.theme.white20Color
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Phone layout: a column with 20dp side padding, holding a 200dp image card above a full-width
 * button, spaced 12dp apart.
 */
@Composable
fun UsElectionsResultsUi(isTablet: Boolean) {
    val context = LocalContext.current
    // The same resource is used as the placeholder and as the error image, so the card shows it
    // both while loading and when the request fails.
    val placeHolder =
        PlaceHolder.AutoRes(isTablet, ImageAspectRatio.Aspect16X9).res
    // One request object serves both the background painter and every AsyncImage in the card.
    val imageRequest =
        ImageRequest.Builder(context).data("").placeholder(placeHolder).error(placeHolder).build()

    // The painter is drawn behind the card through Modifier.paint with ContentScale.Crop, so it
    // fills the 200dp height and crops any overflow rather than letterboxing.
    val imagePainter = rememberAsyncImagePainter(imageRequest)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(4.dp))
                .paint(imagePainter, contentScale = ContentScale.Crop),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A 4dp strip along the card's top edge; only its top corners are rounded, to match
            // the card's 4dp clip.
            HorizontalDivider(
                modifier = Modifier.clip(RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp)),
                thickness = 4.dp,
                color = liveRed01Color
            )

            // Inner content is inset 16dp, and its two children, the image row and the results
            // row, are 24dp apart.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Two 64dp circular images flank a 120x72 centre image; SpaceBetween pushes the
                // circles out to the 17dp insets on either side.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 17.dp, end = 17.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = "img1",
                        modifier = Modifier
                            .size(64.dp)
                            .clip(CircleShape)
                            .border(2.dp, whiteColor, shape = CircleShape)
                    )
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = "img",
                        modifier = Modifier.size(120.dp, 72.dp)
                    )

                    AsyncImage(
                        model = imageRequest,
                        contentDescription = "img2",
                        modifier = Modifier
                            .size(64.dp)
                            .clip(CircleShape)
                            .border(2.dp, whiteColor, shape = CircleShape)
                    )

                }
                // Counts are remembered so they survive recomposition; with these values the bar
                // gets 140/240 ≈ 0.583, 90/240 = 0.375 and a remainder of 10/240 ≈ 0.042.
                val totalNum = remember { mutableIntStateOf(240) }
                val candidateVoices1 = remember { mutableIntStateOf(140) }
                val candidateVoices2 = remember { mutableIntStateOf(90) }

                // No measuredWidth is passed here, so the width written by ResultElectionsUi goes
                // to its own default holder and nothing here reads it.
                ResultElectionsUi(
                    modifier = Modifier.fillMaxWidth(),
                    candidate1Color = Color(0xFF739EE2),
                    candidate2Color = Color(0xFFEB4C4C),
                    totalNum = totalNum,
                    candidateVoices1 = candidateVoices1,
                    candidateVoices2 = candidateVoices2,
                    candidateName1 = "هاريس",
                    candidateName2 = "ترامب"
                )
            }
        }

        // The gradient is painted by the background modifier behind the button, and the container
        // colour is transparent so that the gradient stays visible.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(colors = listOf(color01, color02)),
                    shape = RoundedCornerShape(4.dp)
                ),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            ),
            onClick = {}
        ) {
            Text(text = stringResource(R.string.more))
        }

    }
}

/**
 * Tablet layout: a taller 289dp card with the centre image on top and the results between two 96dp
 * circles, followed by a button whose width tracks the results section.
 */
@Composable
fun UsElectionsResultsTabletUi(isTablet: Boolean) {
    val context = LocalContext.current
    val placeHolder =
        PlaceHolder.AutoRes(isTablet, ImageAspectRatio.Aspect16X9).res
    val imageRequest =
        ImageRequest.Builder(context).data("").placeholder(placeHolder).error(placeHolder).build()

    val imagePainter = rememberAsyncImagePainter(imageRequest)
    // Filled in by ResultElectionsUi with the width of its middle section
    val maxWidth = remember { mutableStateOf(0.dp) }
    // Children are centred horizontally, so the narrower button sized from maxWidth sits under the
    // middle of the results row.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(289.dp)
                .clip(RoundedCornerShape(4.dp))
                .paint(imagePainter, contentScale = ContentScale.Crop),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HorizontalDivider(
                modifier = Modifier.clip(RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp)),
                thickness = 4.dp,
                color = liveRed01Color
            )
            // Here the centre image sits above the row instead of between the circles, 12dp below
            // the red strip.
            AsyncImage(
                model = imageRequest,
                contentDescription = "img",
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(160.dp, 96.dp)
            )

            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // The weighted Column gets whatever width is left after the two 96dp images, the
                // 8dp gaps and the 17dp insets.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 17.dp, end = 17.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Left 96dp circular image with a 2dp white ring; the Top alignment keeps it
                    // level with the top of the results boxes.
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = "img2",
                        modifier = Modifier
                            .size(96.dp)
                            .clip(CircleShape)
                            .border(2.dp, whiteColor, shape = CircleShape)
                    )

                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // measuredWidth receives the width of this call's middle section, and the
                        // Button below reads it; keep this argument if the button should stay
                        // aligned with the bar.
                        ResultElectionsUi(
                            modifier = Modifier.fillMaxWidth(),
                            candidate1Color = Color(0xFF739EE2),
                            candidate2Color = Color(0xFFEB4C4C),
                            totalNum = remember { mutableIntStateOf(240) },
                            candidateVoices1 = remember { mutableIntStateOf(140) },
                            candidateVoices2 = remember { mutableIntStateOf(90) },
                            candidateName1 = "هاريس",
                            candidateName2 = "ترامب",
                            measuredWidth = maxWidth
                        )
                    }

                    // Right 96dp circular image, matching the left one so the weighted results
                    // column stays centred.
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = "img2",
                        modifier = Modifier
                            .size(96.dp)
                            .clip(CircleShape)
                            .border(2.dp, whiteColor, shape = CircleShape)
                    )
                }
            }
        }

        // On the first composition maxWidth is still 0.dp, so the button starts at zero width. It
        // takes its real width after the results row is positioned and this function recomposes.
        Button(
            modifier = Modifier
                .width(maxWidth.value)
                .background(
                    brush = Brush.verticalGradient(colors = listOf(color01, color02)),
                    shape = RoundedCornerShape(4.dp)
                ),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            ),
            onClick = {}
        ) {
            Text(text = stringResource(R.string.more))
        }

    }
}

/**
 * Banner layout: a 226dp image-backed column with a row of three images at the top and the results
 * filling the rest of the height.
 */
@Composable
fun UsElectionsResultsBannerUi(isTablet: Boolean) {
    val context = LocalContext.current
    val placeHolder =
        PlaceHolder.AutoRes(isTablet, ImageAspectRatio.Aspect16X9).res
    val imageRequest =
        ImageRequest.Builder(context).data("").placeholder(placeHolder).error(placeHolder).build()
    val imagePainter = rememberAsyncImagePainter(imageRequest)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(226.dp)
            .clip(RoundedCornerShape(4.dp))
            .paint(
                imagePainter,
                contentScale = ContentScale.Crop
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // The two 105dp images and the 133.3x80 centre image are spread edge to edge, with no side
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = imageRequest,
                contentDescription = "img1",
                modifier = Modifier.size(105.dp)
            )
            AsyncImage(
                model = imageRequest,
                contentDescription = "img1",
                modifier = Modifier.size(133.3.dp, 80.dp)
            )
            AsyncImage(
                model = imageRequest,
                contentDescription = "img1",
                modifier = Modifier.size(105.dp)
            )

        }
        // weight(1f) gives the results row all the height left under the image row, and its inner
        // Row centres the boxes vertically within that space.
        ResultElectionsUi(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 16.dp, end = 16.dp),
            candidate1Color = Color(0xFF739EE2),
            candidate2Color = Color(0xFFEB4C4C),
            totalNum = remember { mutableIntStateOf(240) },
            candidateVoices1 = remember { mutableIntStateOf(140) },
            candidateVoices2 = remember { mutableIntStateOf(90) },
            candidateName1 = "هاريس",
            candidateName2 = "ترامب"
        )
    }
}


/**
 * Two fixed 76dp boxes for the candidates surround a weighted middle column that holds the total
 * box, a short divider and the proportional bar.
 */
@Composable
fun ResultElectionsUi(
    modifier: Modifier,
    candidate1Color: Color,
    candidate2Color: Color,
    totalNum: MutableIntState,
    candidateVoices1: MutableIntState,
    candidateVoices2: MutableIntState,
    candidateName1: String,
    candidateName2: String,
    measuredWidth: MutableState<Dp> = remember { mutableStateOf(0.dp) }
) {
    val density = LocalDensity.current
    // These starting weights are used only until the LaunchedEffect runs after the first
    // composition; the bar then recomposes with the computed shares.
    val candidate1Weight = remember { mutableFloatStateOf(0.1f) }
    val candidate2Weight = remember { mutableFloatStateOf(1f) }
    val emptyWeight = remember { mutableFloatStateOf(0.1f) }

    // Share of the total votes for each candidate and for the votes not yet won
    LaunchedEffect(totalNum, candidateVoices1, candidateVoices2) {
        // Each share divides by the total as a Float, so 140 of 240 gives 0.5833 rather than an
        // integer 0.
        candidate1Weight.floatValue = candidateVoices1.intValue / totalNum.intValue.toFloat()
        candidate2Weight.floatValue = candidateVoices2.intValue / totalNum.intValue.toFloat()
        // The remainder is the number of votes held by neither candidate; with 240, 140 and 90 it
        // is 10/240 ≈ 0.0417, and the three shares add up to 1.
        emptyWeight.floatValue =
            (totalNum.intValue - candidateVoices1.intValue - candidateVoices2.intValue) / totalNum.intValue.toFloat()
    }

    // SpaceBetween puts the two candidate boxes at the edges, and the weighted middle column takes
    // the space between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Candidate one's name above its vote count, with the count tinted in candidate1Color; the
        // fixed 76dp size keeps both side boxes equal whatever the text length.
        Column(
            modifier = Modifier
                .size(76.dp)
                .background(color = black10Color, shape = RoundedCornerShape(8.dp))
                .border(1.dp, darkDividerColor, RoundedCornerShape(8.dp))
                .padding(top = 4.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = candidateName1,
                color = whiteColor,
                fontWeight = FontWeight(700),
                style = captionHighlightTypography
            )
            Text(
                text = candidateVoices1.intValue.toString(),
                color = candidate1Color,
                fontWeight = FontWeight(700),
                style = extraLargeHeading
            )
        }

        // onGloballyPositioned comes before padding, so the reported width includes the 8dp inset
        // on each side. The pixel width is converted to Dp with the current density, and writing
        // the state recomposes readers such as the tablet button.
        Column(
            modifier = Modifier
                .weight(1f)
                .onGloballyPositioned { coordinates ->
                    // Publish the section width to the caller
                    measuredWidth.value = with(density) { coordinates.size.width.toDp() }
                }
                .padding(start = 8.dp, end = 8.dp, top = 0.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box showing the total above the num_voices_win string, sized to its text rather than
            // to the full column width.
            Column(
                modifier = Modifier
                    .border(1.dp, darkDividerColor, RoundedCornerShape(8.dp))
                    .background(color = black10Color, shape = RoundedCornerShape(8.dp))
                    .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = totalNum.intValue.toString(),
                    color = whiteColor,
                    fontWeight = FontWeight(700),
                    style = captionHighlightTypography
                )
                Text(
                    text = stringResource(id = R.string.num_voices_win),
                    color = whiteColor,
                    fontWeight = FontWeight(700),
                    style = smallLabel1Typography
                )
            }
            // A 16dp-tall vertical line linking the total box to the bar beneath it.
            VerticalDivider(
                modifier = Modifier.height(16.dp),
                thickness = 1.dp,
                color = whiteColor
            )
            // The bar track is 12dp high and full width, with a translucent white background; its
            // children are laid out in proportion to their weights.
            Row(
                modifier = Modifier
                    .border(1.dp, darkDividerColor, RoundedCornerShape(6.dp))
                    .fillMaxWidth()
                    .height(12.dp)
                    .background(color = white20Color, shape = RoundedCornerShape(6.dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Candidate one's segment, rounded only on the start side. With weights 0.583,
                // 0.042 and 0.375 on a 300dp track, it is about 175dp, the gap 12.5dp and the
                // second segment 112.5dp.
                Box(
                    modifier = Modifier
                        .weight(candidate1Weight.floatValue)
                        .fillMaxHeight()
                        .background(
                            brush = Brush.horizontalGradient(colors = listOf(usColor01, usColor02)),
                            shape = RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp)
                        ),
                )
                // The remainder is laid out only when positive, because Modifier.weight accepts
                // only values above zero; when the two candidates together hold the whole total,
                // their segments meet.
                if (emptyWeight.floatValue > 0) {
                    Spacer(modifier = Modifier.weight(emptyWeight.floatValue))
                }
                // Candidate two's segment, rounded only on the end side; Row order and the corner
                // names both follow layout direction, so it stays the outer edge in right-to-left
                // layouts too.
                Box(
                    modifier = Modifier
                        .weight(candidate2Weight.floatValue)
                        .fillMaxHeight()
                        .background(
                            brush = Brush.horizontalGradient(colors = listOf(usColor03, usColor04)),
                            shape = RoundedCornerShape(topEnd = 6.dp, bottomEnd = 6.dp)
                        ),
                )
            }
        }

        // Mirror of the first candidate box, for candidate two, with its count tinted in
        // candidate2Color.
        Column(
            modifier = Modifier
                .size(76.dp)
                .background(color = black10Color, shape = RoundedCornerShape(8.dp))
                .border(1.dp, darkDividerColor, RoundedCornerShape(8.dp))
                .padding(top = 4.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = candidateName2,
                color = whiteColor,
                fontWeight = FontWeight(700),
                style = captionHighlightTypography
            )
            Text(
                text = candidateVoices2.intValue.toString(),
                color = candidate2Color,
                fontWeight = FontWeight(700),
                style = extraLargeHeading
            )
        }
    }
}

/**
 * Two previews of the same function, one with the Arabic locale so that string resources resolve
 * to their Arabic values.
 */
@Preview("arabic", locale = "ar")
@Preview
@Composable
fun PreviewUsElectionsResultsUi() {
    AATheme {
    }
}
