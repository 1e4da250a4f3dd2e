/*
 * Pairs a list of articles with a separately held total item count.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class Articles(val totalNoOfItems: Int, val items: List<Article>)
