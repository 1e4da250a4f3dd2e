/*
 * Supplies composable lambdas for the VOD sections listing: a back icon and two 8 dp spacers typed
 * for a lazy staggered grid item scope.
 */
package net.renvivex.android.bo.activity.ui.apptv.sections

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
 * Shared composable lambdas used by the VOD sections listing UI.
 */
object ComposableSingletonsVodSectionsListingUiKt {
    /**
     * Same drawable, 180 degree rotation and onSurface tint as the podcast listing's back icon, so
     * changing one screen's arrow takes the same edit here to keep the two alike.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_chevron),
        "", Modifier.rotate(180f), tint = MaterialTheme.colorScheme.onSurface
    )
}
    /**
     * The LazyStaggeredGridItemScope receiver limits these spacers to staggered grid items, not
     * plain lists or grids.
     */
    internal val topSpacer: @Composable LazyStaggeredGridItemScope.() -> Unit =
        { Spacer(Modifier.size(8.dp)) }

    internal val bottomSpacer: @Composable LazyStaggeredGridItemScope.() -> Unit =
        { Spacer(Modifier.size(8.dp)) }

}
