/*
 * Provides spacer lambdas for lazy grid items on the VOD section details screen. Each is a square
 * Spacer, since size sets width and height alike.
 */
package net.renvivex.android.bo.activity.ui.apptv.sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas used by the VOD section details UI.
 */
object ComposableSingletonsVodSectionDetailsUiKt {
    /**
     * At 300 dp this is far larger than the 1 dp top and 32 dp bottom spacers.
     */
    internal val podcastHeaderSpacer: @Composable LazyGridItemScope.() -> Unit =
        { Spacer(Modifier.size(300.dp)) }

    internal val topSpacer: @Composable LazyGridItemScope.() -> Unit =
        {
            Spacer(Modifier.size(1.dp))
        }

    internal val bottomSpacer: @Composable LazyGridItemScope.() -> Unit =
        {
            Spacer(Modifier.size(32.dp))
        }

}
