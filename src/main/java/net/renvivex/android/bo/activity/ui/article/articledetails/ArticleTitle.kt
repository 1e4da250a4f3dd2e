/*
 * Renders the article title from a shared string state as a single bold line that recomposes when
 * the state's value changes.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.theme.p2Typography

internal class ArticleTitle(
    private val titleState: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // Reading titleState.value here ties recomposition to the state. With softWrap off and
        // maxLines 1, a long title stays on one line and ends in an ellipsis inside the 8dp side
        // padding.
        Text(
            text = titleState.value,
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = p2Typography,
            fontWeight = FontWeight(700),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}
