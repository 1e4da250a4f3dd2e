/*
 * Immutable holder of comment paging figures: items per page, page count and comment count.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class CommentsStats(
    val items_per_page: Int,
    val pages: Int,
    val comments: Int
) {
}
