/*
 * Renders a content-type filter item's title in W300 weight with p1Typography, and sets its top
 * padding from the current app flavor.
 */
package net.renvivex.android.bo.activity.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.theme.p1Typography

@Composable
internal fun FilterContentTypeTitleContent(item: ContentType) {
    Text(
        text = item.title,
        modifier = Modifier.padding(
            top = if (currentFlavor() == AppVariants.Urdu) {
                5.dp
            }else
                0.dp
        ),
        fontWeight = FontWeight.W300,
        style = p1Typography
    )
}
