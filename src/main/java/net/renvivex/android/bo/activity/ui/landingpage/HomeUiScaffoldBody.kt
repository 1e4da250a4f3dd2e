/*
 * Lays out the home screen as a Material 3 Scaffold with a bottom bar and a content area, both fed
 * from one set of hoisted state holders. It keeps no state of its own. The same navHostController
 * and scrollingIndex go to both the bar and the content, so each side works on the same objects.
 * The scroll behavior is used twice: once here to listen for nested scrolling, and once passed
 * down so the top app bar can react to that scrolling.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel

/**
 * It passes the MutableState and MutableIntState holders themselves, not their current values.
 * That way HomeUiBottomBar and HomeUiScaffoldContent observe the same live objects, and a change
 * made through one is seen by the other on recomposition.
 */
@Composable
internal fun HomeUiScaffoldBody(
    scrollBehavior: TopAppBarScrollBehavior,
    navHostController: NavHostController,
    isAppTv: MutableState<Boolean>,
    isHome: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    currentSavedArticlesCount: MutableIntState,
    savedContentViewmodel: SavedContentViewmodel,
    scrollingIndex: MutableIntState,
    count: Int,
    isNight: State<Boolean>,
    drawerState: DrawerState,
    sectionViewModel: SectionViewModel,
    breakingViewModel: BreakingViewModel
) {
        // The modifier runs in order. fillMaxSize takes the whole window, then safeDrawing insets
        // keep the bar and the content out of system bars and cutouts. nestedScroll passes scroll
        // deltas from scrollable content to scrollBehavior, which moves the app bar. The
        // paddingValues given to content include the bottom bar's height, so screens are not drawn
        // under it.
        Scaffold(
            bottomBar = {
                HomeUiBottomBar(
                    navHostController = navHostController,
                    isAppTv = isAppTv,
                    isHome = isHome,
                    coroutineScope = coroutineScope,
                    currentSavedArticlesCount = currentSavedArticlesCount,
                    savedContentViewmodel = savedContentViewmodel,
                    scrollingIndex = scrollingIndex,
                    count = count
                )
            },
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            content = { paddingValues ->
                HomeUiScaffoldContent(
                    paddingValues,
                    navHostController,
                    isNight,
                    drawerState,
                    scrollBehavior,
                    sectionViewModel,
                    breakingViewModel,
                    scrollingIndex
                )
            }
        )
}
