/*
 * Renders an ArticleComponent as a quote block: a tinted quote icon at the top-left, then an
 * indented column with the component's text in the header style and two gray lines that both read
 * its source field. Only text and source are read from the model. The outer column fills the width
 * with 16dp side padding, and the tag "quoteComponent" gives UI tests a handle on it.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.theme.breakingContentTextStyle
import net.renvivex.android.bo.activity.ui.commons.theme.breakingDateTextStyle
import net.renvivex.android.bo.activity.ui.commons.theme.grayColor
import net.renvivex.android.bo.activity.ui.commons.theme.quoteHeaderTextStyle

@Composable
fun quoteComponent(articleComponent: ArticleComponent) {
    // Arrangement.Top with Alignment.Start stacks the icon above the inner column rather than
    // beside it, so the icon and text never share a row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .testTag("quoteComponent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icons_quote),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
        // The 40dp start padding is a fixed value and does not follow the icon's width, so
        // resizing the icon will not move the text.
        Column(
            modifier = Modifier.padding(start = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = articleComponent.text,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = quoteHeaderTextStyle,
                textAlign = TextAlign.Start
            )
            // An 8dp gap follows the quote text, while only 4dp separates the two gray lines below
            // it.
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = articleComponent.source,
                color = grayColor,
                style = breakingContentTextStyle,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.size(4.dp))
            // No textAlign is given here, so this line falls back to the column's Alignment.Start
            // and the style's own alignment.
            Text(
                text = articleComponent.source,
                color = grayColor,
                style = breakingDateTextStyle
            )
        }
    }
}
