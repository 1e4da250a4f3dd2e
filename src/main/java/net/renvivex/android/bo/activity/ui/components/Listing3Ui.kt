/*
 * Builds one listing section inside a lazy grid: a header, a wide banner image, one row per
 * article with a square thumbnail and play badge, and a closing more button. listing3Component
 * adds these grid items in a fixed order. It hands each article to Listing3ItemView and the banner
 * URL to ImageUi. The spans assume a two-column grid: full-width items span 2, while articles span
 * 1 on tablets (two per row) or 2 on phones (one per row).
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Image
import net.renvivex.android.bo.activity.commons.data.model.ImageType
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.black75Color
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.theme.vodeal01Color
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.hero.getTheme
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Items are emitted header, banner, articles, button; the article column math below relies on the
 * header and banner each filling a whole row, so article 0 always starts in the left cell.
 */
fun LazyGridScope.listing3Component(
    isNight: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    allArticles: List<ArticleAndMultimedia>,
    showMoreButton: Boolean,
    images: List<Image>?,
    onMoreClick: (SectionComponent) -> Unit,
) {

    // Span per article item: 1 on tablets places two articles side by side, 2 on phones gives each
    // article a full row.
    val colums = if (isTablet) 1 else 2

    // An image whose type matches ImageType.Tablet.type wins on any device; otherwise the
    // section's imgUrlT (tablet) or imgUrl (phone) is used, and null falls back to empty. Example:
    // images null, isTablet false, imgUrl "a" gives "a".
    val url = images?.find { it.type == ImageType.Tablet.type }?.url
        ?: (if (isTablet) {
            sectionComponent.imgUrlT
        } else {
            sectionComponent.imgUrl
        }).orEmpty()

    // The header spans both columns, inset 20dp at the sides and 16dp at the top.
    item(span = { GridItemSpan(2) }) {
        Box(
            modifier = Modifier.padding(
                start = 20.dp,
                end = 20.dp,
                top = 16.dp
            )
        ) {
            HeroHeaderUi(
                isNight,
                sectionComponent
            )
        }
    }

    // The banner spans both columns with no side padding, so it runs edge to edge.
    item(span = { GridItemSpan(2) }) {
        Box() {
            ImageUi(
                isNight,
                url
            )
        }
    }

    // One grid item per article, with i as its index in allArticles; an empty list adds no article
    // items.
    items(
        count = allArticles.size, span = { GridItemSpan(colums) }) { i ->
        val context = LocalContext.current
        val modifier = if (isTablet) {
            // The parity of i picks the tablet column, so only the outer edge of each cell gets
            // 20dp. Example: i = 3 gives index 1, a right cell with end padding 20dp and start
            // 0dp.
            val index = i % 2 // 0 -> left, 1 -> right
            val start = if (index == 0) 20.dp else 0.dp
            val end = if (index != 0) 20.dp else 0.dp
            Modifier.padding(start = start, end = end)
        } else {
            // On phones each article fills the row, so both sides get 20dp.
            Modifier.padding(start = 20.dp, end = 20.dp)
        }
        val articleAndMultimedia = allArticles[i]

        // Dividers are drawn only on phones, between rows. Example: with 3 articles, i = 0 and 1
        // get one and i = 2 does not.
        val showDivider = !isTablet && (i < allArticles.size - 1)
        Box(modifier = modifier) {

            // The click is handled by onArticleClick with the LocalContext read in this grid item.
            Listing3ItemView(
                isNight = isNight,
                multimedia = articleAndMultimedia,
                showDivider = showDivider,
                onClick = { onArticleClick(context, it) })
        }
    }

    // The more button comes last; showMoreButton is passed as showLayout, and a click hands the
    // whole section to onMoreClick.
    heroButtonComponent(
        isTablet = isTablet,
        showLayout = showMoreButton,
        title = sectionComponent.title
    ) { onMoreClick(sectionComponent) }
}

/**
 * Shows the banner at full width, cropped, with 8dp above it. The 11:3 placeholder chosen for day
 * or night is shown both while loading and when loading fails.
 */
@Composable
fun ImageUi(isNight: Boolean, imageUrl: String) {
    val placeHolder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect11X3).res
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl).build(),
        contentDescription = "img",
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        placeholder = painterResource(placeHolder),
        error = painterResource(placeHolder),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun Listing3ItemView(
    isNight: Boolean,
    multimedia: ArticleAndMultimedia,
    showDivider: Boolean,
    onClick: (ArticleAndMultimedia) -> Unit
) {

    val context = LocalContext.current
    // The square placeholder matches the 104dp thumbnail, and it too serves for both loading and
    // error.
    val placeHolder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect1X1).res
    val image =
        multimedia.images.firstOrNull()
    val url = image?.autoUrl(ImageAspectRatio.Aspect1X1).orEmpty()

    // Holds the URL actually loaded. It starts as the 1:1 URL and is replaced by whatever
    // resizeUrl passes back. It is remembered with the 1:1 URL as key, so it starts over when
    // the item's URL changes.
    val imgState = remember(url) { mutableStateOf(url) }

    // Theme of the article's main section, null when there is none; used only for the section
    // label colour.
    val theme = multimedia.mainSection?.getTheme(isNight)

    // The whole column is one click target that passes this item's multimedia to onClick, and the
    // test tag lets UI tests find each row.
    Column(
        modifier = Modifier
            .testTag("Listing3ItemView")
            .fillMaxWidth()
            .clickable { onClick(multimedia) },
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {

            // weight(1f) gives the title all width left after the fixed 104dp thumbnail and the
            // 12dp gap, so long titles wrap instead of squeezing the image.
            Text(
                text = multimedia.article.title,
                modifier = Modifier.weight(1f), textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.onSurface,
                style = h3Typography,
                fontWeight = FontWeight.W700
            )

            Box(
                modifier = Modifier
                    .size(104.dp)
                    .clip(RoundedCornerShape(4.dp))
            ) {
                // The request loads imgState.value, not url. resizeUrl gets the original URL and
                // writes its result into imgState, which recomposes and reloads the image with the
                // new address.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(imgState.value).build(),
                    contentDescription = "img",
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(4.dp))
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.onSurfaceVariant,
                            RoundedCornerShape(4.dp)
                        )
                        .resizeUrl(url) { imgState.value = it },
                    placeholder = painterResource(placeHolder),
                    error = painterResource(placeHolder),
                    contentScale = ContentScale.Crop
                )

                // The play badge is a 32dp box placed in the bottom-end corner, 8dp in from the
                // edges, with a background at 0.75 alpha and its icon centred.
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .size(32.dp)
                        .background(black75Color.copy(alpha = .75f), RoundedCornerShape(2.dp))
                        .padding(8.dp)
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_plays),
                        contentDescription = "play_icon",
                        tint = vodeal01Color,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }

        }


        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Falls back to an empty title when there is no main section, and to surfaceContainer
            // when the theme or its section colour is missing.
            Text(
                text = multimedia.mainSection?.title.orEmpty(),
                color = theme?.section?.toComposeColor()
                    ?: MaterialTheme.colorScheme.surfaceContainer,
                style = captionHighlightTypography,
                fontWeight = FontWeight.W700
            )

            // A missing publishedDate is passed as an empty string. The output uses the given
            // pattern and the language from the app_lang string resource.
            Text(
                text = formatDate(
                    context,
                    multimedia.article.publishedDate.orEmpty(),
                    outputFormat = "dd MMMM,YYYY",
                    language = stringResource(R.string.app_lang)
                ),
                color = MaterialTheme.colorScheme.surfaceVariant,
                style = captionTypography,
                fontWeight = FontWeight.W300
            )
        }




        // The caller decides this; listing3Component turns it off on tablets and for the last
        // article.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
