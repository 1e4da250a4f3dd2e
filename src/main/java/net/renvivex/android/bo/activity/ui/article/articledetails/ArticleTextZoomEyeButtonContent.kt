/*
 * Lays out a button's contents as an icon followed by a label from string resources, with both
 * using the theme's onSurface colour.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.smallCaptionHighlightTypography

/**
 * The RowScope receiver makes this the body of a Row-based slot such as a button, so the icon and
 * text are placed side by side in that order.
 */
internal val ArticleTextZoomEyeButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.eye_icon),
        contentDescription = "eye",
        tint = MaterialTheme.colorScheme.onSurface
    )
    Text(
        text = stringResource(net.renvivex.android.bo.activity.R.string.read_mode),
        modifier = Modifier.padding(start = 4.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = smallCaptionHighlightTypography
    )
}
