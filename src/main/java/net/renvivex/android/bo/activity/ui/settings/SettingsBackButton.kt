/*
 * Shows a back arrow in the settings top bar only while showBack is true on a non-tablet device.
 * Pressing it hands back navigation to the host Activity, then clears showBack and resets the
 * shared title to the main settings title.
 */
package net.renvivex.android.bo.activity.ui.settings

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet

@Composable
internal fun SettingsBackButton(
    showBack: MutableState<Boolean>,
    context: Context,
    title: MutableIntState
) {
    // The back button is only shown on phones, tablets show both panes
    val isBackVisible = showBack.value && !isTablet()
    if (isBackVisible) {
        // The lambda is remembered with context, showBack and title as keys, so one click handler
        // is kept across recompositions until one of them changes. The cast requires context to be
        // an Activity.
        val onBack: () -> Unit = androidx.compose.runtime.remember(
            context, showBack, title,
            calculation = {
                {
                    (context as android.app.Activity).onBackPressed()
                    showBack.value = false
                    title.intValue = R.string.title_settings
                }
            }
        )
        androidx.compose.material3.IconButton(
            onClick = onBack,
            content = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        )
    }
}
