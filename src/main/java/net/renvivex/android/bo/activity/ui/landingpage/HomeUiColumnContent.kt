/*
 * Draws a bottom navigation bar under a one-pixel divider on a shadowed column, with one item per
 * entry of bottomNabItems. Which item is highlighted comes from the NavHostController's current
 * back stack entry, so the highlight follows navigation rather than taps. Tapping an item sets the
 * shared isAppTv and isHome flags, then navigates to that item's route. For the saved route it
 * also launches loadSavedArticles on the given scope with the shared saved-count state, which each
 * item's icon also receives along with count.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel

@Composable
fun HomeUiColumnContent(
    navHostController: NavHostController,
    isAppTv: MutableState<Boolean>,
    isHome: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    currentSavedArticlesCount: MutableIntState,
    savedContentViewmodel: SavedContentViewmodel,
    scrollingIndex: MutableIntState,
    count: Int,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .shadow(elevation = 20.dp, ambientColor = MaterialTheme.colorScheme.scrim)
            .background(MaterialTheme.colorScheme.primary),
    ) {

        // Bottom Nav Bar divider
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        NavigationBar(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.primary,
            tonalElevation = 0.dp,
        ) {
            // Reading the back stack as state recomposes the bar on every navigation, so the
            // highlight stays correct after back presses too.
            val navBackStackEntry by navHostController.currentBackStackEntryAsState()
            val currentDestination = navBackStackEntry?.destination
            bottomNabItems.forEachIndexed { _, item ->
                val selected = currentDestination?.hierarchy?.any { it.route == item.screenRoute } == true
                val navigationItemColor = NavigationBarItemDefaults.colors(
                    selectedIconColor = MaterialTheme.colorScheme.onSurface,
                    selectedTextColor = MaterialTheme.colorScheme.onSurface,
                    indicatorColor = Color.Transparent,
                    unselectedIconColor = MaterialTheme.colorScheme.inverseSurface,
                    unselectedTextColor = MaterialTheme.colorScheme.inverseSurface,
                )
                // Both flags are set before navigating, so tapping "AppTv" leaves isAppTv true and
                // isHome false, and any other route clears both.
                val onClick = {
                    isAppTv.value = item.screenRoute == "AppTv"
                    isHome.value = item.screenRoute == "Home"
                    navHostController.navigate(item.screenRoute) {
                        // Re-tapping Home while it is already selected sets scrollingIndex to 0,
                        // while a first tap leaves it unchanged; this runs inside the options
                        // builder, during the navigate call.
                        if (item.screenRoute == HomeNavItem.screenRoute) {
                            if (selected)
                                scrollingIndex.intValue = 0
                        }
                        // Pops everything above the graph's start destination and saves the popped
                        // entries' state, so switching tabs never stacks tab on tab.
                        popUpTo(navHostController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Stops a re-tap from pushing a second copy of the same destination on
                        // top.
                        launchSingleTop = true
                        // Brings back state that an earlier popUpTo saved for this route.
                        restoreState = true
                    }
                    if (item.screenRoute == SavedNavItem.screenRoute) {
                        // Loading runs in a new coroutine on the caller's scope, so the click
                        // handler returns without waiting for it.
                        coroutineScope.launch {
                            loadSavedArticles(savedContentViewmodel, currentSavedArticlesCount)
                        }
                    }
                }
                NavigationBarItem(
                    selected = selected,
                    onClick = onClick,
                    icon = { NavItemIcon(item, count, currentSavedArticlesCount) },
                    label = { NavItemLabel(item) },
                    alwaysShowLabel = true,
                    colors = navigationItemColor,
                )
            }
        }
    }
}
