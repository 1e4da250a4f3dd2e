/*
 * Each sort choice pairs a query value, either an order direction or a count field, with an event
 * name.
 */
package net.renvivex.android.bo.activity.commons.utils

import java.io.Serializable

enum class ProgramsDetailsFilter(val value: String, val eventName: String) : Serializable {
    Latest("ASC", "sortby_oldtonew_ev"),
    Newest("DESC", "sortby_newtoold_ev"),
    Popular("viewCount", "sortby_moreviews_ev"),
    Liked("likeCount", "sortby_morelikes_ev")
}
