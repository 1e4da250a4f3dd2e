/*
 * Holds ready-made composable lambdas for the podcast listing: a back icon and a share icon, both
 * tinted with the theme's onSurface colour, plus two 8 dp spacers that run as lazy list items.
 * Because each lambda is a val in an object, callers get the same instance on every use.
 */
package net.renvivex.android.bo.activity.ui.apptv.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R

/**
 * Shared composable lambdas used by the podcast listing UI.
 */
object ComposableSingletonsPodcastListingUiKt {

    /**
     * rotate(180f) turns the chevron drawable half a turn so it points the opposite way and serves
     * as a back arrow.
     */
    internal val backIcon: @Composable () -> Unit =
        { Icon(
            painterResource(R.drawable.ic_chevron),
            "", Modifier.rotate(180f), tint = MaterialTheme.colorScheme.onSurface
        ) }

    /**
     * Unlike the back icon, this one passes a content description and applies no modifier.
     */
    internal val shareIcon: @Composable () -> Unit =
        { Icon(
            painterResource(R.drawable.ic_share),
            "share", tint = MaterialTheme.colorScheme.onSurface
        ) }

    /**
     * The LazyItemScope receiver means this runs only inside a lazy list item; size sets both
     * width and height to 8 dp.
     */
    internal val topSpacer: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.size(8.dp))
        }

    /**
     * Identical to topSpacer for now, but changing one leaves the other untouched.
     */
    internal val bottomSpacer: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.size(8.dp))
        }
}
