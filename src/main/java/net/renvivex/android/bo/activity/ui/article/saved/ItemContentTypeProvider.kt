/*
 * Turns a list index into the content type of the item at that index.
 */
package net.renvivex.android.bo.activity.ui.article.saved

internal class ItemContentTypeProvider(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
