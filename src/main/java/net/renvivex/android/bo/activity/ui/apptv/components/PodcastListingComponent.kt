/*
 * Adds podcast cards to a lazy grid and draws each card. podcastListingComponent registers one
 * grid item per entry of programAndImages, pads it and hands that entry to PodcastItemView.
 * PodcastItemView picks a square image URL, lets resizeUrl replace it through remembered state,
 * and shows the title and description under the image. Tapping a card opens the podcast details
 * screen with the program uuid and the color passed in from the listing.
 */
package net.renvivex.android.bo.activity.ui.apptv.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.ui.apptv.podcast.openPodcastDetailsActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

fun LazyGridScope.podcastListingComponent(
    isNight: Boolean, isTablet: Boolean, programAndImages: List<ProgramAndImages>, color: String,
) {
    // Tablets give each item a span of one grid column and other devices a span of two.
    items(
        count = programAndImages.size,
        span = { GridItemSpan(if (isTablet) 1 else 2) }
    ) { index ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    // On tablets only the outer side of each column gets padding
                    if (isTablet) {
                        // Even indexes are treated as the left column and odd ones as the right.
                        // For example, index 0 gets 32dp at the start and index 1 gets 32dp at the
                        // end. This holds only when cards pair up from the start of a row.
                        PaddingValues(
                            start = if (index % 2 == 0) 32.dp else 0.dp,
                            end = if (index % 2 != 0) 32.dp else 0.dp
                        )
                    } else {
                        // Off tablets, every card gets 32dp on both sides.
                        PaddingValues(start = 32.dp, end = 32.dp)
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The index comes from items(count = programAndImages.size), so it falls within the
            // list it was counted from.
            PodcastItemView(isNight, programAndImages[index], color)
        }
    }
}

@Composable
fun PodcastItemView(isNight: Boolean, programAndImages: ProgramAndImages, color: String) {
    val activity = LocalContext.current
    // This one resource serves as both the loading placeholder and the error image, chosen by
    // night mode and the 1:1 aspect ratio.
    val placeHolder: Int = PlaceHolder.AutoRes(
        isNight,
        ImageAspectRatio.Aspect1X1
    ).res
    // The first entry of images is preferred, and program.image is the fallback. Both may be null.
    var image = programAndImages.images.firstOrNull() ?: programAndImages.program.image
    // If neither source gives an image, url is an empty string.
    val url = image?.let { it.autoUrl(ImageAspectRatio.Aspect1X1) } ?: ""
    // Keyed on url, so the state resets when the card's source URL changes. Otherwise it keeps
    // whatever resizeUrl last wrote.
    val imageState = remember(url) { mutableStateOf(url) }
    Column(
        modifier = Modifier
            .testTag("PodcastItemView")
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.onBackground,
                shape = RoundedCornerShape(4.dp)
            )
            .clip(RoundedCornerShape(4.dp))
            .padding(bottom = 24.dp)
            .noRippleClick {
                openPodcastDetailsActivity(
                    activity,
                    programAndImages.program.uuid,
                    color
                )
            },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .resizeUrl(url) {
                    // The request model reads imageState.value, so writing the resized URL here
                    // rebuilds the request and loads that URL instead.
                    imageState.value = it
                },
            model = ImageRequest.Builder(activity).data(imageState.value)
                .build(),
            contentDescription = "img",
            contentScale = ContentScale.Crop,
            placeholder = painterResource(placeHolder),
            error = painterResource(placeHolder)
        )
        // The title has no line limit, so long titles wrap.
        Text(
            text = programAndImages.program.title,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(400),
            style = h1Typography,
        )
        // A null description is shown as empty text. Longer text is cut at three lines with an
        // ellipsis.
        Text(
            text = programAndImages.program.description ?: "",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(300),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = p1Typography,
        )
    }
}
