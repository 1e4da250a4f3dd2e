/*
 * Four named states of a filter choice; the enum carries no data or behavior.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

enum class FilterChoose {
    NONE,
    Selected,
    UPDATE,
    CLEAR
}
