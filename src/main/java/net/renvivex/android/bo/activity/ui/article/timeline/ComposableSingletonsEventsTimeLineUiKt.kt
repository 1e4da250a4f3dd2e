package net.renvivex.android.bo.activity.ui.article.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

object ComposableSingletonsEventsTimeLineUiKt {
    // Empty content
    internal val lambda_1: @Composable () -> Unit = {  }

    /**
     * This forces right-to-left layout direction for its content. Since lambda_1 draws nothing,
     * the result is empty whatever the direction.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val lambda_2: @Composable () -> Unit = { CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) { lambda_1() } }
}
