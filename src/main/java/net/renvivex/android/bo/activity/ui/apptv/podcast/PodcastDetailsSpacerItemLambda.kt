/*
 * Adds a square gap to the staggered grid, sized by whether an episode is currently set.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations

internal class PodcastDetailsSpacerItemLambda(
    private val currentArticle: EpisodeAndRelations?,
) : @Composable (LazyStaggeredGridItemScope) -> Unit {
    /**
     * Modifier.size sets width and height together, so a null currentArticle gives a 20 dp square
     * and any non-null episode gives an 80 dp square.
     */
    @Composable
    override fun invoke(scope: LazyStaggeredGridItemScope) {

        // Leaves extra room at the bottom while an episode is playing
        Spacer(
            modifier = Modifier.size(
                if (currentArticle == null) 20.dp else 80.dp
            )
        )
    }
}
