/*
 * Collects store responses for a saved article into its ArticleDetailFragment. It handles the
 * spinner, errors and one-time analytics the same way as RelatedArticlesCollector. It also marks
 * the fragment as saved whenever data arrives, so the save action will later unsave it.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations

class SavedArticleCollector(
    private val fragment: ArticleDetailFragment
) : FlowCollector<StoreResponse<ArticleAndRelations>> {
    override suspend fun emit(value: StoreResponse<ArticleAndRelations>) {
        when (value) {
            is StoreResponse.Loading -> fragment.showLoadingSpinner(fragment.binding.articleProgressBar)
            is StoreResponse.Data -> {
                // Only Fetcher data hides the spinner. Data from other origins leaves it as it is.
                if (value.origin == ResponseOrigin.Fetcher) { fragment.hideLoadingSpinner(fragment.binding.articleProgressBar) }
                fragment.updateUI(value.value)
                // Every Data emission sets isSaved to true, whatever its origin.
                fragment.isSaved = true
                // This shared fragment flag means analytics fire once, even across several Data
                // emissions.
                if (!fragment.triggeredAnalytics) {
                    fragment.setAnalytics(value.value)
                    fragment.triggeredAnalytics = true
                }
            }
            is StoreResponse.Error -> {
                // A Fetcher error shows the spinner before the error message.
                if (value.origin == ResponseOrigin.Fetcher) { fragment.showLoadingSpinner(fragment.binding.articleProgressBar) }
                fragment.showError(fragment.binding.articleProgressBar, value.errorMessageOrNull())
            }
            else -> {
                fragment.showLoadingSpinner(fragment.binding.articleProgressBar)
            }
        }
    }
}
