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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.newsBlue03Blue
import net.renvivex.android.bo.activity.theme.newsBlue04Blue
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor

// Draws the article title, with a coloured kicker block beside it when the article has a kicker.
@Composable
fun TitleWithKickerUi(
    article: ArticleAndMultimedia,
    isNight: Boolean,
    maxLines: Int = 4,
    style: TextStyle = h3Typography,
    kickerWidth: Dp = 16.dp,
    minHeight: Dp = 0.dp,
    fontWeight: FontWeight = FontWeight.Bold,
) {
    val mainSection = article.mainSection
    // Stays null without a main section, so both stripes use their fallback colours.
    val sectionTheme = if (mainSection != null) {
        if (isNight) mainSection.night else mainSection.light
    } else null

    // Without a kicker, only the title is drawn, and the test tag is absent.
    if (article.article.kicker.isNullOrBlank()) {
        Text(
            text = article.article.title,
            modifier = Modifier
                .defaultMinSize(minHeight = minHeight),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = fontWeight,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = style,
        )
    } else {
        Box(
            modifier = Modifier.fillMaxWidth()
                .testTag("TitleWithKickerUi"),
            contentAlignment = Alignment.TopStart,
        ) {
            // This key must match in appendInlineContent and the inlineContent map, or the block
            // is not drawn. The bracketed alternate text stands in for it when no content is
            // found.
            val placeholderCenter = "myBox"
            val density = LocalDensity.current


            // Both sizes start at zero and are set from the invisible kicker's layout, so the
            // first frame draws a zero-size placeholder. Writing the state then recomposes with
            // the measured size.
            val placeholderWidth = remember { mutableStateOf(0.sp) }
            val placeholderHeight = remember { mutableStateOf(0.sp) }
            // Invisible kicker text, measured to size the inline placeholder
            Text(
                text = "${article.article.kicker} ", modifier = Modifier.alpha(0f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
                style = p1Typography,
                onTextLayout = { textLayoutResult ->
                    placeholderWidth.value = density.toSp(
                        density.toDp(textLayoutResult.size.width) + 16.dp + kickerWidth
                    )
                    placeholderHeight.value = density.toSp(
                        maxOf(
                            density.toDp(textLayoutResult.size.height)
                                    + if (currentFlavor() == AppVariants.Urdu) 10.dp else 8.dp,
                            minHeight,
                        ), )
                })

            // The placeholder width is the measured kicker text plus 16 dp for the kicker text's 8
            // dp start and end padding, plus the stripe width. A 60 dp kicker with kickerWidth 16
            // dp gives 92 dp. The height is the text height plus 8 dp (10 dp for Urdu), but never
            // below minHeight. Both are converted to sp because Placeholder takes text units.
            val inlineContent = mapOf(
                Pair(
                    placeholderCenter,
                    InlineTextContent(
                        Placeholder(
                            width = placeholderWidth.value,
                            height = placeholderHeight.value,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                        )
                    ) {
                        Box(
                            modifier = Modifier.padding(bottom = 4.dp)
                        ) {
                            // The clip comes before the background so the fill gets the rounded
                            // corners.
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(MaterialTheme.colorScheme.onBackground),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // fillMaxHeight lets the stripe column take the row's height,
                                // which the weighted stripes divide.
                                Column(
                                    modifier = Modifier
                                        .width(kickerWidth)
                                        .fillMaxHeight(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The 2:1 weights make the top stripe two-thirds of the block
                                    // height. The theme colours fall back to fixed blues when
                                    // there is no section or colour.
                                    Box(modifier = Modifier
                                        .background(
                                            sectionTheme?.kicker3?.toComposeColor()
                                                ?: newsBlue04Blue
                                        )
                                        .fillMaxWidth()
                                        .weight(2f)
                                    )
                                    Box(modifier = Modifier
                                        .background(
                                            sectionTheme?.kicker2?.toComposeColor()
                                                ?: newsBlue03Blue
                                        )
                                        .fillMaxWidth()
                                        .weight(1f)
                                    )
                                }
                                // The 8 dp start and end padding here is counted in the
                                // placeholder width. Changing one without the other clips the
                                // kicker or leaves a gap.
                                Text(
                                    text = article.article.kicker ?: "",
                                    modifier = Modifier.fillMaxHeight()
                                        .padding(
                                            start = 8.dp,
                                            top = if (currentFlavor() == AppVariants.Urdu) 6.dp else 1.dp,
                                            end = 8.dp
                                        ),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontWeight = FontWeight.Light,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    style = p1Typography,
                                )

                            }
                        }
                    }
                )
            )

            val annotatedString = buildAnnotatedString {
                if (!article.article.kicker.isNullOrBlank()) {
                    appendInlineContent(
                        placeholderCenter, "[$placeholderCenter]"
                    )
                    // The space keeps the kicker block apart from the first word of the title.
                    append(" ")
                }
                // Trimming stops leading spaces in the title from widening the gap after the
                // block.
                append(article.article.title.trim())
            }

            // The block is part of this text, so maxLines and ellipsis count it as part of the
            // first line.
            Text(
                text = annotatedString,
                modifier = Modifier
                    .defaultMinSize(minHeight = minHeight),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = fontWeight,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                inlineContent = inlineContent,
                style = style,
            )

        }
    }
}
