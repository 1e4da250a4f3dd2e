/*
 * Maps each publish-date filter to a number of days and offers a reverse lookup from a day count.
 */
package net.renvivex.android.bo.activity.ui.search

enum class DatePublishedFilter(val days: Int) {
    FourtyEightHours(2),
    ThisWeek(7),
    ThisMonth(30);

    companion object {
        /**
         * Only an exact match counts. For example, 7 returns ThisWeek, while 3 returns null.
         */
        fun convertToDatePublishedFilter(days: Int): DatePublishedFilter? {
            for (filter in values()) {
                if (filter.days == days) {
                    return filter
                }
            }
            return null
        }
    }
}
