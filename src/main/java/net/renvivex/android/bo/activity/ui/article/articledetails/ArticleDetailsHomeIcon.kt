/*
 * Draws the news-feed drawable as an icon, tinted with the active theme's onSurface colour at
 * composition time.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import net.renvivex.android.bo.activity.R

/**
 * It is stored as a reusable composable lambda so several screens or slots can share the same icon
 * without repeating the setup.
 */
internal val ArticleDetailsHomeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_news_feed),
        contentDescription = "home",
        tint = MaterialTheme.colorScheme.onSurface
    )
}
