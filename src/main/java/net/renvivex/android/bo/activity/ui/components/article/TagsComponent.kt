/*
 * Shows an article's tags as outlined chips that wrap onto new rows. TagsComponent reads the tag
 * list from the view model's flow and recomposes whenever that list changes, drawing one
 * TagItemView per tag in list order. Each chip opens the tag search screen for its own title. The
 * preview function applies the app theme around empty content.
 */
package net.renvivex.android.bo.activity.ui.components.article

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.commons.data.model.Tag
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.search.tag.openSearchTagActivity

@Composable
fun TagsComponent(articleViewModel: ArticleViewModel) {
  // Collection pauses while the lifecycle is below STARTED. The delegated property reads the
  // latest list at each recomposition.
  val tags by articleViewModel.articleTags.collectAsStateWithLifecycle()

  // Spacing of 8 dp applies both between the chips on a row and between the wrapped rows.
  FlowRow(
    modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
    verticalArrangement = Arrangement.spacedBy(space = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(space = 8.dp),

  ) {
    // With an empty list, only the padded, empty row is drawn.
    tags.forEach { TagItemView(it) }
  }
}

@Composable
fun TagItemView(tag: Tag) {
  val context = LocalContext.current
  // The outline uses onSurface, the same color as the label. Over the transparent chip background
  // it follows the active color scheme.
  val border = BorderStroke(1.dp, color = MaterialTheme.colorScheme.onSurface)


  Chip(
    onClick = {
      openSearchTagActivity(context, tag.title, "TAG")
    },

    border = border,
    colors = ChipDefaults.chipColors(backgroundColor = Color.Transparent)
  ) {
    Text(
      modifier = Modifier.padding(5.dp),
      text = tag.title,
      color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold,
      style = h3Typography
    )
  }
}

@Preview
@Composable
fun PreviewHer1Ui() {
  AATheme {

  }
}
