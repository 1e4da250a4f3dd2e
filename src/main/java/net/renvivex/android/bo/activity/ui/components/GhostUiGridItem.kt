/*
 * Draws one flat placeholder tile for a lazy grid cell: a full-width, 240.dp tall block with
 * rounded corners. Unlike the list variants, it applies no shimmer and uses onBackground instead
 * of onSurfaceVariant as its color.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyGridItemScope.GhostUiGridItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                shape = RoundedCornerShape(4.dp)
            )
    )
}
