/*
 * Adapts a per-item content-type function into an index-based one by looking up each index in
 * items.
 */
package net.renvivex.android.bo.activity.ui.components

import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia

class Listing2ItemContentType(
    private val contentType: (item: ArticleAndMultimedia) -> Any?,
    private val items: List<ArticleAndMultimedia>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
