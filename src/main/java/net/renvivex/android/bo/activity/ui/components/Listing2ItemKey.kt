/*
 * Turns a per-item key function into an index-based one for lazy lists by looking up items by
 * index.
 */
package net.renvivex.android.bo.activity.ui.components

import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia

class Listing2ItemKey(private val key: (item: ArticleAndMultimedia) -> Any, private val items: List<ArticleAndMultimedia>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
