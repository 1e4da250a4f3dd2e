package net.renvivex.android.bo.activity.ui.components

/**
 * Default content type is null.
 */
object Listing2NullKey : (Any?) -> Nothing? {
    /**
     * Every item gets the same null content type, so all items share one reuse pool.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") input: Any?): Nothing? = null
}
