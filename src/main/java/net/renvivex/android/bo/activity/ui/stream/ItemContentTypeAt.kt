/*
 * Maps a list index to its item's content type by applying contentType to that item.
 */
package net.renvivex.android.bo.activity.ui.stream

private class ItemContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
