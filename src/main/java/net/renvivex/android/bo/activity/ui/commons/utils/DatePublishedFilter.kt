/*
 * Maps each date filter to a span of days and finds the filter back from a day count.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

enum class DatePublishedFilter(val days: Int) {
    FourtyEightHours(2),
    ThisWeek(7),
    ThisMonth(30);

    companion object {
        /**
         * Scans the entries in order; any count other than 2, 7 or 30 returns null, for example
         * 14.
         */
        fun convertToDatePublishedFilter(days: Int): DatePublishedFilter? {
            for (value in values()) {
                if (value.days == days) return value
            }
            return null
        }
    }
}
