package net.renvivex.android.bo.activity.ui.article.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

object ComposableSingletonsEventsTimeLineUiKt {
    // Empty content
    internal val emptyContent: @Composable () -> Unit = {  }

    /**
     * This forces right-to-left layout direction for its content. Since emptyContent draws nothing,
     * the result is empty whatever the direction.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val emptyContentRtl: @Composable () -> Unit = { CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) { emptyContent() } }
}
