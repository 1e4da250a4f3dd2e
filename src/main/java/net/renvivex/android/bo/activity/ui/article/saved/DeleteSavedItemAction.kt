/*
 * Holds the view model and tracker so deleting a saved item can be passed around as an
 * (ArticleAndMultimedia) -> Unit value.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers

internal class DeleteSavedItemAction(
    private val savedContentViewmodel: SavedContentViewmodel,
    private val tracker: AnalyticsTrackers
) : (ArticleAndMultimedia) -> Unit {
    override fun invoke(articleAndMultimedia: ArticleAndMultimedia) {
        // Forwards all three values to onDeleteAction, which does the work.
        onDeleteAction(
            savedContentViewmodel,
            tracker,
            articleAndMultimedia
        )
    }
}
