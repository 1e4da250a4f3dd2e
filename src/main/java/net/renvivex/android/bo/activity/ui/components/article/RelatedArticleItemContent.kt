/*
 * Renders one entry of a lazy row of related articles. The holder keeps the article list, the
 * night flag and a context. invoke picks the article at the given index, places it in a fixed 344
 * dp wide box, and hands it to RelatedArticleItemView. A click on the item opens the detail screen
 * for the clicked article's uuid.
 */
package net.renvivex.android.bo.activity.ui.components.article

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity

private class RelatedArticleItemContent(
    private val articles: List<ArticleAndMultimedia>,
    private val isNight: Boolean,
    private val context: Context
) {

  @Composable
  fun invoke(
      lazyItemScope: LazyItemScope,
      index: Int
  ) {
    // The index must lie in 0 until articles.size, or this lookup throws.
    val articleAndMultimedia = articles[index]
    // This is false only for the final entry: with 3 articles, index 2 gives 2 < 2, which is
    // false, while indexes 0 and 1 give true.
    val isNotLastItem = (index < (articles.size - 1))

    Box(
        modifier = Modifier.width(width = 344.dp),
        contentAlignment = Alignment.TopStart
    ) {
      RelatedArticleItemView(
          isNight = isNight,
          article = articleAndMultimedia,
          isNotLast = isNotLastItem,
          onClick = {
            openArticleDetailActivity(
                context = context,
                uuid = it.article.uuid
            )
          }
      )
    }
  }
}
