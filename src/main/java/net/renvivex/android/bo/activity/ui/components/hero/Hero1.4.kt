package net.renvivex.android.bo.activity.ui.components.hero

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.utils.PlaceHolder

// Hero card: 16:9 image with an optional video tag, the title with its kicker
// and the main section name tinted with the section colour of the current theme.
@Composable
fun Hero1Ui(
    isDark: Boolean,
    article: ArticleAndMultimedia,
    isFullScreen: Boolean,
    onClick: (ArticleAndMultimedia) -> Unit
) {
    val context = LocalContext.current
    // The same drawable serves as placeholder and error image, matched to theme and 16:9.
    val res = PlaceHolder.AutoRes(isDark, ImageAspectRatio.Aspect16X9).res
    val image = article.images.firstOrNull()
    // An article without images gets an empty URL rather than null.
    val imageUrl = image?.let { autoUrl(it, ImageAspectRatio.Aspect16X9) } ?: ""
    // Holds the URL actually loaded. It starts at the 16:9 URL and is replaced whenever the
    // resizeUrl callback supplies a new one, which triggers a reload.
    val state = remember { mutableStateOf(imageUrl) }
    // Null when the article has no main section, so the section name below falls back to
    // surfaceContainer.
    val theme = article.mainSection?.let { if (isDark) it.night else it.light }

    // The whole card, image and text alike, reports the article on tap.
    val adjustedModifier = Modifier.testTag("Hero1Ui").fillMaxWidth()
        .background(Color.Transparent)
        .clickable {
            onClick(article)
        }
    Column(
        modifier = adjustedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(state.value)
                    .build(),
                contentDescription = "hero1IMg",
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(5.dp))
                    .resizeUrl(imageUrl) { newUrl ->
                        state.value = newUrl
                    },
                placeholder = painterResource(id = res),
                error = painterResource(id = res),
                contentScale = ContentScale.Crop
            )
            // A tagged article with no video shows a zero duration.
            if (article.showVideoTag()) {
                TagVideo(
                    article.video?.duration ?: 0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
        }
        Spacer(Modifier.size(16.dp))
        TitleWithKickerUi(
            article = article,
            isDark = isDark,
            lineCount = if (isFullScreen) 2 else 4,
            spacing = 10.dp
        )
        if (isFullScreen)
            // Full-screen only. Takes the leftover height so the section name sits at the bottom;
            // it only has an effect when the parent bounds the column's height.
            Spacer(Modifier.weight(1f))
        Spacer(Modifier.size(16.dp))
        Text(
            text = article.mainSection?.title ?: "",
            color = theme?.section?.toComposeColor() ?: MaterialTheme.colorScheme.surfaceContainer,
            fontWeight = FontWeight(700),
            style = captionHighlightTypography
        )
    }
}
