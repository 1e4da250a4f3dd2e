/*
 * Lists the four states a filter choice can be in.
 */
package net.renvivex.android.bo.activity.ui.search

enum class FilterChoose {
    NONE, Selected, UPDATE, CLEAR
}
