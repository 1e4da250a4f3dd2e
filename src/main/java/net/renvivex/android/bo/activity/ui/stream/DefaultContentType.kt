/*
 * Supplies a content-type function that returns null for every item.
 */
package net.renvivex.android.bo.activity.ui.stream

private object DefaultContentType : (Any) -> Any? {
    override fun invoke(item: Any): Any? {
        return null
    }
}
