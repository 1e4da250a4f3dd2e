/*
 * Provides a fixed-size empty gap for separating items in a lazy list.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets it be passed directly as a lazy item body, and size sets both
 * width and height to 10 dp.
 */
internal val ArticleContentItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(10.dp))
}
