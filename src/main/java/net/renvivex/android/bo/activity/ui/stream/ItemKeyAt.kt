/*
 * Maps a list index to a key by applying key to the item there.
 */
package net.renvivex.android.bo.activity.ui.stream

private class ItemKeyAt(private val key: (Any) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
