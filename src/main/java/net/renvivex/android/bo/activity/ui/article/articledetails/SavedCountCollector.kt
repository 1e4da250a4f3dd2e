/*
 * Reacts to a saved-count flow by marking the article as saved in the fragment, the repository and
 * the bookmark icon.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import kotlinx.coroutines.flow.FlowCollector
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.commons.data.repo.ArticlesRepository

class SavedCountCollector(
    private val fragment: ArticleDetailFragment,
    private val articleAndRelations: ArticleAndRelations
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // A positive count means the article is already stored as saved
        if (value == null || value <= 0) return
        fragment.isSaved = true
        // The saved value 1 is written again for this uuid on every positive count, for example
        // for each emission of 1, 2 or 3.
        ArticlesRepository.ArticleUpdate.updateArticle(1, articleAndRelations.article.uuid)
        fragment.binding.bottomBar.menu.findItem(R.id.action_save).icon = fragment.resources.getDrawable(R.drawable.ic_bookmark_saved)
    }
}
