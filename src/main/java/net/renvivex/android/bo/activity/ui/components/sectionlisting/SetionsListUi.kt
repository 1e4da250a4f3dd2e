/*
 * Shows a paged list of section articles. SectionsListingScreen puts a top bar with a back button,
 * which finishes the hosting Activity, around a padded content box that holds SectionsListingUi.
 * SectionsListingUi turns the view model's paging UI state into a shimmer, an error view or a
 * stored paging flow, and draws that flow in a staggered grid. Each grid cell is drawn by
 * ResultItemView for news or by OpinionItemView for opinions. A tap opens the article detail
 * activity for the item's article uuid.
 */
package net.renvivex.android.bo.activity.ui.components.sectionlisting

import android.annotation.SuppressLint
import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.DataPagingUiStates
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailsArrowIcon
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.ErrorView
import net.renvivex.android.bo.activity.ui.components.SectionsShimmer
import net.renvivex.android.bo.activity.ui.components.TagVideo
import net.renvivex.android.bo.activity.ui.components.hero.getTheme
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.ui.components.hero.TitleWithKickerUi
import net.renvivex.android.bo.activity.ui.components.opinion.OpinionItemView
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionListingType
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Scaffold whose primary-coloured top bar shows the given title and casts a shadow over the
 * content area, which SectionsListingUi fills for the given listing type.
 */
@SuppressLint("FlowOperatorInvokedInComposition")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SectionsListingScreen(
    isNight: State<Boolean>,
    articleViewModel: ArticleViewModel,
    title: String,
    type: SectionListingType
) {
    // The back button casts this context to Activity and finishes it, so the screen must be hosted
    // where LocalContext is the Activity itself.
    val context = LocalContext.current
     Scaffold(
         modifier = Modifier.fillMaxSize(),
         containerColor = MaterialTheme.colorScheme.primary,
         topBar = {
             CenterAlignedTopAppBar(colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                 containerColor = MaterialTheme.colorScheme.primary,
            ), navigationIcon = {
                 IconButton(
                     onClick = {
                          (context as Activity).finish()
                     },
                     content = ArticleDetailsArrowIcon,
                 )
             }, title = {
                 Text(
                     title,
                     color = MaterialTheme.colorScheme.onSurface,
                     fontWeight = FontWeight.W700,
                     style = p2Typography
                 )
             }, modifier = Modifier
                 .fillMaxWidth()
                 .shadow(
                     elevation = 20.dp, ambientColor = MaterialTheme.colorScheme.scrim
                 )
         )
     }, content = { innerPadding ->
         Box(
             modifier = Modifier
                 .fillMaxSize()
                 .padding(innerPadding),
             contentAlignment = Alignment.TopStart

         ) {
             // isNight.value is read inside the content lambda, and only a plain Boolean is passed
             // down, so a change of night mode recomposes from this lambda rather than the whole
             // Scaffold.
             SectionsListingUi(isNight.value, articleViewModel, type = type)
         }
     })
}

/**
 * Picks what to draw from articleViewModel.articlesListPaging and, once a paging flow has arrived,
 * renders its items with the news or opinion layout chosen by type.
 */
@Composable
fun SectionsListingUi(
    isNight: Boolean,
    articleViewModel: ArticleViewModel,
    type: SectionListingType,
) {
    val context = LocalContext.current
    // Collected with the lifecycle, so new states arrive only while the host is at least STARTED.
    val viewPagingUiStates = articleViewModel.articlesListPaging.collectAsStateWithLifecycle().value

    val isTablet = isTablet()
    // Holds the last paging flow from a LoadData state. It is null until the first LoadData
    // arrives, and it survives recomposition.
    val articles  = remember { mutableStateOf<Flow<PagingData<ArticleAndMultimedia>>?>(null) }

    when (viewPagingUiStates) {
        // EmptyData draws nothing here. A flow stored by an earlier LoadData still renders in the
        // grid below.
        DataPagingUiStates.EmptyData -> {}
        is DataPagingUiStates.Error -> ErrorView(Modifier.fillMaxWidth(), {

        })

        // IDLE shows the shimmer. If a flow was stored earlier, the grid below is drawn as well.
        DataPagingUiStates.IDLE -> {
            SectionsShimmer(isTablet)
        }

        is DataPagingUiStates.LoadData -> {
            // The paging flow is kept in remembered state, so after the first LoadData the grid
            // below keeps rendering even when the state later moves to another branch.
            articles.value = viewPagingUiStates.data
        }
    }
    // Nothing is drawn past the state branch while no flow is stored. A stored flow with zero
    // items shows the shimmer, so an empty first page looks like loading, not like an empty list.
    articles.value?.collectAsLazyPagingItems()?.let { pagingItems ->
        if (pagingItems.itemCount > 0) {
                // The grid is fixed at two lanes. On phones every article spans the full line,
                // which gives one column. On tablets each article takes a single lane, which gives
                // two staggered columns.
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize()
                        .padding(start = 24.dp, end = 24.dp),
                    verticalItemSpacing = 16.dp,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    content = {
                        item(span = StaggeredGridItemSpan.FullLine) {
                        }

                        items(count = pagingItems.itemCount,span = {
                           if (isTablet) StaggeredGridItemSpan.SingleLane else StaggeredGridItemSpan.FullLine
                        }) { index ->
                            when (type) {
                                // News items use the card layout, and a tap always opens the
                                // detail screen.
                                SectionListingType.NEWS -> {
                                    // Indexing the paging items can start loading the next page. A
                                    // null entry, such as a placeholder not yet loaded, draws
                                    // nothing in its cell.
                                    pagingItems[index]?.let { item ->
                                        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                                            ResultItemView(isNight, item, isTablet = isTablet, onClick = {
                                                openArticleDetailActivity(context, it.article.uuid)
                                            })
                                        }
                                    }
                                }

                                // Opinion items use OpinionItemView and get the same null handling
                                // as news items.
                                SectionListingType.OPINIONS -> {
                                    pagingItems[index]?.let { item ->
                                        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                                            OpinionItemView(
                                                isNight, isTablet, article = item,
                                                onClick = { it ->
                                                    // Opinions without a body have no detail screen
                                                    if (it.article.hasBody){
                                                        openArticleDetailActivity(context, it.article.uuid)
                                                    }
                                                })
                                        }
                                    }
                                }

                            }
                        }

                        item(span = StaggeredGridItemSpan.FullLine) {
                        }
                    })
        } else {
            SectionsShimmer(isTablet)
        }
    }
}

/**
 * Card for one article: a 16:9 image box coloured by its section, an optional video tag, the title
 * with its kicker, an optional subtitle, and a footer with the section name and publish date. A
 * tap anywhere on the card passes the article to onClick.
 */
@Composable
fun ResultItemView(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    isTablet: Boolean,
    onClick: (ArticleAndMultimedia) -> Unit
) {
    val context = LocalContext.current

    // Drawable used both as placeholder and as error image, picked by night mode for a 16:9 frame.
    val res = PlaceHolder.AutoRes(
        isNight ?: false, ImageAspectRatio.Aspect16X9
    ).res

    val images = article.images.ifEmpty {
        article.images
    }

    // URL of the first image at 16:9. It is an empty string when the article has no images, which
    // later switches the request to the first source's image.
    val image = images.firstOrNull().takeIf { firs -> firs != null }
        ?.autoUrl(ImageAspectRatio.Aspect16X9) ?: ""

    // Keyed on image, so a different article image resets the URL. Until then, resizeUrl may
    // replace the value.
    val imageUrl: MutableState<String> = remember(image) {
        mutableStateOf(image)
    }

    // Null when the article has no main section. The image box background then becomes
    // transparent, and the section title falls back to surfaceContainer.
    val theme = article.mainSection?.getTheme(
        isNight
    )

    val layoutDirection = LocalLayoutDirection.current
    Column(
        modifier = Modifier
            .testTag("ResultCardUi")
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary)
            .clickable { onClick(article) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fixed 16:9 frame with 4dp rounded corners. The section colour shows behind the image,
        // and it stays visible around it because the image uses ContentScale.Fit.
        Box(Modifier
            .fillMaxWidth()
            .aspectRatio(16 / 9f)
            .background(
                color = theme?.section?.toComposeColor()
                    ?: Color.Transparent, shape = RoundedCornerShape(4.dp)
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                shape = RoundedCornerShape(4.dp)
            ), contentAlignment = Alignment.TopStart) {
            // Without a resolved image, fall back to the first source image
            val url = if (image.isBlank()) article
                .sources.firstOrNull()?.image?.url16x9 else imageUrl.value
            // The same placeholder drawable shows while loading and after a failed load. The image
            // is clipped to the frame's rounded corners.
            AsyncImage(
                model = ImageRequest
                    .Builder(context)
                    .data(url)
                    .build(),
                contentDescription = "IMG",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(4.dp))
                    .resizeUrl(image) {
                        // Storing the URL reported by resizeUrl recomposes the card and reloads
                        // the image from the new address. This has an effect only when image is
                        // not blank, because a blank image makes the request use the source URL
                        // instead.
                        imageUrl.value = it
                    },
                placeholder = painterResource(id = res),
                error = painterResource(id = res),
                contentScale = ContentScale.Fit
            )

            // The video tag goes in the bottom-end corner with 8dp inset. It shows a duration of 0
            // when the article has no video.
            if (article.showVideoTag()) {
                TagVideo(
                    article.video?.duration ?: 0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(all = 8.dp)
                )
            }
        }
        Spacer(Modifier.size(16.dp))

        // Passes 2 on tablets and 4 on phones as the third argument to TitleWithKickerUi.
        TitleWithKickerUi(article, isNight, if (isTablet) 2 else 4)
        // The subtitle and its 12dp gap are drawn only when the subtitle is non-null and not
        // blank. An empty or whitespace subtitle adds no space.
        article.article.subtitle?.let {
            if (it.isNotBlank()) {
                Spacer(Modifier.size(12.dp))
                Text(
                    it,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.W300,
                    style = captionTypography
                )
            }
        }
        if (isTablet) {
            // On tablets this weighted spacer takes whatever height the Column has left, placing
            // the footer after it.
            Spacer(Modifier.weight(1f))
        }
        Spacer(Modifier.size(12.dp))

        // The section colour becomes the receiver, so this@with below is that colour, or null when
        // there is no theme or section colour.
        with(theme?.section?.toComposeColor()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the main section title, or an empty string when the article has no main
                // section, coloured with the section colour or surfaceContainer.
                Text(
                    text = article.mainSection?.title.orEmpty(),
                    color = this@with ?: MaterialTheme.colorScheme.surfaceContainer,
                    fontWeight = FontWeight.W700,
                    style = captionHighlightTypography
                )
                // The publish date is formatted with the pattern and the language from the
                // app_lang string resource. A missing date is passed on as an empty string.
                Text(
                    text = formatDate(
                        context,
                        article.article.publishedDate.orEmpty(),
                        outputFormat = "dd MMMM,YYYY",
                        language = stringResource(id = R.string.app_lang)),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    fontWeight = FontWeight.W300,
                    style = captionHighlightTypography
                )
            }
        }
    }
}
