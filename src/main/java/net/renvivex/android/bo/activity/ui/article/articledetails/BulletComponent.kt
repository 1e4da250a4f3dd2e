/*
 * Renders an article component's text entries as a vertical bulleted list, one row per entry, each
 * a small circular dot followed by the text. BulletComponent sorts the entries, wraps them in a
 * full-width Column and passes each entry's text and url to BulletItem along with the tracking
 * strings. BulletItem takes the Android context and analytics tracker from composition locals and,
 * when isBusiness is set, draws the text underlined in the business blue and opens its url through
 * openBrowser on tap.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.theme.businessBlue01Color
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.applySizeFactor
import net.renvivex.android.bo.activity.ui.commons.utils.openBrowser

@Composable
fun BulletComponent(relations: ArticleComponentAndRelations,
                    sizeFactor: Float,
                    screenName: String,
                    section: String,
                    subsection: String,
                    customPlatform: String,
                    isBusiness: Boolean = false,
                    modifier: Modifier = Modifier.padding(start = 16.dp, top = 8.dp)) {
    // sorted() returns a new list in the entries' natural order, so relations.textList itself
    // keeps its order.
    val textList = relations.textList.sorted()

    // The caller's modifier is chained after fillMaxWidth, so passing any modifier replaces the
    // default start and top padding rather than adding to it.
    Column(modifier = Modifier
        .fillMaxWidth()
        .then(modifier)) {

        textList.forEach {
            val textContent = it.text
            // A null url becomes an empty string, so BulletItem never receives null from this
            // path.
            val url = it.url ?: ""
            BulletItem(sizeFactor, textContent, screenName, section, subsection, customPlatform, url, isBusiness)
        }
    }
}

@Composable
fun BulletItem(sizeFactor: Float,
               content: String,
               screenName: String,
               section: String,
               subsection: String,
               customPlatform: String,
               url: String? = "",
               isBusiness: Boolean = false) {
    val context = LocalContext.current
    val tracker = LocalAnalyticsTracker.current

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 16.dp), verticalAlignment = Alignment.Top) {
        // Because the row aligns its children to the top, the 6 dp top padding lowers the 8 dp dot
        // from the row's top edge, and the dot stays there when the text wraps onto several lines.
        Box(
            Modifier
                .padding(top = 6.dp)
                .size(8.dp)
                .background(MaterialTheme.colorScheme.onSurface, CircleShape)
        )

        Spacer(modifier = Modifier.size(5.dp))

        val textStyle = h2Typography.copy(fontWeight = FontWeight(400)).applySizeFactor(sizeFactor)

        val color = if (isBusiness) {
            businessBlue01Color
        } else {
            MaterialTheme.colorScheme.onSurface
        }

        val textDecoration = if (isBusiness) {
            TextDecoration.Underline
        } else {
            TextDecoration.None
        }

        // The remembered source is paired with indication = null, so a tap draws no ripple or
        // highlight.
        val interactionSource = remember { MutableInteractionSource() }

        // Only business bullets link out to the browser
        val onClick = remember(isBusiness, url, context, tracker, screenName, section, subsection, customPlatform) {
            {
                // The lambda is rebuilt only when one of the remember keys changes; non-business
                // rows still get a clickable text, but tapping it does nothing.
                if (isBusiness) {
                    // orEmpty() covers direct callers that pass a null url.
                    openBrowser(url.orEmpty(), context, tracker, screenName, section, subsection, customPlatform)
                }
            }
        }

        // Only the text is clickable; the dot and spacer take no taps.
        Text(
            text = content,
            modifier = Modifier.clickable(interactionSource, indication = null, onClick = onClick),
            color = color,
            textDecoration = textDecoration,
            textAlign = TextAlign.Start,
            style = textStyle
        )
    }
}
