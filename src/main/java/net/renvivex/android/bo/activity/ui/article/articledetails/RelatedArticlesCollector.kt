/*
 * Turns each store response for an article and its relations into changes on the owning
 * ArticleDetailFragment: the loading spinner, the displayed content, error messages and a one-time
 * analytics call. The collector holds no state of its own. The analytics-once flag lives on the
 * fragment and is also written by SavedArticleCollector.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations

class RelatedArticlesCollector(
    private val fragment: ArticleDetailFragment
) : FlowCollector<StoreResponse<ArticleAndRelations>> {
    override suspend fun emit(value: StoreResponse<ArticleAndRelations>) {
        when (value) {
            is StoreResponse.Loading -> fragment.showLoadingSpinner(fragment.binding.articleProgressBar)
            is StoreResponse.Data -> {
                // The spinner is hidden only for data from the Fetcher. Data from other origins
                // updates the UI but leaves any spinner showing while a fetch may still be
                // pending.
                if (value.origin == ResponseOrigin.Fetcher) { fragment.hideLoadingSpinner(fragment.binding.articleProgressBar) }
                fragment.updateUI(value.value)
                // Data can arrive more than once, for example from another origin and then from
                // the Fetcher. The fragment flag lets setAnalytics run only for the first
                // emission.
                if (!fragment.triggeredAnalytics) {
                    fragment.setAnalytics(value.value)
                    fragment.triggeredAnalytics = true
                }
            }
            is StoreResponse.Error -> {
                // A Fetcher error shows the spinner before showError runs. Errors from other
                // origins go straight to showError.
                if (value.origin == ResponseOrigin.Fetcher) { fragment.showLoadingSpinner(fragment.binding.articleProgressBar) }
                fragment.showError(fragment.binding.articleProgressBar, value.errorMessageOrNull())
            }
            else -> {
                // Any other response subtype just shows the spinner.
                fragment.showLoadingSpinner(fragment.binding.articleProgressBar)
            }
        }
    }
}
