/*
 * Renders a column of bullet points, each an 8dp round dot followed by text, from the text list of
 * an article component's relations. bulletComponent sorts that list and passes each entry's text
 * and url, together with the same screen, section, subsection and platform labels, to bulletItem.
 * When selected is true, every item is drawn red and underlined, and a tap calls openBrowser.
 * Otherwise a tap does nothing.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.ui.commons.analytics.localAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.theme.headerUnSelectingTextStyle
import net.renvivex.android.bo.activity.ui.commons.theme.redColor
import net.renvivex.android.bo.activity.ui.commons.utils.applySizeFactor
import net.renvivex.android.bo.activity.ui.commons.utils.openBrowser

@Composable
fun bulletComponent(
    relations: ArticleComponentAndRelations,
    sizeFactor: Float,
    screenName: String,
    section: String,
    subsection: String,
    customPlatform: String,
    selected: Boolean = false,
    modifier: Modifier = Modifier
        .padding(start = 16.dp, top = 8.dp),
) {
    // sorted() orders entries by their type's natural comparison, so the display order can differ
    // from the stored list order.
    val articleRelationList = relations.textList.sorted()
    // The caller's modifier is chained after fillMaxWidth, so the default adds a 16dp start
    // padding and an 8dp top padding to the full-width column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
    ) {
        articleRelationList.forEach { relation ->
            val bulletText = relation.text
            // A null url becomes an empty string, so bulletItem never receives null.
            val bulletUrl = relation.url ?: ""
            bulletItem(
                sizeFactor = sizeFactor,
                content = bulletText,
                url = bulletUrl,
                screenName = screenName,
                section = section,
                subsection = subsection,
                customPlatform = customPlatform,
                selected = selected
            )
        }
    }
}

@Composable
fun bulletItem(
    sizeFactor: Float,
    content: String,
    screenName: String,
    section: String,
    subsection: String,
    customPlatform: String,
    url: String = "",
    selected: Boolean = false
) {
    // Composition locals are read here because the click lambda is not composable and cannot read
    // them itself.
    val context = LocalContext.current
    val analyticsTracker = localAnalyticsTracker.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Round bullet dot
        Box(
            modifier = Modifier
                .padding(top = 6.dp)
                .size(8.dp)
                .background(color = MaterialTheme.colorScheme.onPrimary, shape = CircleShape),
        )
        // Leaves a 5dp gap between the dot and the text.
        Spacer(modifier = Modifier.size(5.dp))
        var mStyle = headerUnSelectingTextStyle
        // The header style is passed through applySizeFactor with the caller's factor before it is
        // applied to the text.
        mStyle = mStyle.applySizeFactor(sizeFactor)
        val mTextColor = if (selected) redColor else MaterialTheme.colorScheme.onPrimary
        var mDecoration = TextDecoration.None
        if (selected) mDecoration = TextDecoration.Underline
        // Remembering the interaction source keeps it across recompositions. Passing a null
        // indication means a tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Text(text = content,
            modifier = Modifier
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Unselected items ignore taps. A selected item passes its url to openBrowser
                    // even when that url is the empty fallback.
                    if (selected) openBrowser(
                        url,
                        context,
                        analyticsTracker,
                        screenName, section, subsection, customPlatform
                    )
                },
            color = mTextColor,
            textDecoration = mDecoration,
            textAlign = TextAlign.Start, style = mStyle)
    }
}
