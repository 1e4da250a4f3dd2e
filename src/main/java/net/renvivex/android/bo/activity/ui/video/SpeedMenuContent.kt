/*
 * Fills a dropdown column with one row per entry in a fixed list of playback speeds. Picking a row
 * writes that speed into the shared float state and closes the menu. The row whose speed equals
 * the current value carries a check mark, and thin dividers separate the rows.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.darkDividerColor
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.theme.whiteColor

/**
 * List order is menu order. The check mark uses exact float equality, so no row is checked unless
 * the current speed was set from one of these values.
 */
val speedList = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)

@Composable
fun ColumnScope.SpeedMenuContent(
    currentSpeed: MutableFloatState,
    showMenu: MutableState<Boolean>
) {
    // The index is used only to find the last row; with six entries, rows 0 to 4 get a divider and
    // row 5 does not.
    speedList.forEachIndexed { index, speed ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Labels use Kotlin's float-to-string conversion, so 1f shows as "1.0x" and 0.75f as
            // "0.75x".
            DropdownMenuItem(
                text = {
                    Text(
                        text = "$speed" + "x",
                        color = whiteColor,
                        style = smallLabel1Typography
                    )
                },
                onClick = {
                    currentSpeed.floatValue = speed
                    showMenu.value = false
                },
                // Check mark next to the speed currently in use
                trailingIcon = {
                    if (speed == currentSpeed.floatValue) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_fact_checked),
                            contentDescription = "",
                            modifier = Modifier
                                .size(16.dp),
                            tint = whiteColor
                        )
                    }
                }
            )

            // No divider after the last item
            if(index < speedList.size - 1)
            HorizontalDivider(color = darkDividerColor)
        }
    }
}
