/*
 * Draws a small white check mark for the "no subtitle" choice, and only while the shared selection
 * string is blank. Tapping it stores an empty selection and closes the subtitle menu through the
 * shared boolean state.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick

@Composable
fun EmptySubtitleCheckIcon(
    selectedSubtitle: MutableState<String>,
    showSubtitleMenu: MutableState<Boolean>
) {
    // A blank selection means subtitles are off
    if (selectedSubtitle.value.isBlank()) {
        Icon(
            painter = painterResource(id = R.drawable.ic_fact_checked),
            contentDescription = "",
            modifier = Modifier
                .size(16.dp)
                .noRippleClick {
                    // Writes an exact empty string even when the old value was only whitespace, so
                    // any blank selection ends up as "".
                    selectedSubtitle.value = ""
                    // Closing the menu here makes a tap on the check both confirm and dismiss.
                    showSubtitleMenu.value = false
                },
            tint = whiteColor
        )
    }
}
