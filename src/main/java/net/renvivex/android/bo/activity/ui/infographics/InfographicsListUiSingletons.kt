/*
 * Provides reusable composable lambdas for the infographics list screen: a chevron icon and
 * spacers for a lazy staggered grid. Because they are vals on an object, each lambda is created
 * once and the same instance is reused wherever it is passed.
 */
package net.renvivex.android.bo.activity.ui.infographics

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R

/**
 * Holds no mutable state, only these read-only composable lambdas.
 */
internal object InfographicsListUiSingletons {
    // Chevron icon turned around by 180 degrees
    internal val backChevronIcon : @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron),
            contentDescription = "",
            modifier = Modifier.rotate(180f),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
    /**
     * Typed with a LazyStaggeredGridItemScope receiver so it can be passed directly as grid item
     * content, and size(8.dp) makes the spacer 8 dp in both width and height.
     */
    internal val gridTopSpacer : @Composable LazyStaggeredGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(8.dp))
    }
    /**
     * Same 8 dp spacer as gridTopSpacer, but a separate lambda instance.
     */
    internal val gridBottomSpacer : @Composable LazyStaggeredGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(8.dp))
    }
}
