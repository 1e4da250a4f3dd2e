/*
 * Shows the current settings title as one bold line, using the string resource whose id is stored
 * in title.
 */
package net.renvivex.android.bo.activity.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.theme.p2Typography

@Composable
internal fun SettingsTitleText(title: MutableIntState) {
    // Reading title.intValue here makes this text recompose whenever the state is set. Long titles
    // are cut with an ellipsis after a single line.
    androidx.compose.material3.Text(
        text = androidx.compose.ui.res.stringResource(
            id = title.intValue
        ),
        modifier = androidx.compose.ui.Modifier.padding(start = 8.dp, end = 8.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold,
        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
        maxLines = 1,
        style = p2Typography
    )
}
