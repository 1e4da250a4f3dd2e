package net.renvivex.android.bo.activity.ui.article.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

object ComposableSingletonsTImeLineEventUiKt {
    // Empty content
    internal val lambda_1: @Composable () -> Unit = {  }

    /**
     * This wraps the empty lambda_1 in right-to-left layout direction. Nothing is drawn, so the
     * provided direction has no visible effect.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val lambda_2: @Composable () -> Unit = { CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) { lambda_1() } }
}
