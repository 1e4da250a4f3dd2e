/*
 * Bundles an episode list with paging figures: page number, page size and total count.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class Episodes(
    val screenName: String,
    val scode: String,
    val contentType: String,
    val title: String,
    val color: String,
    val itemsPerPage: Int,
    val totalNoOfItems: Int,
    val pageNumber: Int,
    val items: List<Episode>
)
