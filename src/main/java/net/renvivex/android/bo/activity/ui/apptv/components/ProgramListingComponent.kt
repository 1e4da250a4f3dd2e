/*
 * Builds program grid sections inside a lazy grid and draws a single program tile.
 * programListingComponent adds a full-width filter header and then up to 9 or 6 tiles, after
 * filtering by the selected category label. relatedProgramListingComponent adds a titled divider
 * and then one tile for every program it is given. Both compute each tile's outer padding from its
 * index, so that the first and last columns sit 20dp in from the grid edges. ProgramItemView loads
 * the first image of a program with Coil and shows a placeholder while it loads or when loading
 * fails.
 */
package net.renvivex.android.bo.activity.ui.apptv.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import kotlin.math.min

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.FilterItem
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.autoUrl
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.components.hero.resizeUrl
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 *
 * To draw a grid Program listing
 *
 */
fun LazyGridScope.programListingComponent(
    isNight: Boolean,
    isTablet: Boolean,
    programsAndImages: List<ProgramAndImages>,
    filter: MutableState<FilterItem?>,
    onFilterClick: () -> Unit,
    onclick: (ProgramAndImages) -> Unit
) {
    // The header spans 3 cells on tablets and 2 on phones, the same counts that the padding rule
    // below uses for columns, so the header takes a row of its own.
    item(span = { GridItemSpan(if (isTablet) 3 else 2) }) {
        // With no filter selected, the header shows the localized "all" string instead of a
        // category name.
        val filterLabel = filter.value?.label ?: stringResource(id = R.string.txt_all)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            FilterButton(title = filterLabel, onclick = { onFilterClick() })
        }
    }
    // A program matches only when its categoryLabel equals the filter label exactly. If nothing
    // matches, no tiles are added, but the header still shows so the user can change the filter.
    val _programsAndImages = if (filter.value != null) programsAndImages.filter {
        it.program.categoryLabel == filter.value?.label
    } else programsAndImages

    // At most 9 items on tablets and 6 on phones
    val filteredProgramsAndImages = _programsAndImages.subList(
        0, min(
            if (isTablet) 9 else 6,
            _programsAndImages.size
        )
    )

    // Because of the min bound, the cap never exceeds the list size. For example, 5 matches on a
    // tablet gives min(9, 5) = 5 tiles, and 20 matches on a phone gives 6.
    items(filteredProgramsAndImages.size)
    { index ->
        val paddingValues = if (isTablet)
            // On tablets, index % 3 picks the column. Index 3 gets 20dp start padding, index 4
            // gets none and index 5 gets 20dp end padding. On phones, even indexes get start
            // padding and odd indexes get end padding.
            PaddingValues(
                start = if (index % 3 == 0) 20.dp else 0.dp,
                end = if (index % 3 == 2) 20.dp else 0.dp
            )
        else
            PaddingValues(
                start = if (index % 2 == 0) 20.dp else 0.dp,
                end = if (index % 2 != 0) 20.dp else 0.dp
            )
        // Each tile receives its own edge padding, and its click passes the whole ProgramAndImages
        // item back to the caller.
        ProgramItemView(
            isNight,
            filteredProgramsAndImages[index],
            paddingValues,
            onclick
        )
    }
}

/**
 *
 * To draw a grid Related Program listing
 *
 */
fun LazyGridScope.relatedProgramListingComponent(
    isNight: Boolean,
    isTablet: Boolean,
    color: Color,
    title: String,
    programs: List<ProgramAndImages>,
    onclick: (ProgramAndImages) -> Unit
) {
    // This uses the same span as the filter header, so the divider fills its own row.
    item(span = { GridItemSpan(if (isTablet) 3 else 2) }) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            contentAlignment = Alignment.TopStart
        ) { TvTextDivider(color, title, PaddingValues(top = 16.dp)) }
    }

    // Unlike the filtered listing, this section has no filter and no cap, so every related program
    // gets a tile.
    items(programs.size)
    { index ->
        val paddingValues = if (isTablet)
            PaddingValues(
                start = if (index % 3 == 0) 20.dp else 0.dp,
                end = if (index % 3 == 2) 20.dp else 0.dp
            )
        else
            PaddingValues(
                start = if (index % 2 == 0) 20.dp else 0.dp,
                end = if (index % 2 != 0) 20.dp else 0.dp
            )
        ProgramItemView(
            isNight,
            programs[index],
            paddingValues,
            onclick
        )
    }
}

@Composable
fun FilterButton(title: String, onclick: () -> Unit) {
    // The whole row, text and chevron together, is clickable without a ripple.
    Row(
        modifier = Modifier
            .testTag("FilterButton")
            .noRippleClick { onclick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(700),
            style = p2Typography
        )
        // The chevron drawable is rotated by 270 degrees.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron),
            contentDescription = "arrow",
            modifier = Modifier
                .rotate(270F),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

}

@Composable
fun ProgramItemView(
    isNight: Boolean,
    programAndImages: ProgramAndImages,
    paddingValues: PaddingValues,
    onclick: (ProgramAndImages) -> Unit
) {
    // The same placeholder resource is used both while loading and as the error image.
    val placeholder = PlaceHolder.AutoRes(isNight, ImageAspectRatio.Aspect1X1).res
    val context = LocalContext.current
    // Only the first image is used. A program with no images yields an empty URL, and the tile
    // then falls back on the placeholder painters.
    val image = programAndImages.images.firstOrNull()
    val imageUrl = image?.let { it.autoUrl(ImageAspectRatio.Aspect1X1) }
        ?: ""
    // Because the state is keyed on imageUrl, it resets whenever the item's image URL changes. The
    // resizeUrl callback may then replace it, and that new value becomes the request data.
    var url by remember(imageUrl) {
        mutableStateOf(imageUrl)
    }
    // Since aspectRatio comes before padding, the outer cell is square but the image area shrinks
    // by the edge padding. Crop scaling fills the non-square area, and clip rounds only that inner
    // area.
    AsyncImage(
        model = ImageRequest.Builder(context).data(url).build(),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .resizeUrl(imageUrl) { url = it }
            .padding(paddingValues)
            .clip(RoundedCornerShape(4.dp))
            .noRippleClick { onclick(programAndImages) },
        placeholder = painterResource(placeholder),
        error = painterResource(placeholder),
        contentScale = ContentScale.Crop
    )
}


@Preview(showBackground = true)
@Composable
private fun PreviewProgramListing() {

    AATheme {
    }

}
