/*
 * Feeds ArticleAndMultimedia items into the generic adapter and binds each one into the vertical
 * article card layout through MoreArticlesViewHolderFactory.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.base.GenericAdapter

class MoreArticlesAdapter constructor(private val articles: List<ArticleAndMultimedia>) :
    GenericAdapter<Any>(articles) {

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return MoreArticlesViewHolderFactory.create(view, viewType)
    }

    /**
     * The same card layout is used for every position, so the factory always receives one kind of
     * view.
     */
    override fun getLayoutId(position: Int, obj: Any): Int =
        R.layout.item_article_vertical_card
}
