/*
 * Shows a scrollable onboarding screen with a privacy policy title, two explanatory paragraphs, a
 * tappable policy link, a card showing a string resource, and a start button. All text comes from
 * string resources, so wording and the link target can change without touching layout code. The
 * link works by annotating its text with a URL and looking the annotation up at the tapped
 * character offset in the click handler. The screen keeps no state of its own, and the start
 * button hands control back through the caller's callback.
 */
package net.renvivex.android.bo.activity.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentType
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.p2MediumTypography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.openUrl

/**
 * Stateless composable that the caller drives only through onLastClick, which runs when the bottom
 * button is pressed.
 */
@Composable
internal fun OnBoardingPrivacyScreenUi(
    onLastClick: () -> Unit,
) {
    // verticalScroll comes before padding, so the padding scrolls with the content instead of
    // staying fixed at the edges. The test tag lets UI tests find this screen.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .testTag("OnBoardingPrivacyScreenUi")
            .verticalScroll(rememberScrollState())
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.privacy_policy),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            style = h1Typography,
        )
        Text(
            text = stringResource(R.string.privacy_content_1),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(300),
            textAlign = TextAlign.Center,
            style = p1Typography,
        )
        Text(
            text = stringResource(R.string.privacy_content),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(300),
            textAlign = TextAlign.Center,
            style = p1Typography,
        )
        // Builds the link text on its own so the click handler can search the same string's
        // annotations. The span's color, size and font override the base style given to
        // ClickableText.
        val annotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.inverseOnSurface,
                    fontSize = 23.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
                    letterSpacing = 0.sp,
                ),
            ) {
                // The link label reuses the title string, so the link text always matches the
                // heading.
                val link = stringResource(R.string.privacy_policy)
                append(" ")
                append(link)
                append(" ")
                // The range spans both padding spaces and the label, which is the whole appended
                // text. For example, a 14-character label gives the range 0 to 16, and the built
                // string is also 16 characters long, so a tap at any offset falls inside it.
                addStringAnnotation(
                    tag = ArticleComponentType.HYPERLINK.type,
                    start = 0,
                    end = link.length + 2,
                    annotation = stringResource(R.string.privacy_link),
                )
            }
        }
        val context = LocalContext.current
        // The click handler receives the tapped character offset. It queries annotations with this
        // tag covering that single offset and opens the first URL found with the current context.
        // If no annotation matches, nothing happens.
        ClickableText(
            text = annotatedString,
            style = p1Typography.copy(
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight(300),
                textAlign = TextAlign.Center,
            ),
            onClick = {
                annotatedString.getStringAnnotations(
                    ArticleComponentType.HYPERLINK.type,
                    it,
                    it,
                ).firstOrNull()?.let { link ->
                    openUrl(context, link.item)
                }
            },
        )
        Spacer(modifier = Modifier.size(95.dp))
        // The card's onClick is an empty lambda. The Text inside sets its own onSurface color,
        // which overrides the card's white content color.
        Card(
            onClick = {},
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp,
            ),
            shape = RoundedCornerShape(14.4.dp),
            colors = CardDefaults.elevatedCardColors(
                containerColor = whiteColor,
                contentColor = whiteColor,
            ),
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 18.dp),
                text = stringResource(id = R.string.max_offline_cache_size),
                color = MaterialTheme.colorScheme.onSurface,
                style = p1Typography,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Normal,
            )
        }
        // Together with the next Spacer, this sits between the card and the button. The second
        // Spacer adds a 32.dp gap on top of the column's 8.dp item spacing.
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.padding(top = 32.dp))
        // The button stretches to full width at a fixed 48.dp height. Its test tag lets UI tests
        // press it, and pressing it only calls onLastClick.
        Button(
            modifier = Modifier
                .testTag("button")
                .fillMaxWidth()
                .height(48.dp),
            onClick = onLastClick,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.onSurface,
            ),
        ) {
            // maxLines = 1 keeps the label on a single line inside the fixed-height button.
            Text(
                text = stringResource(id = R.string.start_first_time),
                maxLines = 1,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                style = p2MediumTypography,
            )
        }
    }
}
