package net.renvivex.android.bo.activity.ui.commons.utils

/**
 * Enum containing all the app theme modes
 */
enum class ModeType {
    Default,
    /**
     * Its name is the theme fallback reported in analytics.
     */
    Light,
    Dark
}
