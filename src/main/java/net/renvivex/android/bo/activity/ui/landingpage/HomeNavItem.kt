/*
 * Home bottom-nav entry with the newsfeed icon; its title comes from BottomNavRoute.Home.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import net.renvivex.android.bo.activity.R

data object HomeNavItem : BottomNavItem(BottomNavRoute.Home.resourceId, R.drawable.ic_newsfeed, "Home")
