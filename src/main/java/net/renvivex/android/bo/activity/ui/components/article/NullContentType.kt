/*
 * Content-type function that returns null for every item it is given.
 */
package net.renvivex.android.bo.activity.ui.components.article

internal object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
