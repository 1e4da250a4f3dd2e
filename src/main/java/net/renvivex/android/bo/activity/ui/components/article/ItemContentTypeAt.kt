/*
 * Turns a per-item content-type function into a lookup by position in items.
 */
package net.renvivex.android.bo.activity.ui.components.article

internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
