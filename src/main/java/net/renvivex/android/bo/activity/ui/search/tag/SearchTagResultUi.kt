package net.renvivex.android.bo.activity.ui.search.tag

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Kept top-level so every list item reuses one lambda; adds a 20dp square gap.
 */
private val spacerItemLambda: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.size(20.dp))
}
