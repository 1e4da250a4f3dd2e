/*
 * Keeps the view model and tracker so a saved-item delete can be handed over as an
 * (ArticleAndMultimedia) -> Unit function.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers

internal class DeleteSavedItemAltAction(
    private val savedContentViewmodel: SavedContentViewmodel,
    private val tracker: AnalyticsTrackers
) : (ArticleAndMultimedia) -> Unit {
    override fun invoke(articleAndMultimedia: ArticleAndMultimedia) {
        // Adds no logic of its own and passes everything to onDeleteAction.
        onDeleteAction(
            savedContentViewmodel,
            tracker,
            articleAndMultimedia
        )
    }
}
