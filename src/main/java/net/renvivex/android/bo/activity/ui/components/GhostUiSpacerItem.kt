/*
 * Adds an empty 30.dp by 30.dp square as a lazy list item, leaving fixed blank space and drawing
 * nothing.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.GhostUiSpacerItem() {
    Spacer(
        modifier = Modifier.size(30.dp)
    )
}
