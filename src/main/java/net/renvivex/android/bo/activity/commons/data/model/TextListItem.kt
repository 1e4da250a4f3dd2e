package net.renvivex.android.bo.activity.commons.data.model

data class TextListItem (
    val id: Long,
    var articleComponentId: Long?,
    var episodeComponentId: Long?,
    val text: String,
    val url: String?,
    var order: Int
) : Comparable<TextListItem> {

    /**
     * Sorts ascending by order alone; equal order compares as 0 despite other fields differing.
     */
    override fun compareTo(other: TextListItem): Int {
        return order - other.order
    }
}
