/*
 * Hosts the phone settings flow in a navigation graph with three routes, Main, Mode and
 * Notification, starting at Main. Leaving Main also updates the caller's shared back flag and
 * title, so the surrounding screen can show them.
 */
package net.renvivex.android.bo.activity.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.ModeType

@Composable
fun SettingsPhoneUi(
    showBack: MutableState<Boolean>,
    title: MutableIntState,
    modeType: MutableState<ModeType>,
    appViewModel: AppViewModel,
) {
    val controller = rememberNavController()
    // The same padding applies to the whole NavHost, so every route gets it.
    val modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp)
    NavHost(
        navController = controller,
        startDestination = "Main",
        builder = remember<NavGraphBuilder.() -> Unit>(modeType, showBack, title, controller, appViewModel) {
            {
                composable("Main") {
                    // Each helper navigates first, then sets showBack to true and title to a
                    // string resource id for the target screen.
                    fun navigateMode() {
                        controller.navigate("Mode")
                        showBack.value = true
                        title.intValue = R.string.txt_mode
                    }
                    fun navigateNotification() {
                        controller.navigate("Notification")
                        showBack.value = true
                        title.intValue = R.string.txt_notification_allow
                    }
                    SettingsUi(
                        modeType,
                        showBack = showBack,
                        title = title,
                        onModeClick = ::navigateMode,
                        onNotificationClick = ::navigateNotification,
                    )
                }
                // Mode and Notification do not reset showBack or title, so returning to Main
                // depends on code outside this graph.
                composable("Mode") { SettingsModeUi(modeType) }
                composable("Notification") { SettingsNotificationUi(appViewModel) }
            }
        },
        modifier = modifier,
    )
}

@PreviewLightDark
@Composable
fun PreviewSettingsPhoneScreen() {
    AATheme {
    }
}
