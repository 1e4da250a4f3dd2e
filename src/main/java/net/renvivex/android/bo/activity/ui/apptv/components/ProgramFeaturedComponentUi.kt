/*
 * Renders a featured-programs section inside a lazy grid as two full-width items: a header with a
 * colored divider bar and a title, then a horizontally scrolling row of square program images. The
 * grid extension picks the night or light section color string. It converts that string to a color
 * for the divider and passes the raw string to the row, which hands it on when a tile is tapped to
 * open program details. Each tile loads its image from a remembered URL state that the resizeUrl
 * callback can replace. TvTextDivider measures its title and sizes the colored bar to that width.
 */
package net.renvivex.android.bo.activity.ui.apptv.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.h2BoldTypography
import net.renvivex.android.bo.activity.ui.apptv.program.openProgramDetailsActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

fun LazyGridScope.programFeaturedComponentUi(
    isTablet: Boolean,
    isNight: Boolean,
    sectionComponent: SectionComponent,
    programs: List<ProgramAndImages>,
) {
    // The span is 3 when isTablet is true and 2 otherwise, so the header fills a full grid row
    // only if it matches the grid's column count.
    item(span = { GridItemSpan(if (isTablet) 3 else 2) }) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Uses the night palette when isNight is true, else the light one. If that palette or
            // its section is null, an empty string reaches toComposeColor. The top padding is 24dp
            // when order is 0 and 16dp for any other order.
            TvTextDivider(
                color = ((if (isNight) sectionComponent.night else sectionComponent.light)?.section ?: "").toComposeColor(),
                title = sectionComponent.title,
                paddingValues = PaddingValues(top = if (sectionComponent.order == 0) 24.dp else 16.dp)
            )
        }
    }
    item(span = { GridItemSpan(if (isTablet) 3 else 2) }) {
        // Gets the same span as the header. The color stays a raw string here because the row
        // forwards it unchanged to openProgramDetailsActivity.
        ProgramFeaturedComponentUi(
            isNight,
            programs,
            (if (isNight) sectionComponent.night else sectionComponent.light)?.section ?: ""
        )
    }
}

@Composable
fun ProgramFeaturedComponentUi(
    isNight: Boolean,
    programs: List<ProgramAndImages>,
    color: String
) {

    val context = LocalContext.current
    // The placeholder is resolved once from the night flag and the 1x1 ratio. It serves both while
    // loading and on error.
    val placeHolder = PlaceHolder.AutoRes(
        isNight,
        ImageAspectRatio.Aspect1X1
    ).res

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("ProgramFeaturedComponentUi"),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Arrangement.spacedBy also applies after this spacer, so the first image starts 20 + 16 =
        // 36dp from the row's start edge.
        item {
            // Space at the beginning of the list
            Spacer(modifier = Modifier.width(20.dp))
        }
        items(programs.size) { pos ->
            val currentImage =
                programs[pos].images.firstOrNull() ?: programs[pos].program.image
            val currentUrl = currentImage?.let {
                it.autoUrl(ImageAspectRatio.Aspect1X1)
            } ?: ""
            // Keyed on currentUrl, so the state resets when the source URL changes. The resizeUrl
            // callback writes a replacement here, which rebuilds the ImageRequest with the new
            // data.
            val bigImageUrlState = remember(currentUrl) { mutableStateOf(currentUrl) }
            // A fixed 216dp square matches the 1x1 URL, and ContentScale.Crop fills it without
            // letterboxing.
            val widthHeight = 216.dp
            AsyncImage(
                model = ImageRequest
                    .Builder(context)
                    .data(bigImageUrlState.value)
                    .build(),
                contentDescription = "img$pos",
                modifier = Modifier
                    .size(widthHeight)
                    .clip(RoundedCornerShape(4.dp))
                    .noRippleClick {
                        // Passes the program uuid, the section color string and layoutEndpoint,
                        // using an empty string when layoutEndpoint is null.
                        openProgramDetailsActivity(
                            context,
                            programs[pos].program.uuid,
                            color,
                            programs[pos].program.layoutEndpoint ?: ""
                        )
                    }
                    .resizeUrl(
                        currentUrl
                    ) { bigImageUrlState.value = it },
                placeholder = painterResource(placeHolder),
                error = painterResource(placeHolder),
                contentScale = ContentScale.Crop
            )
        }

        item {
            // The trailing 16dp spacer plus the 16dp arrangement gap leaves 32dp after the last
            // image.
            Spacer(modifier = Modifier.width(16.dp))
        }

    }
}

@Composable
fun TvTextDivider(color: Color, title: String, paddingValues: PaddingValues) {
    val density = LocalDensity.current
    // Starts at 0dp, so the colored bar is invisible until the title has been laid out. The bar is
    // not keyed on the title; each new layout overwrites it.
    val textWidth = remember {
        mutableStateOf(0.dp)
    }
    Column(
        modifier = Modifier
            .testTag("TvTextDivider")
            .fillMaxWidth()
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // A full-width 4dp track in onSurfaceVariant. Its 100dp radii on the top-end and
        // bottom-start corners give a slanted pill shape, and the inner bar uses the same shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 100.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 100.dp
                    )
                )
        ) {
            // Colored bar sized to the measured title width
            Box(
                modifier = Modifier
                    .width(textWidth.value)
                    .height(4.dp)
                    .background(
                        color = color,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 100.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 100.dp
                        )
                    )
            )
        }

        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            style = h2BoldTypography,
            fontWeight = FontWeight.Bold,
            onTextLayout = {
                textWidth.value = with(density) { it.size.width.toDp() }
            }
        )

    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewProgramFeaturedComponentUi() {
    // Shows only the theme wrapper with empty content, so the preview draws just the white
    // background.
    AATheme {
    }
}
