/*
 * A function that ignores its argument and always returns null for any item.
 */
package net.renvivex.android.bo.activity.ui.article.saved

internal object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
