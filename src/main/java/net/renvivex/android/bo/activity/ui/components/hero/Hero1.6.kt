package net.renvivex.android.bo.activity.ui.components.hero

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.newsBlue03Blue
import net.renvivex.android.bo.activity.theme.newsBlue04Blue
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor

// Draws a title, with an optional kicker label and a coloured bar beside it.
@Composable
fun TitleWithKickerUi(
    episode: EpisodeAndMultimedia,
    isNight: Boolean,
    maxLines: Int = 4,
    style: TextStyle = h3Typography,
    width: Dp = 16.dp,
    minHeight: Dp = 0.dp,
    fontWeight: FontWeight = FontWeight.Bold
) {
    // colorCode is null when the episode has no main section, and the bar then falls back to the
    // default blues.
    val colorCode = episode.mainSection?.let {
        if (isNight) {
            it.night
        } else {
            it.light
        }
    }

    // A blank kicker gets a plain title with no measuring pass or placeholder.
    if (episode.episode.kicker.isBlank())
        Text(
            text = episode.episode.title,
            modifier = Modifier.defaultMinSize(minHeight = minHeight),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = fontWeight,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = style
        )
    else {

        Box(modifier = Modifier
            .fillMaxWidth()
            .testTag("TitleWithKickerUi"),
            contentAlignment = Alignment.TopStart
        ) {
            // Both sizes start at 0.sp, so the first frame lays out the title around an empty
            // placeholder. The invisible Text's onTextLayout then writes real sizes, and the state
            // change recomposes with the badge sized to fit.
            val placeHolderWidth = remember { mutableStateOf(0.sp) }
            val placeHolderHeight = remember { mutableStateOf(0.sp) }
            val density = LocalDensity.current
            // The trailing space is measured too, adding a little room beside the kicker inside
            // the badge.
            val textForMeasure = episode.episode.kicker + " "

            // Invisible copy of the kicker, measured to size the inline placeholder
            Text(
                text = textForMeasure,
                modifier = Modifier.alpha(0f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
                onTextLayout =
                remember(density, width, minHeight) {
                    { result: TextLayoutResult ->
                        placeHolderWidth.value = with(density) {
                            (result.size.width.toDp() + 16.dp + width).toSp()
                        }
                        // The height is the measured kicker height plus 10.dp for Urdu or 8.dp
                        // otherwise, never below minHeight. For example, 20.dp measured gives
                        // 28.dp, but with minHeight 32.dp it gives 32.dp.
                        placeHolderHeight.value = with(density) {
                            max(
                                (result.size.height.toDp() + if (currentFlavor() == AppVariants.Urdu) 10.dp else 8.dp),
                                minHeight
                            ).toSp()
                        }
                    }
                },
                style = p1Typography
            )

            // Placeholder sized from the measured kicker text
            val placeholder = with(density) {
                // Placeholder only takes TextUnit sizes, so the Dp measurements were converted to
                // sp with the current density. The width is the measured text plus 16.dp for the
                // kicker's 8.dp start and end padding, plus the bar width. For example, 60.dp of
                // text with width 16.dp gives 92.dp.
                Placeholder(
                    width = placeHolderWidth.value,
                    height = placeHolderHeight.value,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            }

            val inlineContent: InlineTextContent =
                InlineTextContent(placeholder) {
                    Box(
                        modifier = Modifier.padding(bottom = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier
                                .clip(
                                    RoundedCornerShape(4.dp)
                                )
                                .background(MaterialTheme.colorScheme.onBackground),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            // The bar column has a fixed width and takes the full height of the
                            // badge row.
                            Column(
                                modifier = Modifier
                                    .width(width)
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The 2:1 weights give the bar a top two thirds in kicker3 and a
                                // bottom third in kicker2. The blue defaults apply when there is
                                // no main section or the colour is null.
                                Box(
                                    modifier = Modifier
                                        .background(
                                            colorCode?.kicker3?.toComposeColor() ?: newsBlue04Blue
                                        )
                                        .fillMaxWidth()
                                        .weight(2f)
                                )
                                Box(
                                    modifier = Modifier
                                        .background(
                                            colorCode?.kicker2?.toComposeColor() ?: newsBlue03Blue
                                        )
                                        .fillMaxWidth()
                                        .weight(1f)
                                )
                            }
                            // The Urdu top padding of 6.dp (1.dp otherwise) matches the larger
                            // extra height added for Urdu when measuring.
                            Text(
                                text = episode.episode.kicker,
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(
                                        start = 8.dp,
                                        top = if (currentFlavor() == AppVariants.Urdu) 6.dp else 1.dp,
                                        end = 8.dp
                                    ),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.Light,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                style = p1Typography
                            )
                        }
                    }
                }
            // Map ID: as a key for your inlineContent
            val id = "myBox"

            val text = buildAnnotatedString {
                // This point is only reached with a non-blank kicker, so the placeholder is always
                // added here.
                if (episode.episode.kicker.isNotBlank()) {
                    // The id must match the key of the inlineContent map passed to the Text below.
                    // "[myBox]" is the alternate text used where the inline content isn't
                    // displayed, such as for accessibility.
                    appendInlineContent(id, "[myBox]")
                    append(" ")
                }
                // The title is trimmed so leading spaces don't add to the single space after the
                // badge.
                append(episode.episode.title.trim())
            }

            Text(
                text = text,
                modifier = Modifier.defaultMinSize(minHeight = minHeight),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = fontWeight,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                inlineContent = mapOf(Pair(id, inlineContent)),

                style = style
            )
        }
    }

}
