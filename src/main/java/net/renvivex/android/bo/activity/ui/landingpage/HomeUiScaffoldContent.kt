/*
 * Fills the Scaffold's content slot with a navigation host inside a shadowed column in the theme's
 * primary colour. NavHost starts at the "Home" route and builds its graph from five builder calls.
 * Each builder gets the shared controller plus only the state it needs. No state is created here:
 * everything comes unchanged from HomeUiScaffoldBody, so screens in different graphs share the
 * same scroll index, drawer and view models.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import net.renvivex.android.bo.activity.theme.shadowSpotColor
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel

@Composable
internal fun HomeUiScaffoldContent(
    paddingValues: PaddingValues,
    navHostController: NavHostController,
    isNight: State<Boolean>,
    drawerState: DrawerState,
    scrollBehavior: TopAppBarScrollBehavior,
    sectionViewModel: SectionViewModel,
    breakingViewModel: BreakingViewModel,
    scrollingIndex: MutableIntState
) {
                    // Because shadow comes before padding, the 20.dp shadow is cast around the
                    // full slot. The primary background is applied after padding, so it fills only
                    // the area inside the Scaffold's paddingValues.
                    Column(
                        modifier = Modifier
                            .shadow(20.dp, ambientColor = shadowSpotColor, spotColor = shadowSpotColor)
                            .padding(paddingValues)
                            .fillMaxSize()
                            .background(color = MaterialTheme.colorScheme.primary),
                    ) {

                        // The "Home" route must be registered by one of the builders below;
                        // NavHost fails to build the graph if its start destination is missing.
                        NavHost(navController = navHostController, startDestination = "Home") {
                            // This is the only graph given breakingViewModel; it also receives the
                            // scroll index, drawer and app bar scroll behavior.
                            homeGraph(
                                navHostController,
                                isNight,
                                scrollingIndex,
                                drawerState,
                                scrollBehavior,
                                sectionViewModel,
                                breakingViewModel
                            )
                            // The arguments are positional, and sectionViewModel comes before
                            // drawerState here, unlike in homeGraph, so the order must match
                            // appTvGraph's own signature.
                            appTvGraph(
                                navHostController,
                                isNight,
                                sectionViewModel,
                                drawerState,
                                scrollBehavior, scrollingIndex
                            )
                            // Search screens get no drawer, scroll behavior or scroll index; they
                            // get only the controller, the night flag and the section view model.
                            searchGraph(
                                navHostController,
                                isNight,
                                sectionViewModel
                            )
                            // Saved screens get only the controller and the night flag.
                            savedGraph(
                                navHostController,
                                isNight
                            )
                            // Settings receives just the controller, so it cannot read the theme
                            // flag or the shared view models.
                            settingsGraph(navHostController)
                        }
                    }
}
