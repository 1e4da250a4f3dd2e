/*
 * Holds reusable composable lambdas that each draw a drawable resource through the Material3 Icon.
 * Every icon is tinted with the theme's onSurface color, read from MaterialTheme each time the
 * lambda composes.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import net.renvivex.android.bo.activity.R

object ComposableSingletonsArticleTimeLineUiKt {
    /**
     * Rotating the chevron by 180 degrees flips which way it points, so one drawable can also
     * serve as a back arrow.
     */
    internal val backIcon: @Composable () -> Unit = { Icon(
        painterResource(R.drawable.ic_chevron), "ic_news_feed", Modifier.rotate(180f),
        MaterialTheme.colorScheme.onSurface
    ) }

    /**
     * Passes arguments by name and leaves the modifier at its default, so the news feed drawable
     * is drawn unrotated.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val homeIcon: @Composable () -> Unit = { Icon(
        painter = painterResource(R.drawable.ic_news_feed),
        contentDescription = "ic_news_feed",
        tint = MaterialTheme.colorScheme.onSurface
    ) }

    /**
     * Follows the same pattern as homeIcon, but draws the accessibility drawable.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val accessibilityIcon: @Composable () -> Unit = { Icon(
        painter = painterResource(R.drawable.ic_accessibility),
        contentDescription = "ic_news_feed",
        tint = MaterialTheme.colorScheme.onSurface
    ) }
}
