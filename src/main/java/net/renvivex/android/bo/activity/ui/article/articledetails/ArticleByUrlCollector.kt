/*
 * Collects store responses for one article and drives ArticleDetailFragment's progress bar,
 * content and analytics from them. emit branches on the response type. The triggeredAnalytics flag
 * lives on the fragment rather than here, so it persists across responses and across any collector
 * built for the same fragment.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations

/**
 * Same handling as RelatedArticlesCollector: spinner, content and one-time analytics, with isSaved
 * left unchanged.
 */
class ArticleByUrlCollector(
    private val fragment: ArticleDetailFragment
) : FlowCollector<StoreResponse<ArticleAndRelations>> {
    override suspend fun emit(value: StoreResponse<ArticleAndRelations>) {
        when (value) {
            is StoreResponse.Loading -> fragment.showLoadingSpinner(fragment.binding.articleProgressBar)
            is StoreResponse.Data -> {
                // Cached data updates the content while the spinner stays visible. Only a fetcher
                // result hides it.
                if (value.origin == ResponseOrigin.Fetcher) { fragment.hideLoadingSpinner(fragment.binding.articleProgressBar) }
                fragment.updateUI(value.value)
                // The flag is set only after setAnalytics returns, so if that call throws, the
                // next data response tries again.
                if (!fragment.triggeredAnalytics) {
                    fragment.setAnalytics(value.value)
                    fragment.triggeredAnalytics = true
                }
            }
            is StoreResponse.Error -> {
                // A fetcher error shows the spinner before handing the progress bar and message to
                // showError. Errors from other origins go straight to showError.
                if (value.origin == ResponseOrigin.Fetcher) { fragment.showLoadingSpinner(fragment.binding.articleProgressBar) }
                fragment.showError(fragment.binding.articleProgressBar, value.errorMessageOrNull())
            }
            else -> {
                // Any other response kind, such as NoNewData, also shows the spinner.
                fragment.showLoadingSpinner(fragment.binding.articleProgressBar)
            }
        }
    }
}
