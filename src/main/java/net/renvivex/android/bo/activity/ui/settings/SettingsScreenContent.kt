/*
 * Builds the settings header: a full-width column holding a centered top app bar and a thin
 * divider under it. The title and showBack states pass down unchanged. SettingsTitleText only
 * reads title, while SettingsBackButton reads showBack and writes both states, so a back press
 * recomposes the visible title.
 */
package net.renvivex.android.bo.activity.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsScreenContent(
    title: MutableIntState,
    showBack: MutableState<Boolean>,
    context: Context
) {
    // The 20 dp shadow sits on the column, so the bar and divider cast one shadow together, tinted
    // by the scrim color.
    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 20.dp,
                ambientColor = MaterialTheme.colorScheme.scrim
            ),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        // Only the container color is overridden here; the bar's other colors keep the
        // TopAppBarDefaults values.
        val topAppBarColors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary
        )
        androidx.compose.material3.CenterAlignedTopAppBar(
            title = { SettingsTitleText(title) },
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            navigationIcon = {
                SettingsBackButton(
                    showBack,
                    context,
                    title
                )
            },
            colors = topAppBarColors
        )
        androidx.compose.material3.HorizontalDivider(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
