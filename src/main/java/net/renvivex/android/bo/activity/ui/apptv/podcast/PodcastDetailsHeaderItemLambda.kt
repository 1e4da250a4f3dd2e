/*
 * Wraps the podcast header as a staggered-grid item, passing it the program with its images and
 * the night-mode flag.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages

internal class PodcastDetailsHeaderItemLambda(
    private val programAndImages: ProgramAndImages,
    private val isNight: Boolean,
) : @Composable (LazyStaggeredGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyStaggeredGridItemScope) {
        // Both constructor values go through unchanged to the header.
        PodcastHeaderUi(programAndImages,isNight)

    }
}
