/*
 * Saved bottom-nav entry with the save icon; its title comes from BottomNavRoute.Saved.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import net.renvivex.android.bo.activity.R

data object SavedNavItem : BottomNavItem(BottomNavRoute.Saved.resourceId, R.drawable.save, "Saved")
