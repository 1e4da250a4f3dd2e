/*
 * Shows an icon button whose click sets a shared boolean state to true, so whatever reads that
 * state can open the accessibility sheet.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Accessibility
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter

internal class AccessibilityButtonContent(
    private val showAccessibilitySheet: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Keyed on the state object, so the same click lambda is kept across recompositions. A new
        // one is built only when a different MutableState is passed in.
        val handleClick = remember(showAccessibilitySheet) {
            {
                // This class only ever sets the flag to true. It never sets it back to false.
                showAccessibilitySheet.value = true
            }
        }
        IconButton(onClick = handleClick) {
            Icon(
                painter = rememberVectorPainter(Icons.Outlined.Accessibility),
                contentDescription = "Accessibility Settings",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
