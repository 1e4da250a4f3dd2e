/*
 * Builds pieces of the landing scaffold: the side-menu content, thin wrappers that forward their
 * arguments to HomeUiScaffoldBody and HomeUiColumnContent, and the bottom bar's icon and label.
 * The saved badge compares two counts: the live count passed in, and currentSavedArticlesCount,
 * which loadSavedArticles sets from one read of the stored count. HomeUiPreviewContent draws the
 * bar with fixed values.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel

// Side menu: closes the drawer on its close icon; a section click scrolls the home pager to it.
@Composable
internal fun HomeUiDrawerContent(
    isNight: State<Boolean>,
    sectionViewModel: SectionViewModel,
    breakingViewModel: BreakingViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    scrollingIndex: MutableIntState,
) {
    // On a section click the index is written before the close is launched. The home content sees
    // the new target at once while the drawer animates shut.
    BurgerMenuUi(
        isDark = isNight.value,
        sectionViewModel = sectionViewModel,
        breakingViewModel = breakingViewModel,
        onClick = { scope.launch { drawerState.close() } },
        onSectionClick = { index ->
            scrollingIndex.intValue = index
            scope.launch { drawerState.close() }
        },
    )
}

@Composable
internal fun HomeUiScreenContent(
    behavior: TopAppBarScrollBehavior,
    controller: NavHostController,
    isAppTv: MutableState<Boolean>,
    isHome: MutableState<Boolean>,
    scope: CoroutineScope,
    currentSavedArticlesCount: MutableIntState,
    savedContentViewmodel: SavedContentViewmodel,
    scrollingIndex: MutableIntState,
    savedArticlesCount: Int,
    isNight: State<Boolean>,
    drawerState: DrawerState,
    sectionViewModel: SectionViewModel,
    breakingViewModel: BreakingViewModel,
) {
    // The arguments are positional, so their order must keep matching HomeUiScaffoldBody's
    // parameter list; swapping two MutableState parameters would still compile.
    HomeUiScaffoldBody(
        behavior, controller, isAppTv, isHome, scope, currentSavedArticlesCount, savedContentViewmodel,
        scrollingIndex, savedArticlesCount, isNight, drawerState, sectionViewModel, breakingViewModel
    )
}

@Composable
internal fun HomeUiBottomBar(
    navHostController: NavHostController,
    isAppTv: MutableState<Boolean>,
    isHome: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    currentSavedArticlesCount: MutableIntState,
    savedContentViewmodel: SavedContentViewmodel,
    scrollingIndex: MutableIntState,
    count: Int,
) {
    // Positional as well: count lands in the last parameter of HomeUiColumnContent, so the order
    // must follow that signature.
    HomeUiColumnContent(
        navHostController, isAppTv, isHome, coroutineScope, currentSavedArticlesCount,
        savedContentViewmodel, scrollingIndex, count
    )
}

// The Saved item shows its dotted icon while more articles are saved than when the tab was last opened.
@Composable
internal fun NavItemIcon(item: BottomNavItem, count: Int, currentSavedArticlesCount: MutableIntState) {
    // For example, a live count of 5 against a stored 3 shows save_dot. A count of 3 against 3, or
    // any item other than SavedNavItem, shows item.icon.
    val icon = if (item == SavedNavItem && count > currentSavedArticlesCount.intValue) R.drawable.save_dot else item.icon
    Icon(painter = painterResource(icon), contentDescription = item.screenRoute)
}

@Composable
internal fun NavItemLabel(item: BottomNavItem) {
    // maxLines = 1 keeps a long translated label from wrapping and growing the bar.
    Text(text = stringResource(item.resourceId), style = smallLabel1Typography, maxLines = 1)
}

internal suspend fun loadSavedArticles(
    savedContentViewmodel: SavedContentViewmodel,
    currentSavedArticlesCount: MutableIntState
) {
    // first() suspends until the flow emits once, then stops collecting. Later saves do not move
    // this value until the function is called again, and a flow that completes empty makes first()
    // throw NoSuchElementException.
    currentSavedArticlesCount.intValue = savedContentViewmodel.getSavedContentCount().first()
}

@Composable
internal fun HomeUiPreviewContent() {
    // Starting from 0 and passing a count of 0 makes 0 > 0 false, so the preview never shows the
    // dot.
    val count = remember { mutableIntStateOf(0) }
    NavigationBar {
        bottomNabItems.forEach {
            NavigationBarItem(
                selected = it == HomeNavItem, onClick = {},
                icon = { NavItemIcon(it, 0, count) }, label = { NavItemLabel(it) })
        }
    }
}
