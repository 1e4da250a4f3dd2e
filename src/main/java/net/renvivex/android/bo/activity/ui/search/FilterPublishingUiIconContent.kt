/*
 * Draws a 20 dp close icon for a publish-date filter item, tinted with the theme's surface color,
 * but only while that item is selected.
 */
package net.renvivex.android.bo.activity.ui.search

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R

@Composable
internal fun FilterPublishingUiIconContent(item: PublishDate) {
    // When isSelected.value is false nothing is emitted, so the caller's icon slot stays empty.
    if (item.isSelected.value) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.surface,
        )
    }
}
