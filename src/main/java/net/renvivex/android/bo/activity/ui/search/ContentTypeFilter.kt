/*
 * Lists the three content kinds a search can be filtered to.
 */
package net.renvivex.android.bo.activity.ui.search

enum class ContentTypeFilter {
    news, view, video
}
