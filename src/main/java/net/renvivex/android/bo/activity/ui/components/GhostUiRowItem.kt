/*
 * Draws a left-aligned, shimmering skeleton row as a lazy list item: a long bar on top, then a row
 * with two shorter bars pushed to opposite edges, then a divider. It takes no data and holds no
 * state. As a LazyItemScope extension, it can only be called inside a lazy list item.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer

@Composable
internal fun LazyItemScope.GhostUiRowItem(){
    // The 16.dp spacing separates the top bar, the row of bars and the divider, and
    // Alignment.Start keeps the 200.dp top bar flush left instead of centered.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shimmer(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ){
        Box(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    shape = RoundedCornerShape(5.dp)
                )
                .width(200.dp)
                .height(10.dp)
                .shimmer()
        )

        // SpaceBetween puts the first 100.dp bar at the left edge and the second at the right
        // edge, so on a 360.dp wide row the gap between them is 160.dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shimmer(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        shape = RoundedCornerShape(5.dp)
                    )
                    .width(100.dp)
                    .height(10.dp)
            )

            Box(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        shape = RoundedCornerShape(5.dp)
                    )
                    .width(100.dp)
                    .height(10.dp)
            )
        }
        HorizontalDivider()
    }
}
