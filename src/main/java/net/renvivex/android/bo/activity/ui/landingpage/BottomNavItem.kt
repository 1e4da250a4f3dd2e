/*
 * Closed set of bottom-nav entries, each pairing a title string, icon and route.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class BottomNavItem(
    @StringRes val resourceId: Int,
    @DrawableRes val icon: Int,
    val screenRoute: String,
)
