/*
 * Displays a quotation block: a quote icon in the inverseOnSurface colour stacked above an
 * indented column with the quote text, its source and a source reference, each read directly from
 * an ArticleComponent. Only those three strings vary with the input, while spacing, colours and
 * weights are fixed here.
 */
package net.renvivex.android.bo.activity.ui.components.article

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.theme.h1BoldTypography
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.p2Typography

@Composable
fun QuoteComponent(
    articleComponent: ArticleComponent
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .testTag("quoteComponent")
    ) {
        Icon(
            painter = painterResource(R.drawable.icons_quote),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.inverseOnSurface
        )
        // The 40dp start padding indents the three texts relative to the icon above them, which
        // sits at the outer column's 16dp inset.
        Column(modifier = Modifier.padding(start = 40.dp)) {
            // The explicit FontWeight(700) overrides whatever weight h1BoldTypography carries, and
            // the source line below does the same with p2Typography.
            Text(
                text = articleComponent.text,
                style = h1BoldTypography,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = articleComponent.source,
                style = p2Typography,
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Start
            )
            // This 4dp gap is half the 8dp gap above, so the source and its reference sit closer
            // to each other than to the quote.
            Spacer(modifier = Modifier.size(4.dp))
            // Unlike the two texts above, this one sets no textAlign, and its weight of 300 makes
            // it lighter than both.
            Text(
                text = articleComponent.sourceRef,
                style = p1Typography,
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight(300)
            )
        }
    }
}
