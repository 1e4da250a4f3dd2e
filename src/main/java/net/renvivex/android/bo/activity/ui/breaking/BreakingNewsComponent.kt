/*
 * Draws a full-width breaking-news banner: a row with the styled headline and a close icon, then a
 * progress bar underneath. The headline is one annotated string in which a red "breaking" label,
 * an inline glyph slot and the caller's content wrap together as a single paragraph. The glyph is
 * supplied through an inline-content map that is matched to its slot by the key "icon". Colours
 * come from MaterialTheme and theme constants, so the look follows whatever theme encloses the
 * call.
 */
package net.renvivex.android.bo.activity.ui.breaking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.liveRed01Color

/**
 * MagicNumber is suppressed because the sizes, paddings and progress fraction are written as
 * literals.
 */
@Suppress("MagicNumber")
@Composable
fun BreakingNewsNotificationUi(content: String) {
    // The shadow is set before the background, and only top padding is applied, so the progress
    // bar sits flush against the bottom edge with 16dp of spacing above it.
    Column(
        modifier = Modifier
            .testTag("BreakingNewsNotificationUi")
            .shadow(20.dp, ambientColor = MaterialTheme.colorScheme.scrim)
            .background(MaterialTheme.colorScheme.primary)
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // SpaceBetween combined with the weight of 1F on the text pushes the close icon to the
        // right edge, and Top alignment keeps the icon level with the first line when the headline
        // wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            // The placeholder reserves a 24 by 24 sp box, so it scales with the user's font size
            // and stays vertically centred on its text line.
            val inlineIcon = mapOf(
                "icon" to InlineTextContent(
                    Placeholder(24.sp, 24.sp, PlaceholderVerticalAlign.TextCenter)
                ) {
                    Text(text = "\uD83D\uDEA8")
                }
            )

            Text(
                text = buildAnnotatedString {
                    // This span style applies only to the label, overriding the Text's
                    // h3Typography and onSurface colour for it; the rest of the string keeps those
                    // Text parameters.
                    withStyle(
                        style = SpanStyle(
                            fontSize = 24.sp,
                            color = liveRed01Color,
                            fontFamily = FontFamily(
                                Font(
                                    R.font.renvivex_bold
                                )
                            ),
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.sp
                        )
                    ) {
                        append(stringResource(R.string.breaking))
                    }
                    // The id "icon" must equal the key in inlineIcon for the glyph to be drawn
                    // here. No spaces are inserted around the slot, so any gap must come from the
                    // label string or the content itself.
                    appendInlineContent("icon", "[icon]")
                    append(
                        text = content,
                    )
                },
                modifier = Modifier.weight(1F),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = h3Typography,
                inlineContent = inlineIcon,
            )


            Icon(
                painterResource(id = R.drawable.ic_close),
                contentDescription = "close",
                modifier = Modifier.clickable { },
            )
        }


        // The progress lambda returns a constant 0.4, so the bar always shows 40 percent filled in
        // liveRed01Color over an onBackground track.
        LinearProgressIndicator(
            progress = { 0.4f },
            modifier = Modifier
                .testTag("LinearProgressIndicator")
                .fillMaxWidth(),
            color = liveRed01Color,
            trackColor = MaterialTheme.colorScheme.onBackground,
        )
    }
}

/**
 * Wraps the banner in AATheme and passes a long text so the headline wrapping and icon alignment
 * can be checked.
 */
@Composable
private fun BreakingNewsNotificationUiPreview() {
    AATheme {
        BreakingNewsNotificationUi("Breaking News. Stay Informed Anywhere, Anytime Get the latest updates on breaking news as it happens. With our app, you'll never miss a beat â€” whether your audience is commuting, working, or relaxing, they can stay connected to the stories that matter most")
    }
}
