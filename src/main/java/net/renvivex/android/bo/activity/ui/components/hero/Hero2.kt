/*
 * Builds the home-feed block for one section inside a lazy grid: the first article becomes a large
 * main hero, the second a smaller hero, then an ad slot, then the remaining articles as small
 * cards. Each hero has a tablet variant, which puts the image and text side by side, and a phone
 * variant, which stacks them. Every hero builds a 16:9 image URL with autoUrl and keeps it in
 * `currentUrl`, which resizeUrl can later swap for another URL. The tablet variants measure the
 * image's laid-out height and give the text column that same height. Colors come from the
 * section's night or light Theme, picked by isNight.
 */
package net.renvivex.android.bo.activity.ui.components.hero

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.MainSection
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.businessBlue02Color
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.darkDividerColor
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.white20Color
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.OpenSide
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.semiBorder
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.ui.components.onArticleClick
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Adds grid items to the receiver scope and emits no UI itself. The caller decides where this
 * block sits among other grid items, and taps are routed to article navigation helpers through the
 * current Context.
 */
fun LazyGridScope.hero2Component(
    isNight: Boolean,
    isTablet: Boolean,
    color: Color,
    articles: List<ArticleAndMultimedia>
) {

    // Span for each small card. It is 1 on tablets and 2 on phones. Every hero and ad row uses
    // GridItemSpan(2), so a phone card is as wide as a hero row, while a tablet card takes half of
    // that width.
    val span = if (isTablet) {
        1
    } else {
        2
    }

    // The main hero needs only one article. A list with one or two articles shows just this item.
    if (articles.isNotEmpty()){
        // The span lambda ignores the grid's line span and always asks for 2.
        item(span = { GridItemSpan(2) }) {
            Box(modifier = Modifier.padding(start = 20.dp, end = 20.dp)){
                val context = LocalContext.current
                if (isTablet){
                    // The tablet main hero sends taps through onArticleClick, the same handler the
                    // phone variant uses.
                    MainHero2TabletUi(
                        isNight = isNight,
                        article = articles[0],
                        onClick = {
                            onArticleClick(context, it)
                        })
                }else {
                    // Only the phone main hero receives `color`, which it uses as the background
                    // of its text panel.
                    MainHero2Ui(
                        isNight = isNight, article = articles[0], color = color,
                        onClick = {
                            onArticleClick(context, it)
                        })
                }
            }
        }
    }


    // Everything below, including the second hero, needs at least three articles. With exactly
    // two, index 1 is never shown.
    if (articles.size > 2){
        val hero2Article = articles[1]
        // The Box carries the 20dp side padding, so the hero's own fillMaxWidth fills the padded
        // width.
        item(span = { GridItemSpan(2) }) {
            val context = LocalContext.current
            Box(modifier = Modifier.padding(start = 20.dp, end = 20.dp)){
                if (isTablet){
                    // On tablets the secondary hero opens the detail screen directly by the
                    // article's uuid. Every other card in this block goes through onArticleClick.
                    Hero2TabletUi(
                        isNight = isNight,
                        article = hero2Article,
                        onClick = {
                            openArticleDetailActivity(context, it.article.uuid)
                        })
                }else {
                    Hero2Ui(isNight = isNight,
                        article = hero2Article,
                        onClick = {
                            onArticleClick(context, it)
                        })
                }
            }
        }

        item(span = { GridItemSpan(2) }) {
            // A full-width ad slot of ADS_HERO_HEIGHT, placed between the second hero and the
            // small cards. Its content lambda is empty.
            AdsContainer(
                height = ADS_HERO_HEIGHT,
            ) {
            }
        }

        // A view of the list from index 2 to the end. With 5 articles this gives 3 small cards,
        // and the size > 2 check keeps it from being empty.
        val latestArticle = articles.subList(2, articles.size)

        // `position` is the index inside latestArticle, not inside `articles`. So position 0 is
        // articles[2].
        items(count = latestArticle.size, span = { GridItemSpan(span) }) { position ->
            Box(
                modifier = Modifier.padding(
                    if (isTablet) {
                        // On tablets, even positions get the 20dp outer margin on the start side
                        // and odd positions on the end side. This fits two span-1 cards per row:
                        // position 0 gets start 20dp, and position 3 gets end 20dp.
                        val pos = position % 2
                        if (pos == 0) {
                            PaddingValues(start = 20.dp, end = 0.dp)
                        } else {
                            PaddingValues(start = 0.dp, end = 20.dp)
                        }
                    } else {
                        // On phones each card fills its row, so both sides get 20dp.
                        PaddingValues(start = 20.dp, end = 20.dp)
                    }
                )
            ) {
                val context = LocalContext.current
                // The third argument is true for every card except the last two on tablets or the
                // last one on phones. With 5 small cards, a tablet passes true for positions 0 to
                // 2 and false for 3 and 4. A phone passes true for 0 to 3 and false for 4.
                SmallHero1Ui(isNight, latestArticle[position], position < latestArticle.size - if (isTablet) 2 else 1, onClick = {
                    onArticleClick(context, it)
                })
            }
        }
    }
}



/**
 * Tablet layout of the first article. The left 61% is a 16:9 image with the video tag, and the
 * right 39% is a section-colored panel with an optional kicker and the title. The panel's height
 * is copied from the image's measured height.
 */
@Composable
fun MainHero2TabletUi(isNight : Boolean, article: ArticleAndMultimedia, onClick: (ArticleAndMultimedia) -> Unit) {

    val context = LocalContext.current

    // One drawable serves as both the loading placeholder and the error image, so a failed load
    // looks the same as an image that has not arrived yet.
    val placeholderRes = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res

    // Only the first image is used. With no images, url below becomes an empty string and the
    // request falls back to the placeholder or error drawable.
    val img = article.images.firstOrNull() ?: article.images.firstOrNull()

    val url = img?.let {
        autoUrl(it, ImageAspectRatio.Aspect16X9)
    } ?: ""

    // Does the same night/light choice as MainSection.getTheme. With no mainSection, theme is
    // null.
    val theme = if (isNight){
        article.mainSection?.night
    }else{
        article.mainSection?.light
    }

    // A null section color leads to the businessBlue02Color fallback on the Row background.
    val sectionColor = theme?.section

    // Keyed on url, so currentUrl survives recomposition of the same article. Only onImageReady from
    // resizeUrl replaces it. The request starts from the url built below, and resizeUrl is always
    // given that original url.
    var currentUrl by remember(url){ mutableStateOf(url) }

    // Needed to turn the image's pixel height into dp for the text column.
    val density = LocalDensity.current
    // Starts at 0.dp, so the text column has no height until the image has been laid out and
    // onGloballyPositioned writes the real value, which triggers a recomposition. This state is
    // not keyed on the article, so it keeps the last measured height when the article changes.
    var height by remember{  mutableStateOf(0.dp) }

    // Corners are clipped before the background is drawn, so the section color follows the 4dp
    // rounded shape. The whole row is one click target that passes the article back.
    Row(
        modifier = Modifier
            .testTag("MainHero2TabletUi")
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(sectionColor?.toComposeColor() ?: businessBlue02Color)
            .clickable { onClick(article) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With weight giving the width, aspectRatio derives the height. For example, a 610px-wide
        // image cell is about 343px tall. The border leaves the left side open.
        Box(
            modifier = Modifier
                .aspectRatio(16f / 9)
                .weight(0.61f)
                .semiBorder(
                    strokeWidth = 1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    cornerRadiusDp = 4.dp,
                    openSide = OpenSide.Left
                ),
        ) {

            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(currentUrl)
                    .build(),
                contentDescription = "hero2IMg",
                modifier = Modifier.fillMaxSize().resizeUrl(
                    url,
                    result = {
                        currentUrl = it
                    }
                ).onGloballyPositioned {
                    // Reports the laid-out height of the image itself, in pixels, converted to dp
                    // through the current density. It runs again on every layout pass, so a change
                    // in width updates the text column.
                    height = with(density) {
                        it.size.height.toDp() }
                },
                placeholder = painterResource(placeholderRes),
                error = painterResource(placeholderRes),
                contentScale = ContentScale.Crop
            )
            // Whether the tag appears depends on showVideoTag. A missing video still passes
            // duration 0L.
            if (article.showVideoTag()) {
                TagVideo(
                    duration = article.video?.duration ?: 0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
        }

        // A fixed height lets long content overflow instead of growing the row. The bottom has no
        // padding, so text can reach the image's lower edge.
        Column(
            modifier = Modifier
                .weight(0.39f)
                .height(height)
                .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A null or blank kicker shows no badge and no spacer. A non-blank one shows a 32dp
            // dark badge with a two-tone strip on its left.
            article.article.kicker?.takeIf{it.isNotBlank()}?.let {
                    kicker ->
                Row(
                    modifier = Modifier.height(32.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(darkDividerColor),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The 16dp strip on the badge's left: a darkDividerColor block above a
                    // white20Color band.
                    Column(
                        modifier = Modifier
                            .width(16.dp)
                            .fillMaxHeight(),
                        verticalArrangement =  Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .background(darkDividerColor)
                                .fillMaxWidth()
                                .height(24.dp)
                        )
                        Box(
                            modifier = Modifier
                                .background(white20Color)
                                .fillMaxWidth()
                                .height(12.dp)
                        )
                    }
                    // Here fillMaxHeight makes the kicker text span the full 32dp of the badge.
                    // The phone variant leaves this out.
                    Text(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = 12.dp).padding(end = 16.dp),
                        text = kicker,
                        color = whiteColor,
                        style = h2Typography,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center
                    )
                }

                // The gap under the badge is added only with a kicker, so without one the title
                // starts at the top padding.
                Spacer(modifier = Modifier.size(16.dp))
            }

            // Ellipsis only has an effect when the title runs past the height the column has been
            // given, which is the image height.
            Text(
                modifier = Modifier,
                text = article.article.title,
                color = whiteColor,
                style = h1Typography,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}


/**
 * Phone layout of the first article: the 16:9 image on top, then a panel in the caller's `color`
 * holding the optional kicker and the title. It does not read the section theme.
 */
@Composable
fun MainHero2Ui(isNight : Boolean, article: ArticleAndMultimedia, color: Color, onClick: (ArticleAndMultimedia) -> Unit) {

    val context = LocalContext.current

    val placeholderRes = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res

    val img = article.images.firstOrNull()

    val url = img?.let {
        autoUrl(it, ImageAspectRatio.Aspect16X9)
    } ?: ""

    // Keyed on url like the other heroes, so a new article resets it to the freshly built URL, and
    // resizeUrl may replace it later.
    var currentUrl by remember(url){ mutableStateOf(url) }

    // Only the outer column is clickable. The clip rounds the image's top corners and the panel's
    // bottom corners together.
    Column(
        modifier = Modifier
            .testTag("MainHero2Ui")
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .clickable { onClick(article) },
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The border rounds only the top corners to match the outer clip, because the colored
        // panel sits right below the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9)
                .border(
                    1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                ),
        ) {
            // Unlike the tablet variant, the image is not measured, since the panel below takes
            // its own height.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(currentUrl)
                    .build(),
                contentDescription = "hero2IMg",
                modifier = Modifier.fillMaxWidth().resizeUrl(
                    url,
                    result = {
                        currentUrl = it
                    }
                ),
                placeholder = painterResource(placeholderRes),
                error = painterResource(placeholderRes),
                contentScale = ContentScale.Crop
            )
            if (article.showVideoTag()) {
                TagVideo(
                    duration = article.video?.duration ?: 0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
        }

        // spacedBy(16.dp) puts the gap between kicker and title, so the kicker block here needs no
        // spacer. Without a kicker, no gap appears.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(color)
                .padding(16.dp)
            ,
            verticalArrangement =  Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            article.article.kicker?.takeIf{it.isNotBlank()}?.let { kicker ->
                Row(
                    modifier = Modifier.height(32.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(darkDividerColor),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        modifier = Modifier
                            .width(16.dp)
                            .fillMaxHeight(),
                        verticalArrangement =  Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .background(darkDividerColor)
                                .fillMaxWidth()
                                .height(24.dp)
                        )
                        Box(
                            modifier = Modifier
                                .background(white20Color)
                                .fillMaxWidth()
                                .height(12.dp)
                        )
                    }
                    // Without fillMaxHeight, this text is sized by its content within the 32dp
                    // badge and placed at the top, following the Row's Top alignment.
                    Text(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .padding(end = 16.dp),
                        text = kicker,
                        color = whiteColor,
                        style = h2Typography,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center
                    )
                }
            }

            // There is no overflow setting and the panel is not height-limited here, so a long
            // title wraps in full.
            Text(
                modifier = Modifier,
                text = article.article.title,
                color = whiteColor,
                style = h1Typography,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Start
            )

        }
    }
}


/**
 * Tablet layout of the second article, on a transparent background. The left 66% is the image, and
 * the right 34% stacks the title with kicker, an optional subtitle, and the section title pinned
 * to the bottom.
 */
@Composable
fun Hero2TabletUi(isNight : Boolean, article: ArticleAndMultimedia, onClick: (ArticleAndMultimedia) -> Unit) {

    val context = LocalContext.current

    val placeholderRes = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res

    val img =  article.images.firstOrNull()

    val url = img?.let {
        autoUrl(it, ImageAspectRatio.Aspect16X9)
    } ?: ""

    var currentUrl by remember(url){ mutableStateOf(url) }

    // A null theme sends the section title's color to the surfaceContainer fallback.
    val theme = article.mainSection?.getTheme(isNight)

    var height by remember{  mutableStateOf(0.dp) }

    val density = LocalDensity.current

    // spacedBy(16.dp) sets the gap between image and text, and the weights split the space that is
    // left.
    Row(
        modifier = Modifier
            .testTag("Hero2TabletUi")
            .fillMaxWidth()
            .background(Color.Transparent)
            .clickable { onClick(article) },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The height is measured on the 16:9 box, not on the image inside it. Both have the same
        // size because the image fills the box.
        Box(
            modifier = Modifier
                .weight(0.66f)
                .aspectRatio(16f / 9)
                .onGloballyPositioned {
                    height = with(density) {
                        it.size.height.toDp() }
                }
        ) {
            // The border is drawn first with 4dp corners and the image is then clipped to 5dp
            // corners. resizeUrl always receives the URL built from the article, not currentUrl.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(currentUrl)
                    .build(),
                contentDescription = "hero2IMg",
                modifier = Modifier.fillMaxSize().border(
                    1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    RoundedCornerShape(4.dp)
                ).clip(RoundedCornerShape(5.dp)).resizeUrl(
                    url,
                    result = {
                        currentUrl = it
                    }
                ),
                placeholder = painterResource(placeholderRes),
                error = painterResource(placeholderRes),
                contentScale = ContentScale.Crop
            )
            if (article.showVideoTag()) {
                TagVideo(
                    duration = article.video?.duration ?: 0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
        }
        // Taking the image's height lets the weighted spacer below pin the section title to the
        // image's bottom edge. Until the first measurement the height is 0.dp.
        Column(
            modifier = Modifier
                .weight(0.34f)
                .height(height),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and kicker rendering is shared with Hero2Ui through TitleWithKickerUi, which
            // gets the same isNight.
            TitleWithKickerUi(article, isNight)

            // Any non-null subtitle, blank ones included, gets the 12dp gap and a text line.
            // Hero2Ui skips blank subtitles.
            article.article.subtitle?.let {
                Spacer(modifier = Modifier.size(12.dp))
                Text(
                    modifier = Modifier,
                    text = it,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(300),
                    textAlign = TextAlign.Start,
                    style = captionTypography
                )
            }

            // Takes up whatever height the column has left, which pushes the section title to the
            // bottom. If the title and subtitle already fill the height, the spacer gets zero.
            Spacer(modifier = Modifier.weight(1f))

            // With no mainSection, an empty string is drawn. The color is the theme's section
            // color when present.
            Text(
                modifier = Modifier,
                text = article.mainSection?.title ?: "",
                color = theme?.section?.toComposeColor() ?: MaterialTheme.colorScheme.surfaceContainer,
                fontWeight = FontWeight(700),
                style = captionHighlightTypography
            )
        }
    }
}



/**
 * Phone layout of the second article, stacked in one column: the 16:9 image, the title with
 * kicker, an optional non-blank subtitle, and the section title. The whole column is one click
 * target.
 */
@Composable
fun Hero2Ui(isNight : Boolean, article: ArticleAndMultimedia, onClick: (ArticleAndMultimedia) -> Unit) {

    val context = LocalContext.current

    val placeholderRes = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res

    val img =  article.images.firstOrNull()

    val url = img?.let {
        autoUrl(it, ImageAspectRatio.Aspect16X9)
    } ?: ""

    // Holds the URL the image request actually loads. It resets whenever the article yields a
    // different url.
    var currentUrl by remember(url){ mutableStateOf(url) }

    val theme = article.mainSection?.getTheme(isNight)


    Column(
        modifier = Modifier
            .testTag("Hero2Ui")
            .fillMaxWidth()
            .background(Color.Transparent)
            .clickable { onClick(article) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16:9 box takes its height from the full width, and the image fills it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9)
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(currentUrl)
                    .build(),
                contentDescription = "hero2IMg",
                modifier = Modifier.fillMaxSize().border(
                    1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    RoundedCornerShape(4.dp)
                ).clip(RoundedCornerShape(5.dp)).resizeUrl(
                    url,
                    result = {
                        currentUrl = it
                    }
                ),
                placeholder = painterResource(placeholderRes),
                error = painterResource(placeholderRes),
                contentScale = ContentScale.Crop
            )
            if (article.showVideoTag()) {
                TagVideo(
                    duration = article.video?.duration ?: 0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
        }

        // The gaps here come from fixed spacers because the column uses Arrangement.Top, not
        // spacedBy.
        Spacer(modifier = Modifier.size(16.dp))

        TitleWithKickerUi(article, isNight)

        // A blank subtitle adds neither the text nor its 12dp gap, so the section title then sits
        // 12dp below the title.
        article.article.subtitle?.takeIf { it.isNotBlank() }?.let {
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                modifier = Modifier,
                text = it,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(300),
                textAlign = TextAlign.Start,
                style = captionHighlightTypography
            )
        }

        // This gap always appears, with or without a subtitle.
        Spacer(modifier = Modifier.size(12.dp))

        // Same fallbacks as the tablet variant: an empty title with no section, and
        // surfaceContainer with no theme color.
        Text(
            modifier = Modifier,
            text = article.mainSection?.title ?: "",
            color = theme?.section?.toComposeColor() ?: MaterialTheme.colorScheme.surfaceContainer,
            fontWeight = FontWeight(700),
            style = captionHighlightTypography
        )
    }
}

// Picks the night or light theme of the section.
fun MainSection.getTheme(isNight: Boolean): Theme? {
    return if (isNight) night else light
}

/**
 * An extension function taking a MainSection and a Boolean has the same JVM signature as this
 * top-level function, so the distinct JVM name keeps both in the same file. The function just
 * forwards to the extension.
 */
@JvmName("getThemeOf")
fun getTheme(section: MainSection, isNight: Boolean): Theme? = section.getTheme(isNight)

@Preview
@Composable
fun PreviewHer2Ui(){
    AATheme {
    }
}
