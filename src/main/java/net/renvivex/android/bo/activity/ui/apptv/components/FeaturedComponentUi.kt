/*
 * Renders a full-width featured banner for a section in a lazy grid. featuredComponentUi adds one
 * grid item for the first program and builds a click handler that opens program details with the
 * section name for the current theme. FeaturedComponentUi loads that program's promo image at an
 * aspect ratio chosen by device type, and resizeUrl can swap in another URL through shared state.
 */
package net.renvivex.android.bo.activity.ui.apptv.components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.data.model.ImageType
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.ui.apptv.program.openProgramDetailsActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

fun LazyGridScope.featuredComponentUi(
    isTablet: Boolean,
    isNight: Boolean,
    sectionComponent: SectionComponent,
    programAndImages: List<ProgramAndImages>
) {
    // Only the first program is shown; an empty list adds no grid item at all.
    programAndImages.firstOrNull()?.let {
        // Spans 3 columns on tablets and 2 otherwise.
        item(span = { GridItemSpan(if (isTablet) 3 else 2) }) {
            val context = LocalContext.current
            // Keyed on theme, component and context, so the handler is rebuilt when any of them
            // changes and reused across other recompositions.
            val navigateToProgram = remember(isNight, sectionComponent, context) {
                { item: ProgramAndImages ->
                    val section = if (isNight)
                        // A missing night or light variant yields an empty section name instead of
                        // failing.
                        sectionComponent.night?.section ?: ""
                    else
                        sectionComponent.light?.section ?: ""

                    openProgramDetailsActivity(
                        context,
                        item.program.uuid,
                        section,
                        item.program.layoutEndpoint ?: ""
                    )
                }
            }

            FeaturedComponentUi(isNight, it, navigateToProgram)
        }
    }

}

@Composable
fun FeaturedComponentUi(
    isNight: Boolean,
    programAndImages: ProgramAndImages,
    onClick: (item: ProgramAndImages) -> Unit
) {
    val context = LocalContext.current
    val placeholder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect4X3).res
    // Takes the first PromoImage; if there is none, the URL is empty and the placeholder painter
    // is what gets shown.
    val promoImage = programAndImages.images.firstOrNull { it.imageType == ImageType.PromoImage }
    val featuredArticleImgUrl = promoImage?.autoUrl(
        if (isTablet()) ImageAspectRatio.Aspect11X3 else ImageAspectRatio.Aspect4X3
    ) ?: ""

    // Seeded from the computed URL and reset whenever that URL changes; resizeUrl can overwrite it
    // later, which rebuilds the request below with the new data.
    val imgUrl = remember(featuredArticleImgUrl) {
        mutableStateOf(featuredArticleImgUrl)
    }

    val request = ImageRequest.Builder(context)
        .data(imgUrl.value)
        .build()

    AsyncImage(
        model = request,
        contentDescription = "FeaturedImg",
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(if (isTablet()) (11f / 3f) else (4f / 3f))
            .noRippleClick {
                onClick(programAndImages)
            }
            .resizeUrl(featuredArticleImgUrl) {
                imgUrl.value = it
            },
        placeholder = painterResource(placeholder),
        error = painterResource(placeholder)
    )
}
