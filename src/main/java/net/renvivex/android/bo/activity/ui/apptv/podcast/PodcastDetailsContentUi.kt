/*
 * Builds the Jetpack Compose pieces of a podcast details screen: a header with a cover image, the
 * program description and a wrapping row of listen-link cards, plus a staggered-grid extension
 * that renders sections by their code. PodcastHeaderUi picks one image, derives a 4:3 URL from it
 * and keeps that URL in remembered state, which Coil's AsyncImage loads and which resizeUrl can
 * replace through its callback. SocialLinkItemView draws one card per link whose url is non-blank
 * and opens that url on tap. handlePodcastListing walks the section map and calls
 * podcastDetailComponent only for sections whose code matches PodcastEpisodeListing01; any other
 * code adds no grid content.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ImageType
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.commons.data.model.SocialLink
import net.renvivex.android.bo.activity.commons.data.model.VodSectionComponentType
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.openUrl
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

@Composable
fun PodcastHeaderUi(programAndImages: ProgramAndImages, isNight: Boolean) {
    // On tablets only the first image typed PromoImage is used, so img is null when no promo image
    // exists even if other images do; phones take the first image of any type, null only for an
    // empty list.
    val img = if (isTablet()) {
        programAndImages.images.firstOrNull { it.imageType == ImageType.PromoImage }
    } else {
        programAndImages.images.firstOrNull()
    }

    // A missing image becomes an empty string, so imgUrl and the state built from it are always
    // non-null Strings.
    val imgUrl = img?.let { it.autoUrl(ImageAspectRatio.Aspect4X3) } ?: ""

    // remember has no key, so the first URL survives recompositions; if programAndImages later
    // changes, imgUrlState keeps the old value until resizeUrl's callback writes a new one.
    var imgUrlState by remember { mutableStateOf(imgUrl) }

    val context = LocalContext.current


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.onBackground),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // resizeUrl receives the raw imgUrl, but the request below reads imgUrlState, so a URL
        // reported through result replaces what Coil loads, and that state write recomposes the
        // image with the new model.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f / 3f)
                .resizeUrl(imgUrl, result = { imgUrlState = it }),
            placeholder = painterResource(
                PlaceHolder.AutoRes(
                    isNight,
                    ImageAspectRatio.Aspect4X3
                ).res
            ),
            error = painterResource(
                PlaceHolder.AutoRes(
                    isNight,
                    ImageAspectRatio.Aspect4X3
                ).res
            ),
            contentScale = ContentScale.Crop,
            model = ImageRequest.Builder(context).data(imgUrlState).build(),
            contentDescription = "img"
        )



        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null description renders as empty text, so the block still takes its place in the
            // 16dp spacing.
            Text(
                text = programAndImages.program.description ?: "",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(700),
                style = p2Typography
            )

            HorizontalDivider(
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            // Title and row appear whenever socialLinks is non-null; an empty list, or one whose
            // urls are all blank, still shows the title above an empty row.
            programAndImages.program.socialLinks?.let {

                Text(
                    text = stringResource(id = R.string.title_listen),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(700),
                    style = captionHighlightTypography
                )

                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.fillMaxWidth()
                ) {

                    // Links with a null or blank url are dropped here, so every card that is shown
                    // has a url to open; the inner it shadows the outer list.
                    it.filter { !it.url.isNullOrBlank() }.forEach {
                        SocialLinkItemView(socialLink = it, isNight)
                    }
                }


            }
        }
    }

}

/**
 * Fixed 100 by 80 dp card holding a 28dp icon, a short divider and the centered link title.
 */
@Composable
fun SocialLinkItemView(socialLink: SocialLink, isNight: Boolean) {
    val context = LocalContext.current


    Card(
        modifier = Modifier.size(width = 100.dp, height = 80.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primary,
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 0.dp)
    ) {


        // The click modifier comes after padding, so the tappable area is the content inside the
        // 10dp inset, not the card's edge; the empty-string fallback only satisfies the nullable
        // type, because the header passes links with non-blank urls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .noRippleClick { openUrl(context, socialLink.url ?: "") },
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon URL goes to Coil unchanged, with square placeholders for loading and
            // failure.
            AsyncImage(
                model = ImageRequest
                    .Builder(context)
                    .data(socialLink.iconUrl)
                    .build(),
                placeholder = painterResource(
                    PlaceHolder.AutoRes(
                        isNight,
                        ImageAspectRatio.Aspect1X1
                    ).res
                ),
                error = painterResource(
                    PlaceHolder.AutoRes(
                        isNight,
                        ImageAspectRatio.Aspect1X1
                    ).res
                ),
                contentDescription = "img",
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(28.dp)
            )

            HorizontalDivider(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.width(28.dp)
            )

            Text(
                text = socialLink.socialTitle,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(700),
                style = smallLabel1Typography,
                textAlign = TextAlign.Center,
            )
        }

    }
}


/**
 * Declared on LazyStaggeredGridScope so it can emit grid items, which means it must be called from
 * a staggered grid's content block; sections render in the map's iteration order.
 */
fun LazyStaggeredGridScope.handlePodcastListing(
    context: Context,
    data: Map<SectionComponent, List<EpisodeAndRelations>>,
    isTablet: Boolean,
    isNight: Boolean,
    podcastViewModel: PodcastViewModel,
    imgUrl: String,
    onClick: (SectionComponent) -> Unit,
    onClickPlay: (EpisodeAndRelations) -> Unit
) {
    data.forEach { (sectionComponent, episodes) ->
        when (sectionComponent.code) {
            // Matching is by the code string, not the component itself; sections with any other
            // code fall through the when and produce nothing.
            VodSectionComponentType.PodcastEpisodeListing01.code -> {
                podcastDetailComponent(
                    isNight,
                    isTablet,
                    sectionComponent = sectionComponent,
                    episodes = episodes,
                    podcastViewModel,
                    imgUrl,
                    onClick,
                    onClickPlay
                )
            }
        }
    }
}
