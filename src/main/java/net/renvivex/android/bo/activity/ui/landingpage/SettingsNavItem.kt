/*
 * Bottom-navigation entry for Settings: route resource, settings icon, label.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import net.renvivex.android.bo.activity.R

data object SettingsNavItem : BottomNavItem(
    BottomNavRoute.Settings.resourceId,
    R.drawable.ic_settings,
    "Settings"
)
