/*
 * Feeds Article items into the generic adapter as horizontal article cards, with holders built by
 * RelatedArticlesViewHolderFactory.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

class RelatedArticlesAdapter constructor(private val articles: List<Article>) : GenericAdapter<Any>(articles) {

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return RelatedArticlesViewHolderFactory.create(view, viewType)
    }

    /**
     * The layout choice ignores position and item, so every row gets the horizontal card.
     */
    override fun getLayoutId(position: Int, obj: Any): Int = R.layout.item_article_horizontal_card
}
