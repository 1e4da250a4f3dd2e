/*
 * Toggles an article's saved state when invoked as a suspend block. The fragment's isSaved flag
 * picks the direction. The code then writes the new state to the repository by uuid, swaps the
 * bottom-bar save icon, flips isSaved and pushes an analytics event. isSaved is also set by
 * SavedArticleCollector and SavedCountCollector, so those decide what the first invocation does.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import kotlinx.coroutines.CoroutineScope
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.commons.data.repo.ArticlesRepository
import net.renvivex.android.bo.activity.ui.commons.util.AnalyticsUtils

class SaveArticleBlock(
    private val fragment: ArticleDetailFragment,
    private val articleAndRelations: ArticleAndRelations
) : suspend (CoroutineScope) -> Unit {
    /**
     * The CoroutineScope argument is not read. All work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.isSaved) {
            // The repository is given 1 to mark the article saved and 0 to clear it, keyed by the
            // article uuid.
            ArticlesRepository.ArticleUpdate.updateArticle(1, articleAndRelations.article.uuid)
            fragment.binding.bottomBar.menu.findItem(R.id.action_save).icon = fragment.resources.getDrawable(R.drawable.ic_bookmark_saved)
            fragment.isSaved = true
            // The second argument is the action label, either "saved" or "unsaved". The remaining
            // fields come from the article.
            AnalyticsUtils.pushArticleSavedEvent(fragment.requireContext(), articleAndRelations.article.screenName, "saved", articleAndRelations.article.screenName, articleAndRelations.article.gaSection, articleAndRelations.article.gaSubSection, "android mobile app")
        } else {
            ArticlesRepository.ArticleUpdate.updateArticle(0, articleAndRelations.article.uuid)
            fragment.binding.bottomBar.menu.findItem(R.id.action_save).icon = fragment.resources.getDrawable(R.drawable.ic_bookmark)
            // Resetting isSaved makes the next invocation take the save branch again.
            fragment.isSaved = false
            AnalyticsUtils.pushArticleSavedEvent(fragment.requireContext(), articleAndRelations.article.screenName, "unsaved", articleAndRelations.article.screenName, articleAndRelations.article.gaSection, articleAndRelations.article.gaSubSection, "android mobile app")
        }
    }
}
