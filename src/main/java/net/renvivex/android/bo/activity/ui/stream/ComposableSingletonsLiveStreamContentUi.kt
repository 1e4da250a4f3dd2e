/*
 * Provides an empty box sized like a Material 3 switch icon, so a switch can reserve its icon
 * space without drawing anything.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val switchIconPlaceholder: @Composable () -> Unit = {
    Box(
        modifier = Modifier.size(SwitchDefaults.IconSize)
    ) 
}
