/*
 * Shows a "more on this story" block built from the article lists that
 * ArticleViewModel.sectionArticles emits. MoreArticlesComponent collects that state with lifecycle
 * awareness. It shows a spinner while the state is idle or loading, and nothing at all on error or
 * empty data. For loaded data it lays out one MoreArticleItemView per article: side by side in
 * equal-width cells on tablets, stacked on phones. Each item shows a 16:9 image, a kicker title, a
 * themed section label and a divider, and tapping it opens the detail screen for that article's
 * uuid.
 */
package net.renvivex.android.bo.activity.ui.components.mostread

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.article.RelatedTitleWithKickerUi
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

@Composable
fun MoreArticlesComponent(
    articleViewModel: ArticleViewModel,
    isNight: Boolean
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is active, so the block
    // recomposes only when a new UIStates value arrives.
    val state by articleViewModel.sectionArticles.collectAsStateWithLifecycle()
    val context = LocalContext.current
    when (state) {
        is UIStates.OnLoadData -> {
            // state is a delegated property, so it cannot be smart-cast and is cast again here;
            // the payload is taken as a list of ArticleAndMultimedia.
            val result = (state as UIStates.OnLoadData<*>).data as List<ArticleAndMultimedia>
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
                , horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.more_on_this_story),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = h1Typography,
                    fontWeight = FontWeight(400)
                )
                if(isTablet()){
                    // Every article goes into one row with no wrapping, so a longer list makes
                    // each cell narrower rather than adding rows.
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)
                        , verticalAlignment = Alignment.Top
                    ){
                        result.forEach {
                            // weight(1f) gives every cell an equal share of the width left after
                            // spacing. For example, three articles on a 600dp row with 16dp gaps
                            // get (600 - 32) / 3 ≈ 189dp each.
                            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart){
                                MoreArticleItemView(isNight,it){
                                    // Here `it` is the lambda's own parameter, the item handed
                                    // back by MoreArticleItemView's onClick, which is the same
                                    // article shown in this cell.
                                    openArticleDetailActivity(context, it.article.uuid)
                                }
                            }
                        }
                    }
                }else {
                    result.forEach {
                        MoreArticleItemView(isNight, it) {
                            openArticleDetailActivity(context, it.article.uuid)
                        }
                    }
                }

            }
        }
        is UIStates.OnError -> {

        }
        // With no articles the component emits nothing and takes no space, just as in the error
        // branch.
        UIStates.EmptyData->{
        }
        // IDLE shares the spinner with Loading, so a placeholder shows before the first fetch
        // starts.
        UIStates.Loading, UIStates.IDLE -> {
            Box(
                modifier = Modifier.fillMaxWidth().padding(30.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.onSurface)

            }
        }
    }
}

@Composable
fun MoreArticleItemView(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    onClick: (ArticleAndMultimedia) -> Unit,
) {
    val isTablet = isTablet()
    val context = LocalContext.current
    val defaultAspectRatio = ImageAspectRatio.Aspect16X9
    val placeHolder =
        PlaceHolder.AutoRes(isNight, defaultAspectRatio).res
    // Only the first image is used; an article without images gets an empty URL, and the same
    // placeholder drawable is passed as the error image.
    val mainImage = article.images.firstOrNull()
    val imageUrl = mainImage?.let { autoUrl(it, defaultAspectRatio) } ?: ""
    // Holds the URL actually loaded; resizeUrl may replace it with a resized one
    val mainImageURL =
        remember(imageUrl) { mutableStateOf(imageUrl) }

    val mainSection = article.mainSection
    // Picks the night or light palette of the main section; it is null when there is no main
    // section, and the label colour then falls back at 170.
    val theme = if (isNight) mainSection?.night else mainSection?.light

    Column(
        modifier = Modifier.testTag("MoreArticleItemView").fillMaxWidth()
            .background(Color.Transparent)
            .clickable {
                onClick(article)

            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The request is rebuilt from mainImageURL.value on each recomposition, so a URL written
        // at 154 reloads the image.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(mainImageURL.value)
                .build(),
            contentDescription = "img",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(4.dp))
                .resizeUrl(imageUrl) {
                    // resizeUrl is given the original imageUrl and reports a replacement URL
                    // through this callback. remember(imageUrl) resets the state whenever the
                    // article's image changes.
                    mainImageURL.value = it
                }
            ,
            placeholder = painterResource(placeHolder),
            error = painterResource(placeHolder),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.size(16.dp))

        //relatedwithkicker
        RelatedTitleWithKickerUi(article,isNight, if (isTablet)2 else 4)
        if (isTablet) {
            // On tablets this weighted spacer takes any height the column has beyond its content.
            // That pushes the section label and divider down, so they line up across cells of
            // differing text length.
            Spacer(Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.size(16.dp))
        // orEmpty keeps the Text in the layout even without a section, so spacing and the divider
        // stay the same for every item.
        mainSection?.title.orEmpty().let {
            Text(
                text = it,
                color = theme?.section?.toComposeColor() ?: MaterialTheme.colorScheme.surfaceContainer,
                fontWeight = FontWeight(700),
                style = captionHighlightTypography,
            )
        }

        HorizontalDivider(
            modifier = Modifier.padding(top = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
