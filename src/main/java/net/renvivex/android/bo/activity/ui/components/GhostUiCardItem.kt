/*
 * Draws a centered, shimmering skeleton card as a lazy list item: a round block above a short bar,
 * closed by a divider. It takes no data and holds no state, so each call renders the same shapes.
 * Because it is an extension on LazyItemScope, it can only be called from inside a lazy list item.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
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
internal fun LazyItemScope.GhostUiCardItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shimmer(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A corner radius of 60.dp on a 120.dp square is half its side, so this block is drawn as
        // a circle rather than a rounded square.
        Box(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.onSurfaceVariant, shape = RoundedCornerShape(60.dp))
                .size(120.dp)
                .shimmer()
        )

        Box(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.onSurfaceVariant, shape = RoundedCornerShape(5.dp))
                .width(100.dp)
                .height(10.dp)
        )

        HorizontalDivider()
    }
}
