/*
 * Lays out the settings screen as two equal-width panes side by side, with a vertical divider
 * between them. The left pane lists the settings options, and its clicks write into one saved
 * selection state. The right pane reads that state and shows the detail view for the chosen
 * option. The mode state and the view model are passed straight through to the detail views.
 */
package net.renvivex.android.bo.activity.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.ModeType

/**
 * The caller owns modeType, and it is handed unchanged to both SettingsUi and SettingsModeUi, so
 * both work on the same state object.
 */
@Composable
fun SettingsTabletUi(
    modeType: MutableState<ModeType>,
    appViewModel: AppViewModel
) {
    // rememberSaveable keeps the chosen option across recomposition and saved-state restoration
    // such as rotation. Mode is the first choice shown.
    val selectedOption = rememberSaveable { mutableStateOf(SettingsOptions.Mode) }
    Row(
        Modifier
            .fillMaxSize()
            .padding(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both boxes use weight 1f, so each takes half of the row width left over after the
        // padding and the divider.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.weight(1f)
        ) {
            // The list gets the selection state itself along with the click callbacks. The
            // callbacks only replace its value, which makes the right pane recompose.
            SettingsUi(
                modeType,
                selectedOption,
                onModeClick = { selectedOption.value = SettingsOptions.Mode },
                onNotificationClick = {
                    selectedOption.value = SettingsOptions.NotificationPermission
                },
            )
        }
        VerticalDivider(
            Modifier.padding(start = 20.dp, end = 20.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.weight(1f)

        ) {
            when (selectedOption.value) {
                // NONE falls back to the mode view, so the right pane always shows some content.
                SettingsOptions.Mode, SettingsOptions.NONE -> {
                    SettingsModeUi(modeType)
                }

                SettingsOptions.NotificationPermission -> {
                    SettingsNotificationUi(appViewModel)
                }
            }
        }
    }
}
