/*
 * Renders a boxed, numbered list of trending articles with Jetpack Compose. InArticleTrendingUi
 * draws a heading from a string resource, then one InArticleTrendingItemView row per article,
 * passing each row its 1-based rank. Each row puts the rank in large text beside the article
 * title.
 */
package net.renvivex.android.bo.activity.ui.components.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.theme.extraLargeHeading
import net.renvivex.android.bo.activity.theme.h2BoldTypography
import net.renvivex.android.bo.activity.theme.h3Typography

@Composable
fun InArticleTrendingUi(articles: List<ArticleComponent>) {
    // The modifier order matters: the first padding sits outside the background, so the coloured
    // box is inset 20dp from each side. The second padding sits inside it, so text begins 20 + 16
    // = 36dp from the side edges and 16dp from the box's top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp,end = 20.dp)
            .background(MaterialTheme.colorScheme.onBackground)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Heading and rank numbers share the tertiaryContainer colour over the onBackground box
        // colour.
        Text(
            text = stringResource(R.string.txt_trending_title),
            fontWeight = FontWeight(700),
            style = h2BoldTypography,
            textAlign = TextAlign.Start,
            color = MaterialTheme.colorScheme.tertiaryContainer,

            )
        // An empty list still shows the title on its own. forEachIndexed counts from 0, so one is
        // added to give the first article the number 1.
        articles.forEachIndexed { index, article ->
            InArticleTrendingItemView(article, index + 1)
        }
    }
}

/**
 * The index is shown exactly as given, so the caller supplies the rank number.
 */
@Composable
fun InArticleTrendingItemView(article: ArticleComponent, index: Int) {
    // The test tag lets UI tests find and count the rows. Top alignment keeps the number level
    // with the first line of a title that wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("InArticleTrendingItemView"),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text =  index.toString(),
            fontWeight = FontWeight(700),
            style = extraLargeHeading,
            color = MaterialTheme.colorScheme.tertiaryContainer,
        )

        // The title takes the space left after the number and the 16dp gap.
        Text(
            text = article.title,
            fontWeight = FontWeight(700),
            style = h3Typography,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
