package net.renvivex.android.bo.activity.ui.components.hero

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.theme.black75Color
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.vodeal01Color
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.utils.PlaceHolder

// Small hero card: square image with an optional play badge, the title with kicker,
// the section name and an optional divider.
@Composable
fun SmallHero1Ui(
  isDark: Boolean,
  article: ArticleAndMultimedia,
  showDivider: Boolean,
  onClick: (ArticleAndMultimedia) -> Unit,
) {
  val context = LocalContext.current
  val placeHolder =
    PlaceHolder.AutoRes(isDark = isDark, aspectRatio = ImageAspectRatio.Aspect1X1).res
  // Null when there is no main section, which sends the section label to the theme fallback
  // colour.
  val theme = article.mainSection?.run { if (isDark) night else light }
  // An article without images gets an empty URL; placeholder and error both use the same 1:1
  // placeholder.
  val origin = article.images.firstOrNull()?.autoUrl(ImageAspectRatio.Aspect1X1) ?: ""
  // Starts at the unsized URL. resizeUrl always receives origin rather than url, so each resize
  // begins from the original address; its callback replaces url, which rebuilds the request below.
  var url by remember { mutableStateOf(origin) }
  Column(
    modifier = Modifier
      .testTag("SmallHero1Ui")
      .fillMaxWidth()
      .clickable { onClick(article) },
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // Fixed at the image height, so the title gets the width left after the 104dp image and the
    // 12dp gap.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(104.dp)
        .background(Color.Transparent),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.Top
    ) {
      Box(
        modifier = Modifier.size(104.dp),
        contentAlignment = Alignment.TopStart
      ) {
        val model = ImageRequest.Builder(context)
          .data(url).build()
        AsyncImage(
          model,
          contentDescription = "img",
          modifier = Modifier
            .fillMaxSize()
            .border(
              1.dp,
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              shape = RoundedCornerShape(4.dp)
            )
            .clip(RoundedCornerShape(5.dp))
            .resizeUrl(origin) { url = it },
          placeholder = painterResource(placeHolder),
          error = painterResource(placeHolder),
          contentScale = ContentScale.Crop,
        )
        if (article.video != null) {
          // Modifiers apply in order: the outer 8dp keeps the badge off the image's bottom-end
          // corner, and the inner 8dp leaves 32 - 2×8 = 16dp, so the 20dp icon is drawn at 16dp.
          Box(
            modifier = Modifier
              .padding(8.dp)
              .size(32.dp)
              .background(
                color = black75Color.copy(alpha = 0.75f),
                shape = RoundedCornerShape(2.dp),
              )
              .padding(8.dp)
              .align(Alignment.BottomEnd),
            contentAlignment = Alignment.Center
          ) {
            Icon(
              painter = painterResource(R.drawable.ic_plays),
              contentDescription = "play_icon",
              modifier = Modifier.size(20.dp),
              tint = vodeal01Color
            )
          }
        }
      }
      TitleWithKickerUi(
        article,
        isDark,
        paddingVertical = 10.dp,
      )
    }
    // Still laid out with empty text when there is no main section.
    Text(
      article.mainSection?.title ?: "",
      color = theme?.section?.run {
        toComposeColor()
      } ?: MaterialTheme.colorScheme.surfaceContainer,
      fontWeight = FontWeight(700),
      style = captionHighlightTypography
    )
    if (showDivider) HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)
  }
}
