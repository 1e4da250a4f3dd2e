/*
 * Search bottom-nav entry with the search icon; its title comes from BottomNavRoute.Search.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import net.renvivex.android.bo.activity.R

data object SearchNavItem : BottomNavItem(BottomNavRoute.Search.resourceId, R.drawable.ic_search, "Search")
