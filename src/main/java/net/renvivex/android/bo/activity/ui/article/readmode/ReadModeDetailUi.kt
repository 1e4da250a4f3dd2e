/*
 * Builds the read-mode article screen as one vertically scrolling column, with the hero section on
 * top and the article body below it. The caller owns the scroll state and the size factor, and one
 * value read from that factor sets both the hero ratio and the body text size.
 */
package net.renvivex.android.bo.activity.ui.article.readmode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.components.article.ArticleHeroComponent

@Composable
fun ReadModeDetailUi(
  articleAndRelations: Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>,
  scrollState: ScrollState,
  showHero: Boolean,
  sizeFactor: MutableFloatState,
  articleViewModel: ArticleViewModel,
) {
  // The caller supplies the scroll state, so it can read or drive the position, and the hero
  // scrolls away together with the body.
  Column(
    modifier = Modifier
      .testTag("ReadModeDetailUi")
      .fillMaxSize()
      .verticalScroll(scrollState),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // When showHero is false, the hero is still composed but in compact form.
    ArticleHeroComponent(
      isNight = false,
      articleAndRelations = articleAndRelations,
      heroRatio = sizeFactor.floatValue,
      articleViewModel = articleViewModel,
      compact = !showHero
    )
    // Reading floatValue during composition subscribes to sizeFactor, so changing it recomposes
    // the hero and the body together.
    ReadModeContent(
      article = articleAndRelations,
      textSizeFactor = sizeFactor.floatValue
    )
  }
}
