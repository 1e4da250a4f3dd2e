/*
 * Draws result cards for articles and episodes in two layouts each. The phone layout stacks a 16:9
 * image over the title, the subtitle and a section/date footer. The tablet layout puts the image
 * on the start 60% of a row and the text on the other 40%. Each card keeps its image URL in
 * remembered state and gives resizeUrl a callback that writes a new URL into that state, which
 * rebuilds the Coil request on the next recomposition. The tablet cards measure the laid-out image
 * and store its height in a caller-visible MutableState<Dp> that sizes the text row, so that row
 * only gets real height after the first layout pass. A caller-owned MutableState<Boolean> drives
 * edit mode, and the file also holds a continuous-coverage badge built on PulsatingDot.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.captionTypography
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.hero.getTheme
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.ui.components.hero.TitleWithKickerUi
import net.renvivex.android.bo.activity.utils.PlaceHolder
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.theme.smallLabel2Typography
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.alpha
import net.renvivex.android.bo.activity.theme.AATheme

/**
 * Result card showing a 16:9 image, title with kicker, optional subtitle, and a footer with
 * section and date. The delete button appears only while isEdit is true. The default isEdit is
 * local and starts false, so callers must pass their own state to toggle it.
 */
@Composable
fun ResultCardUi(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    isTablet: Boolean,
    showSubtitle: Boolean = true,
    isEdit: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDelete: (ArticleAndMultimedia) -> Unit = {},
    onClick: (ArticleAndMultimedia) -> Unit
) {
    // The context is needed both to build the Coil ImageRequest and to format the published date
    // in the footer.
    val context = LocalContext.current
    // The placeholder drawable depends on night mode and the 16:9 aspect, and the same resource is
    // shown while loading and on error.
    val placeHolder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res
    // Only the first image is used; an empty image list gives an empty string, which later
    // switches the request to the first source's image.
    val imageUrl = article.images.getOrNull(0)?.autoUrl(ImageAspectRatio.Aspect16X9).orEmpty()
    // Starts with the article's URL and is replaced by the resized URL from resizeUrl.
    var imageState by remember(imageUrl) { mutableStateOf(imageUrl) }
    // The theme is null when the article has no main section; then the image box background is
    // transparent and the section title falls back to surfaceContainer.
    val theme = article.mainSection?.let { getTheme(it, isNight) }
    // The layout direction decides which of the two edit-image branches below emits the image.
    val layoutDirection = LocalLayoutDirection.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Row already mirrors its children under RTL, so emitting the edit image first here and
        // last in the RTL branch puts it on the physical left in both directions, with its 16dp
        // gap always facing the card.
        if (layoutDirection == LayoutDirection.Ltr) {
            // Reading isEdit.value during composition subscribes this card to the state, so when
            // the caller flips it the image appears or disappears without any new parameters.
            if (isEdit.value) {
                Image(
                    painter = painterResource(id = R.drawable.edit_button),
                    contentDescription = "delete",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 16.dp)
                        .noRippleClick { onDelete(article) },
                )
            }
        }

        // weight(1f) gives the card all the width the edit image leaves. The whole column is the
        // onClick target, while the edit image sits outside it, so a delete tap does not land on
        // the card's clickable.
        Column(
            modifier = Modifier
                .testTag("ResultCardUi")
                .weight(1f)
                .background(MaterialTheme.colorScheme.primary)
                .clickable { onClick(article) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The box height comes from its width at 16:9; for example, a 360dp wide card gets a
            // 202.5dp tall image area. The section color fills the box behind the picture.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(
                        theme?.section?.toComposeColor() ?: Color.Transparent,
                        RoundedCornerShape(4.dp)
                    )
                    .border(
                        1.dp, MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // ContentScale.Fit keeps the whole picture inside the box, so any letterbox space
                // shows the section color. When imageUrl is blank, resizeUrl still receives it,
                // but anything it writes to imageState is ignored because the request uses the
                // source URL instead.
                AsyncImage(
                    // Without an article image, fall back to the first source's image
                    model = ImageRequest.Builder(context).data(
                        if (imageUrl.isBlank()) article.sources.firstOrNull()?.image?.url16x9
                        else imageState
                    ).build(),
                    contentDescription = "IMG",
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(4.dp))
                        .resizeUrl(imageUrl) { updatedUrl ->
                            imageState = updatedUrl
                        },
                    placeholder = painterResource(id = placeHolder),
                    error = painterResource(id = placeHolder),
                    contentScale = ContentScale.Fit
                )
                // showVideoTag decides whether the badge appears. The duration falls back to 0
                // when there is no video object, so TagVideo always receives a number.
                if (article.showVideoTag())
                    TagVideo(
                        article.video?.duration ?: 0L,
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp)
                    )
            }
            Spacer(modifier = Modifier.size(16.dp))
            // The third argument caps the title's lines: 2 on tablets and 4 on phones.
            TitleWithKickerUi(
                article,
                isNight,
                if (isTablet)
                    2
                else
                    4
            )
            if (showSubtitle) {
                // Null, empty or whitespace-only subtitles are skipped together with their 12dp
                // spacer, so the gap exists only when text is shown.
                article.article.subtitle?.takeIf { it.isNotBlank() }?.let {
                    Spacer(modifier = Modifier.size(12.dp))
                    Text(
                        text = it,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight(300),
                        textAlign = TextAlign.Start,
                        style = captionTypography,
                    )
                }
            }
            // On tablets this weighted spacer takes any leftover height in the column, pushing the
            // footer to the bottom when the parent gives cards a shared height.
            if (isTablet) {
                Spacer(modifier = Modifier.weight(1f))
            }
            // This fixed 12dp gap above the footer is always present, whether or not the weighted
            // spacer is.
            Spacer(modifier = Modifier.size(12.dp))
            Row(
                modifier =
                    Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing main section shows an empty title in the fallback color, which keeps
                // the date at the end of the SpaceBetween row.
                Text(
                    text = article.mainSection?.title ?: "",
                    color = theme?.section?.toComposeColor()
                        ?: MaterialTheme.colorScheme.surfaceContainer,
                    fontWeight = FontWeight(700), style = captionHighlightTypography
                )
                // A null publishedDate is passed to formatDate as an empty string, with the
                // language taken from the app_lang resource.
                Text(
                    text = formatDate(
                        context,
                        article.article.publishedDate ?: "",
                        outputFormat = "dd MMMM,YYYY",
                        language = stringResource(id = R.string.app_lang)
                    ),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    fontWeight = FontWeight(300),
                    style = captionHighlightTypography
                )
            }
        }
        // Under RTL the image is emitted after the column, which Row mirrors to the physical left;
        // its start padding then sits between the image and the card.
        if (layoutDirection == LayoutDirection.Rtl) {
            if (isEdit.value) {
                Image(
                    painter = painterResource(id = R.drawable.edit_button),
                    contentDescription = "delete",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp)
                        .noRippleClick { onDelete(article) },
                )
            }
        }
    }
}

/**
 * Both aliases name the same function type. The private one is visible only inside this file and
 * types the tablet card's delete callback.
 */
private typealias OnDeleteSaveArticle = (ArticleAndMultimedia) -> Unit
typealias OnSavedArticle = (ArticleAndMultimedia) -> Unit

/**
 * Tablet article card: a Row with the image at weight 0.6 and the text at weight 0.4, separated by
 * 16dp. The image measures its own height into bottomPadding, and the text row reads that value as
 * its height, so both halves line up. Unlike the phone card, it has no layout-direction branches,
 * because the edit image is the last child of the text row and Row mirrors it by itself.
 */
@Composable
fun ResultCardTabletUi(
    isNight: Boolean,
    article: ArticleAndMultimedia,
    bottomPadding: MutableState<Dp> = remember { mutableStateOf(0.dp) },
    showSubtitle: Boolean = true,
    isEdit: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDelete: OnDeleteSaveArticle = {},
    onClick: OnSavedArticle
) {
    val aspect = ImageAspectRatio.Aspect16X9
    val context = LocalContext.current
    // The same placeholder resource covers both the loading state and the error state of the
    // image.
    val placeholder = PlaceHolder.AutoRes(isNight, aspect).res
    val image = article.images.firstOrNull() ?: article.images.firstOrNull()
    // autoUrl is called here with the image as an argument. With no image the URL is empty, which
    // selects the source-image fallback below.
    val url = image?.let { autoUrl(it, aspect) } ?: ""

    // Keyed on url, so a new article URL replaces any URL previously written by the resize
    // callback.
    val urlState = remember(url) { mutableStateOf(url) }
    // The theme is null without a main section; both the image background and the section title
    // have fallbacks for that case.
    val theme = article.mainSection?.getTheme(isNight)
    // Density converts the measured pixel height into Dp for bottomPadding.
    val density = LocalDensity.current

    // The whole row, image and text alike, is the click target for onClick.
    Row(
        modifier = Modifier
            .testTag("ResultCardTabletUi")
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary)
            .clickable {
                onClick(article)
            },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {

        // The section color fills the image box and is visible until the cropped picture covers
        // it.
        val backColor = theme?.section?.toComposeColor() ?: Color.Transparent
        // Worked example of the weights: a 1000dp wide row loses 16dp to spacing, which leaves
        // 984dp, so the image gets 590.4dp and the text 393.6dp. At 16:9 the image is then about
        // 332.1dp tall.
        Box(
            modifier = Modifier
                .weight(0.6f)
                .aspectRatio(16f / 9f)
                .background(backColor, shape = RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // ContentScale.Crop fills the whole box and trims overflow, unlike the Fit used on the
            // phone card.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(
                        when {
                            // With no article image, the first source's 16:9 image is used, and
                            // the resize state is not consulted.
                            url.isBlank() -> article.sources.firstOrNull()?.image?.url16x9
                            else -> urlState.resultCardImageUrl()
                        }
                    )
                    .build(),
                contentDescription = "IMG",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape = RoundedCornerShape(4.dp))
                    .border(1.dp, MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
                    .resizeUrl(
                        url,
                        remember { { setImageUrl(urlState, it) } },
                    )
                    .onGloballyPositioned(
                        remember(density, bottomPadding) {
                            {
                                // The measured height in pixels becomes Dp; for example, 540px at
                                // density 3 gives 180dp, which then becomes the text row's height.
                                bottomPadding.value = with(density) { it.size.height.toDp() }
                            }
                        }
                    ),
                placeholder = painterResource(placeholder),
                error = painterResource(placeholder),
                contentScale = ContentScale.Crop
            )
            // The video badge follows the same rule as on the phone card: showVideoTag decides,
            // and a missing video gives a duration of 0.
            if (article.showVideoTag()) {
                TagVideo(
                    article.video?.duration ?: 0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
        }

        // The height comes from the measured image, so it is 0dp at first unless the caller passes
        // a state that already holds a value, and it grows after the image's first layout.
        Row(
            modifier = Modifier
                .weight(0.4f)
                .height(bottomPadding.value),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // fillMaxHeight stretches the column to the image-matched height, and spacedBy puts
            // 12dp between the title, the subtitle and the footer.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The title is limited to 2 lines so it fits beside the image.
                TitleWithKickerUi(
                    article,
                    isNight,
                    2,
                )
                if (showSubtitle) {
                    // A blank or missing subtitle is left out, so spacedBy adds no gap for it.
                    article.article.subtitle?.takeIf { it.isNotBlank() }?.let { subtitle ->
                        Text(
                            text = subtitle,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Start,
                            style = captionHighlightTypography
                        )
                    }
                }
                // The section title sits at the start and the date at the end; an empty section
                // title still holds the first slot.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = article.mainSection?.title ?: "",
                        color = theme?.section?.toComposeColor()
                            ?: MaterialTheme.colorScheme.surfaceContainer,
                        fontWeight = FontWeight.Bold,
                        style = captionHighlightTypography
                    )
                    // The date uses captionTypography here, while the phone card's date uses
                    // captionHighlightTypography.
                    Text(
                        text = formatDate(
                            context,
                            article.article.publishedDate ?: "",
                            outputFormat = "dd MMMM,YYYY",
                            language = stringResource(R.string.app_lang)
                        ),
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        fontWeight = FontWeight.Light,
                        style = captionTypography
                    )
                }

            }
            // The edit image is the last child of the 40% row, to the end of the text column, and
            // it is shown only while isEdit is true.
            if (isEdit.value) {
                Image(
                    painter = painterResource(R.drawable.edit_button),
                    contentDescription = "delete",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp)
                        .noRippleClick {
                            onDelete(article)
                        }
                )
            }
        }
    }
}

/**
 * Reading value inside composition subscribes the card, so later writes from the resize callback
 * reload the image.
 */
private fun MutableState<String>.resultCardImageUrl() = value

/**
 * Under mutableStateOf's default structural equality, writing a string equal to the current one is
 * not a change and triggers no recomposition.
 */
private fun setImageUrl(s: MutableState<String>, url: String) {
    s.value = url
}

/**
 * Draws a rounded pill on a mostly opaque black background, with a play arrow and a bold white
 * label, padded 8dp horizontally and 4dp vertically.
 */
@Composable
private fun TagVideoMobile(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(Color(0xE6000000), RoundedCornerShape(16.dp))
            .padding(bottom = 4.dp, top = 4.dp, start = 8.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The play icon comes from a drawable resource and has no tint applied.
        Image(
            painter = painterResource(R.drawable.keyboard_arrow_right_24dp_ffffff_fill1_wght300_grad0_opsz24),
            contentDescription = "play icon"
        )
        // The label is fixed text in code rather than a string resource, at 16sp and weight 700.
        Text(
            "Video",
            style = TextStyle(
                fontSize = 16f.sp,
                fontWeight = FontWeight.W700,
            ),
            color = Color(0xFFFFFFFF)
        )
    }
}



/**
 * Phone episode card, with the same layout as the article phone card. Here expanded takes the role
 * of isTablet: it sets 2 or 4 title lines and adds the weighted spacer. The request has no
 * source-image fallback, and the video badge shows whenever the episode has a video.
 */
@Composable
fun ResultCardUi(
    isDark: Boolean,
    episode: EpisodeAndMultimedia,
    expanded: Boolean,
    showSubtitle:Boolean = true,
    isEdit: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDelete: (EpisodeAndMultimedia) -> Unit = {},
    onItemClick: (EpisodeAndMultimedia) -> Unit,
) {
    val context = LocalContext.current
    // The same night-aware 16:9 placeholder resource serves both the loading state and the error
    // state.
    val place = PlaceHolder.AutoRes(isDark, ImageAspectRatio.Aspect16X9).res
    val image = episode.images.firstOrNull() ?: episode.images.firstOrNull()
    var img = image?.autoUrl(ImageAspectRatio.Aspect16X9) ?: ""
    // Starts at the autoUrl result and is overwritten by the resize callback; the AsyncImage below
    // reads it as its data.
    val resolvedImageUrl = remember { mutableStateOf(img) }

    // The theme is null when there is no main section, which triggers the color fallbacks below.
    val theme = episode.mainSection?.let { getTheme(it, isDark) }

    val layoutDirection = LocalLayoutDirection.current

    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        // The same mirroring as in the article card applies: emitted first here and last under
        // RTL, the edit image stays on the physical left.
        if(layoutDirection == LayoutDirection.Ltr) {
            if (isEdit.value) {
                // Keyed on episode and onDelete, so the lambda is rebuilt only when either changes.
                val onEditClickedLtr = remember(episode, onDelete) { { onDelete(episode) } }

                Image(
                    painter = painterResource(R.drawable.edit_button),
                    contentDescription = "delete",
                    modifier = Modifier.align(Alignment.CenterVertically)
                        .padding(end = 16.dp)
                        .noRippleClick { onEditClickedLtr() })
            }
        }

        // Kept stable across recompositions unless episode or onItemClick changes.
        val onClickedLtr = remember(episode, onItemClick) { { onItemClick(episode) } }
        // With no arrangement given, the column stacks its children from the top and aligns them
        // to the start.
        Column(
            modifier = Modifier
                .testTag("ResultCardUi")
                .weight(1f)
                .background(MaterialTheme.colorScheme.primary)
                .clickable(onClick = onClickedLtr)
        ) {
            // With no contentAlignment given, the image fills the box and the badge places itself
            // through align.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(
                        theme?.section?.let {
                            it.toComposeColor()
                        } ?: Color.Transparent,
                        RoundedCornerShape(4.dp)
                    ).border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        shape = RoundedCornerShape(4.dp)
                    )
            ) {
                // The data always comes from resolvedImageUrl. With no image it is an empty string
                // and nothing falls back to a source image.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(resolvedImageUrl.value)
                        .build(),
                    contentDescription = "IMG",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(4.dp))
                        .resizeUrl(img) { resolvedImageUrl.value = it },
                    placeholder = painterResource(id = place),
                    error = painterResource(id = place)
                )

                // The badge appears whenever a video object exists, and a null duration becomes 0.
                episode.video?.let { video ->
                    TagVideo(
                        duration = video.duration ?: 0L,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp)
                    )
                }
            }

            Spacer(Modifier.size(16.dp))
            // The title gets 2 lines when expanded and 4 otherwise.
            TitleWithKickerUi(
                episode,
                isDark,
                maxLines = if (expanded) 2 else 4
            )
            // A null or blank subtitle is skipped together with its 12dp spacer.
            if (showSubtitle) {
                episode.episode.subtitle?.takeIf { it.isNotBlank() }
                    ?.let {
                        Spacer(Modifier.size(12.dp))

                        Text(
                            it,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight(300),
                            textAlign = TextAlign.Start,
                            style = captionTypography
                        )
                    }
            }
            if (expanded) {
                // The weighted spacer only matters when the column has spare height, pushing the
                // footer down.
                Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.size(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    episode.mainSection?.title ?: "",
                    color = theme?.section?.let {
                        it.toComposeColor()
                    } ?: MaterialTheme.colorScheme.surfaceContainer,
                    fontWeight = FontWeight(700),
                    style = captionHighlightTypography
                )

                // The formatted date is computed once here and then passed to the Text below; a
                // null publishedDate becomes an empty string.
                val textDate = formatDate(
                    context = context,
                    dateString = episode.episode.publishedDate ?: "",
                    outputFormat = "dd MMMM,YYYY",
                    language = stringResource(R.string.app_lang)
                )
                Text(
                    textDate,
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    fontWeight = FontWeight(300),
                    style = captionHighlightTypography
                )
            }
        }

        // The RTL counterpart of the branch above: it comes after the column and uses start
        // padding so the gap faces the card.
        if(layoutDirection == LayoutDirection.Rtl) {
            if (isEdit.value) {
                val onEditClickedRtl = remember(episode, onDelete) { { onDelete(episode) } }

                Image(
                    painter = painterResource(R.drawable.edit_button),
                    contentDescription = "delete",
                    modifier = Modifier.align(Alignment.CenterVertically)
                        .padding(start = 16.dp)
                        .noRippleClick { onEditClickedRtl() })
            }
        }
    }
}

/**
 * Tablet episode card: the image at weight 0.6 measures its height into innnerPadding, and the
 * text row at weight 0.4 uses that value as its height. The image URL is held in delegated state
 * that the resize callback overwrites. It has no source-image fallback.
 */
@Composable
fun ResultCardTabletUi(
    isNight: Boolean,
    episode: EpisodeAndMultimedia,
    innnerPadding: MutableState<Dp> = remember { mutableStateOf(0.dp) },
    showSubTitle: Boolean = true,
    isEdit:MutableState<Boolean> = remember { mutableStateOf(false) },
    onDelete:((EpisodeAndMultimedia)-> Unit) = {},
    onItemClick: (EpisodeAndMultimedia) -> Unit
) {

    val context  = LocalContext.current
    val placeHolder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect16X9).res
    val image = (episode.images.firstOrNull() ?:episode.images.firstOrNull())
    // No image gives an empty URL, which then goes straight to the request.
    val url = image?.autoUrl(ImageAspectRatio.Aspect16X9)?:""
    // Keyed on url, so a new episode's URL replaces any value that resizeUrl wrote before.
    var imgUrl by remember(url) { mutableStateOf(url) }
    val theme = episode.mainSection?.getTheme(isNight)
    val density = LocalDensity.current

    Row(
        Modifier
            .testTag("ResultCardTabletUi")
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary)
            .clickable{
                onItemClick(episode)
            },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {

        // The image box takes 60% of the width left after the 16dp spacing, with its height fixed
        // at 16:9 of that width.
        Box(
            Modifier
                .weight(.6f)
                .aspectRatio(16f/9)
                .background(
                    theme?.section?.toComposeColor() ?: Color.Transparent,RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.TopStart){

            // The request reads imgUrl, so each write from the resize callback rebuilds it. Crop
            // fills the box and trims overflow.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imgUrl)
                    .build(),
                contentDescription = "IMG",
                modifier = Modifier
                    .fillMaxSize(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .border(1.dp,MaterialTheme.colorScheme.onSurfaceVariant,RoundedCornerShape(4.dp))
                    .resizeUrl(
                        url,
                        remember() {{
                            imgUrl = it
                        }}).onGloballyPositioned{
                        // the text column takes the image's height
                        // This state is shared with the caller and read by the text row below, so
                        // each new image height recomposes that row.
                        innnerPadding.value = with(density){
                            it.size.height.toDp()
                        }
                    },
                placeholder = painterResource(placeHolder),
                error = painterResource(placeHolder),
                contentScale = ContentScale.Crop
            )
            // The badge shows whenever a video exists, and a null duration becomes 0.
            if(episode.video != null)
                TagVideo(
                    duration = episode.video?.duration ?:0L,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
        }

        // Before the first measurement this row has the initial 0dp height that innnerPadding
        // starts with.
        Row(
            Modifier
                .weight(.4f)
                .height(innnerPadding.value),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The column fills the row's image-matched height and puts 12dp between its children.
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                TitleWithKickerUi(
                    episode,
                    isNight,
                    maxLines = 2)

                // isNullOrBlank already rules out null here, so the elvis fallback in the Text is
                // only there for the type.
                if(showSubTitle && !episode.episode.subtitle.isNullOrBlank()){
                    Text(
                        text = episode.episode.subtitle ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.W300,
                        textAlign = TextAlign.Start,
                        style = captionHighlightTypography)
                }
                // The section title is at the start and the date at the end, with an empty title
                // when there is no main section.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Text(text = episode.mainSection?.title ?: "",
                        color =  theme?.section?.toComposeColor() ?: MaterialTheme.colorScheme.surfaceContainer,
                        fontWeight = FontWeight.W700,
                        style = captionHighlightTypography )
                    Text(
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        text = formatDate( context,
                        dateString = episode.episode.publishedDate ?: "", outputFormat = "dd MMMM,YYYY",
                        language = stringResource(R.string.app_lang)),
                        fontWeight = FontWeight.W300,
                        style = captionTypography
                    )
                }

            }
            // The edit image appears only while isEdit is true and has no ripple on tap.
            if(isEdit.value)
                // The edit image sits after the text column inside the 40% row, and Row mirrors
                // that order under RTL.
                Image(
                    painter = painterResource(R.drawable.edit_button),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp)
                        .noRippleClick {
                            onDelete(episode)
                        },
                    contentDescription = "delete")
        }
    }
}

// Continuous-coverage badge: a pulsing dot with a label, the last update date
// and a red divider along the bottom edge.
@Composable
fun ContinuousCoverageUi(
    modifier: Modifier,
    date: String,
) {
    // The context is used only to format the update date.
    val context = LocalContext.current

    // padding comes before width, so the 8dp lies outside the colored area. The badge fills 120dp
    // and takes 136dp of layout width in total.
    Column(
        modifier = modifier
            .testTag("ContinuousCoverageUi")
            .padding(8.dp)
            .width(120.dp)
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                shape = RoundedCornerShape(2.dp)
            )
    ) {
        // SpaceBetween keeps the dot and label at the start and the update text at the end, with
        // 8dp of end padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 6.dp, top = 3.dp, end = 8.dp, bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The dot is 7dp across: a 4dp core (the default dotSize) with a translucent halo
                // that grows from 4dp to 7dp.
                PulsatingDot(
                    size = 7f,
                    color = liveRed01Color.copy(alpha = 0.4f),
                    innerColor = liveRed01Color
                )

                Text(
                    stringResource(R.string.txt_continuous_coverage),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(700),
                    style = smallLabel1Typography
                )
            }

            // The formatted date is the format argument of txt_update_, and formatDate also
            // receives the txt_before resource.
            Text(
                stringResource(
                    R.string.txt_update_,
                    formatDate(
                        context,
                        date,
                        outputFormat = "dd MMMM,YYYY",
                        language = stringResource(R.string.app_lang),
                        prefex = R.string.txt_before
                    )
                ),
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight(400),
                style = smallLabel2Typography
            )
        }

        // The divider is clipped with 2dp bottom corners to match the badge's 2dp rounded
        // background.
        HorizontalDivider(
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = 2.dp, bottomStart = 2.dp)),
            thickness = 2.dp,
            color = liveRed01Color
        )
    }
}

/**
 * Draws a fixed core dot with a halo that grows from dotSize to size while fading from opaque to
 * clear, then restarts. Both values share one infinite transition, duration and linear easing, so
 * they stay in step.
 */
@Composable
fun PulsatingDot(
    durationMillis: Int = 1000,
    size: Float = 21f,
    dotSize: Float = 4f,
    color: Color,
    innerColor: Color,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Worked example with the defaults: at 500ms of a 1000ms cycle the halo is 4 + (21 - 4) × 0.5
    // = 12.5dp. If size is smaller than dotSize, the halo shrinks instead of growing.
    val animatedSize by infiniteTransition.animateFloat(
        initialValue = dotSize,
        targetValue = size,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = ""
    )
    // Opacity goes from 1 to 0 over the same cycle, so at 500ms it is 0.5. Restart makes the halo
    // reappear at full opacity.
    val opacity by infiniteTransition.animateFloat(
        1f,
        0f,
        infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = ""
    )
    // The outer box is fixed at size dp, so the growing halo never changes the dot's layout
    // footprint.
    Box(
        modifier = Modifier
            .testTag("PulsatingDot")
            .size(size.dp),
        contentAlignment = Alignment.Center
    ) {
        // Alpha is applied before the background, so the fade affects the halo's fill.
        Box(
            modifier = Modifier
                .size(animatedSize.dp)
                .align(Alignment.Center)
                .alpha(opacity)
                .background(color, CircleShape)
        )
        // The core is drawn last, so it stays on top of the halo at full opacity.
        Box(
            modifier = Modifier
                .size(dotSize.dp)
                .align(Alignment.Center)
                .background(innerColor, CircleShape)
        )
    }
}

@Composable
private fun ContinuousCoverageUiPreview() {
    // AATheme provides the MaterialTheme colors that the badge reads.
    AATheme {
        ContinuousCoverageUi(Modifier, "")
    }
}
