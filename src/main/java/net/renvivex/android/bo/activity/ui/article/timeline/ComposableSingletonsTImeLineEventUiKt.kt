package net.renvivex.android.bo.activity.ui.article.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

object ComposableSingletonsTImeLineEventUiKt {
    // Empty content
    internal val emptyContent: @Composable () -> Unit = {  }

    /**
     * This wraps emptyContent in right-to-left layout direction. Nothing is drawn, so the
     * provided direction has no visible effect.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val emptyContentRtl: @Composable () -> Unit = { CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) { emptyContent() } }
}
