/*
 * Enumerates phone and tablet screens in portrait and landscape orientation.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

enum class ScreenType {
    PHONE_PORTRAIT,
    PHONE_LANDSCAPE,
    TABLET_PORTRAIT,
    TABLET_LANDSCAPE
}
