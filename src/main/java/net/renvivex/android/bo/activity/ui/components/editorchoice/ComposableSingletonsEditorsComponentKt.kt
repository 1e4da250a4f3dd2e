/*
 * Provides one reusable piece of lazy-list item content, an empty 4 dp square spacer.
 */
package net.renvivex.android.bo.activity.ui.components.editorchoice

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stored once at top level, so every caller passes the same lambda instance.
 */
internal val editorsItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(4.dp))
}
