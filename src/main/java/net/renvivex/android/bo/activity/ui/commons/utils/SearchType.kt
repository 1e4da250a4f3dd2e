package net.renvivex.android.bo.activity.ui.commons.utils

/**
 * different Search cases
 */
enum class SearchType {
    //by tag
    TAG,

    ADVANCED,

    // by location
    LOCATION,

    //by kicker
    KICKER
}
