/*
 * Turns a list index into the key of the item at that index.
 */
package net.renvivex.android.bo.activity.ui.article.saved

internal class ItemKeyProvider(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside items throws IndexOutOfBoundsException.
        return key(items[index])
    }
}
