/*
 * Holds composable lambdas as fields of one object, so the saved-content screen can pass the same
 * instances wherever content is expected. It provides a bold one-line title, 8 dp list spacers, a
 * 24 dp save icon and an empty-state block. The right-to-left variant reuses that empty-state
 * lambda inside a layout-direction provider.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.p2Typography

/**
 * Each field is built once when the object is first used, and the same lambda is then handed out
 * on every access.
 */
internal object ComposableSingletonsSavedContentUiKt {

    /**
     * One line with an ellipsis keeps a long title from wrapping, and the 8 dp padding on both
     * sides keeps it off neighbouring content.
     */
    internal val savedTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.title_saved),
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = p2Typography
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed as list item content; an 8 dp square gives an
     * 8 dp gap in a vertical or horizontal list.
     */
    internal val podcastsHeaderSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(8.dp))
    }

    /**
     * This is the same 8 dp spacer as the header one, kept as a separate field.
     */
    internal val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(8.dp))
    }

    /**
     * It matches itemSpacer exactly.
     */
    internal val itemSpacer2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(8.dp))
    }

    /**
     * The String argument is ignored, so every call draws the same icon with the same description.
     */
    internal val saveIcon: @Composable (String) -> Unit = { _ ->
        Icon(
            painter = painterResource(R.drawable.save),
            contentDescription = "save",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Also supplied as the content of emptySavedContentRtl below.
     */
    internal val emptySavedContent: @Composable () -> Unit = {
        EmptySaved(false)
    }

    // Empty saved state laid out right-to-left
    internal val emptySavedContentRtl: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = emptySavedContent
        )
    }
}
