/*
 * AppTv bottom-nav entry, taking its title string from BottomNavRoute.AppTv.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import net.renvivex.android.bo.activity.R

data object AppTvNavItem : BottomNavItem(BottomNavRoute.AppTv.resourceId, R.drawable.ic_app_tv, "AppTv")
