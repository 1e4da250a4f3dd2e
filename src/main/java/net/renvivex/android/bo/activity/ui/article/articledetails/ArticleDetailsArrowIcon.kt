/*
 * Draws a chevron drawable as an icon, tinted with the theme's onSurface colour so it matches
 * surrounding text.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import net.renvivex.android.bo.activity.R

/**
 * It is a lambda value, not a function, so callers can pass it to any parameter typed as a
 * composable with no arguments.
 */
internal val ArticleDetailsArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron),
        contentDescription = "arrow",
        tint = MaterialTheme.colorScheme.onSurface
    )
}
