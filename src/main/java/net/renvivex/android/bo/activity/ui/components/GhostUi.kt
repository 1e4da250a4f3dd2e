/*
 * Draws skeleton placeholders for screens that are still loading. Rounded boxes and circles filled
 * with theme colours stand in for images and lines of text. Screen-level functions lay out a grid,
 * list, row or column, and most of them add the shimmer library's shimmer() modifier once on that
 * container. They fill it with item-level functions that only draw shapes and have no shimmer of
 * their own. Grid screens take isTablet to choose between two cards per row and one full-width
 * card per row. Nothing holds state: each call emits a fixed number of shapes.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer

@Composable
fun OpinionShimmerUi(isTablet: Boolean){
    // The grid always has two fixed columns. Each item's span, not the column count, decides
    // whether items pair up or stack.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .shimmer(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Ten placeholders. With isTablet each spans 1 column, so they fill 5 rows of two.
        // Otherwise each spans 2, giving 10 full-width rows.
        items(10, span = {
            GridItemSpan(if (isTablet) 1 else 2)
        }) {
            OpinionItemShimmer()
        }
    }
}

/**
 * A header bar, an infographic banner on tablets only, then six section cards. The grid's
 * shimmer() animates every item it holds.
 */
@Composable
fun SectionsShimmer(isTablet: Boolean){

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .shimmer()
        ,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Span 2 fills both columns, so the header is full width on every device.
        item(span = { GridItemSpan(2) }) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
            )
        }

        // Phones skip the banner entirely, so their first card comes straight after the header.
        if (isTablet) {
            item(span = { GridItemSpan(2) }) {
                InfoGraphicsItemShimmerUi()
            }
        }
        // Six cards: 3 rows of two on a tablet, 6 full-width rows on a phone.
        items(6, span = { GridItemSpan(if (isTablet) 1 else 2) }) {
            SectionItemShimmer()
        }
    }
}

/**
 * A 72dp circle beside two text bars. It has no shimmer() itself and animates only inside a
 * container that applies one, as OpinionShimmerUi does.
 */
@Composable
fun OpinionItemShimmer(){
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.onBackground, CircleShape)
        )
        // The Row has no weights, so it measures the circle first. The first bar's fillMaxWidth
        // then takes the width left after the 72dp circle and the 16dp gap. The second bar stays
        // at 124dp.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp),  horizontalAlignment = Alignment.Start) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
            )
            Box(
                modifier = Modifier
                    .width(124.dp)
                    .height(32.dp)
                    .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
            )
        }
    }
}

/**
 * An image block over a full-width bar and a shorter 167dp bar, as a section card loads.
 */
@Composable
fun SectionItemShimmer(){
    Column(Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // padding comes before background, so the colour is drawn only inside the padded area. Of
        // 188dp, 172dp is painted and 16dp below stays clear as a gap. The bars below work the
        // same way: 32dp minus 8dp leaves 24dp painted.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(188.dp)
                .padding(bottom = 16.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
        )
        Box(
            modifier = Modifier
                .width(167.dp)
                .height(32.dp)
                .padding(bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
        )
    }
}

/**
 * A horizontal strip of five 192dp-wide editor cards. Each card is a square image block, an 8dp
 * spacer and one title bar.
 */
@Composable
fun EditorsShimmer(){
    LazyRow(
        Modifier.fillMaxWidth().shimmer(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ){
        // LazyRow composes only the cards in view, so the count sets how far the strip scrolls.
        items(5){
            Column(
                modifier = Modifier.width(192.dp)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(192.dp)
                        .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
                )
                Spacer(Modifier.size(8.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp)
                        .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
                )
            }

        }
    }
}

/**
 * A large media block with three caption bars, followed by two list rows. A plain Column composes
 * every part at once, with shimmer() on the Column.
 */
@Composable
fun AaMediaShimmer(){
    Column(Modifier.fillMaxWidth().shimmer(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With the same modifier order as in SectionItemShimmer, 403dp of the 419dp is painted and
        // 16dp is left as a gap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(419.dp)
                .padding(bottom = 16.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
        )
        Box(
            modifier = Modifier
                .width(168.dp)
                .height(32.dp)
                .padding(bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
        )
        // 32dp spacers separate the caption block from each of the two rows.
        Spacer(Modifier.size(32.dp))
        AaMediaItemShimmer()
        Spacer(Modifier.size(32.dp))
        AaMediaItemShimmer()
    }
}

@Composable
fun AaMediaItemShimmer(){
    // The row is fixed at 104dp tall, matching the square thumbnail on its right.
    Row(Modifier.fillMaxWidth().height(104.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column whatever width remains after the 104dp thumbnail and
        // the 16dp gap. The 168dp bar inside it therefore needs at least 168dp of that remainder
        // to show in full.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .padding(bottom = 8.dp)
                    .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
            )
            Box(
                modifier = Modifier
                    .width(168.dp)
                    .height(32.dp)
                    .padding(bottom = 8.dp)
                    .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
            )
        }
        // The 8dp bottom padding leaves a painted area 104dp wide by 96dp tall.
        Box(
            modifier = Modifier
                .size(104.dp)
                .padding(bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
        )
    }
}

/**
 * A tall panel with caption bars pinned to its bottom, used as the tablet banner in
 * SectionsShimmer.
 */
@Composable
fun InfoGraphicsItemShimmerUi() {
    // background comes before padding here, so the onBackground panel fills all 335dp. The 16dp
    // padding only insets the bars. Arrangement.Bottom stacks the bars at the lower edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(335.dp)
            .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The bars use onSurfaceVariant so they stand out against the onBackground panel behind
        // them.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(bottom = 8.dp)
                .background(
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    RoundedCornerShape(4.dp)
                )
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(bottom = 8.dp)
                .background(
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    RoundedCornerShape(4.dp)
                )
        )
        Box(
            modifier = Modifier
                .width(167.5.dp)
                .height(32.dp)
                .background(
                    MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(
                        4.dp
                    )
                )
        )
    }
}

/**
 * A full-width 188dp hero block, then two horizontal article rows and two section cards.
 */
@Composable
fun HomeShimmer(isTablet: Boolean){
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .shimmer(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item(span = { GridItemSpan(2) }) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(188.dp)
                    .background(
                        MaterialTheme.colorScheme.onBackground,
                        RoundedCornerShape(4.dp)
                    )
            )
        }
        // Each pair of items shares one row on a tablet, giving 2 rows after the hero. On a phone
        // they give 4 rows.
        items(2, span = { GridItemSpan(if (isTablet) 1 else 2) }) {
            HorizontalArticleItemShimmer()
        }
        items(2, span = { GridItemSpan(if (isTablet) 1 else 2) }) {
            SectionItemShimmer()
        }
    }
}

@Composable
fun BreakingNewsItemShimmer(){
    // Each entry is a short label bar and a full-width bar. With padding before background, each
    // bar is painted 24dp tall.
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(32.dp)
                .padding(bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .padding(bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
        )
    }
}

@Composable
fun BreakingNewsShimmer(){
    // The two padding calls add up: 20dp at the top and 10dp on the other sides.
    LazyColumn(
        Modifier
            .padding(top = 10.dp)
            .padding(10.dp)
            .shimmer(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Fifty entries make a long scrollable skeleton. LazyColumn composes only those on screen.
        items(50){
            BreakingNewsItemShimmer()
        }
    }
}

@Composable
fun SavedArticleShimmer(){
    // Five full-width 100dp blocks, spaced 8dp apart.
    LazyColumn(
        Modifier
            .padding(10.dp)
            .shimmer(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(5){
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
            )
        }
    }
}

@Composable
fun ProgramShimmer(){
    // (0..5) is inclusive, so six program items are drawn. The Column is not lazy, so all six are
    // composed at once.
    Column(
        Modifier.fillMaxWidth().shimmer(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        (0..5).forEach { _ ->            ProgramShimmerItem()
        }
    }
}

@Composable
fun ChannelsShimmer(){
    // Five 64dp squares, 13dp apart, that scroll sideways if they overflow the width.
    LazyRow(
        Modifier.fillMaxWidth().shimmer(),
        horizontalArrangement = Arrangement.spacedBy(13.dp)
    ) {
        items(5){
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
            )
        }
    }
}

@Composable
fun ProgramShimmerItem(){
    // background is applied before padding, so the onBackground strip covers the 8dp top and 12dp
    // bottom padding. The two onSurfaceVariant bars sit inside it.
    Column(Modifier.fillMaxWidth()
        .background(MaterialTheme.colorScheme.onBackground)
        .padding(top=8.dp, bottom = 12.dp)
            , verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(32.dp)
                .padding(bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
        )
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(32.dp)
                .padding(bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
        )
    }
}

/**
 * Three 120dp boxes are emitted with no container of their own. The caller's layout decides how
 * they are arranged, and no shimmer() is applied here.
 */
@Composable
fun RelatedShimmer(){
    (1..3).forEach { i->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                        .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
                )
    }
}

@Composable
fun FilterShimmer() {
    // FlowRow moves a chip to the next line when it no longer fits, with 8dp gaps in both
    // directions.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 40.dp)
            .shimmer(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        (1..8).forEach { i ->
            val width = 80.dp + (i * 10).dp
            // Chip width grows by 10dp per index: i=1 gives 90dp and i=8 gives 160dp. This varies
            // the chip widths across the eight chips.
            Box(
                modifier = Modifier
                    .width(width)
                    .height(32.dp)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
            )
        }
    }
}

@Composable
fun MoreArticlesShimmer(){
    (1..2).forEach {
        // Two 200dp boxes go straight into the caller's layout, as in RelatedShimmer, with no
        // shimmer() applied here.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp))
        )
    }
}

@Composable
fun AuthorListShimmer() {
    // A tab row, then an 80dp banner, then fifteen author rows. No shimmer() is set on this list.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            // The 6dp horizontal padding is passed in and applied before the tab row's own
            // fillMaxWidth.
            AuthorListTabShimmer(Modifier.padding(horizontal = 6.dp))
        }

        item {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(
                        MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(4.dp)
                    )
            )
        }

        items(15) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .background(MaterialTheme.colorScheme.onSurfaceVariant, CircleShape)
                )
                // weight(1f) gives the text column the row width left after the 44dp circle and
                // the 12dp gap.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The fractions apply to that weighted column, not to the whole row. For a
                    // 300dp column, the bars are 150dp and 90dp wide.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .height(16.dp)
                            .background(
                                MaterialTheme.colorScheme.onSurfaceVariant,
                                RoundedCornerShape(4.dp)
                            )
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.3f)
                            .height(12.dp)
                            .background(
                                MaterialTheme.colorScheme.onSurfaceVariant,
                                RoundedCornerShape(4.dp)
                            )
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewShimmerUi(){
    // Renders AuthorListShimmer in the IDE preview only, with no shimmer animation.
    AuthorListShimmer()
}

// An image block beside two title bars, as a horizontal article row loads.
@Composable
fun HorizontalArticleItemShimmer() {
    // weight(1f) lets the title column take the width left after the 120x68dp image and the 16dp
    // gap.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Box(Modifier.size(120.dp, 68.dp).background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(Modifier.fillMaxWidth().height(24.dp).background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)))
            Box(Modifier.width(120.dp).height(24.dp).background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)))
        }
    }
}

// A row of tab-sized bars above the author list.
@Composable
fun AuthorListTabShimmer(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its padding sits outside the full-width row.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Three fixed 80dp bars with 8dp gaps need 256dp of width. The Row does not wrap.
        repeat(3) { Box(Modifier.width(80.dp).height(32.dp).background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))) }
    }
}
