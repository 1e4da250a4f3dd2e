/*
 * Lists three content kinds with lowercase names for filtering.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

enum class ContentTypeFilter {
    news,
    view,
    video
}
