package net.renvivex.android.bo.activity.ui.components.hero

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val ADS_HERO_HEIGHT = 250.dp

// Ad slot of a hero block, at most height tall; it shrinks to its content (none while ads are not served).
@Composable
fun AdsContainer(height: Dp, content: @Composable BoxScope.() -> Unit) {
    Box(Modifier.fillMaxWidth().heightIn(max = height), contentAlignment = Alignment.Center, content = content)
}

// The hero block's native ad section; no ad is served here, so it stays empty.
@Composable
fun AppNativeViewSection() {
}
