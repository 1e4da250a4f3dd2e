package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// A 32dp full-width gap between listing blocks, holding what the caller puts in it.
@Composable
fun HeroSpacer32Ui(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().height(32.dp)) { content() }
}

// The listing's banner ad slot; no ad is served here, so it stays empty.
@Composable
fun HorizontalAdMobBanner() {
}
