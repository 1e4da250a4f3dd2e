/*
 * Preview lambdas render TimeLineView with argument 1f, once in the inherited layout direction and
 * once with LocalLayoutDirection forced to right-to-left.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

object ComposableSingletonsTimeLineViewKt {
    internal val timeLineViewPreview: @Composable () -> Unit = { TimeLineView(1f)}

    /**
     * Calls timeLineViewPreview, so both variants show identical content and differ only in
     * direction.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val timeLineViewPreviewRtl: @Composable () -> Unit = { CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) { timeLineViewPreview() } }
}
