/*
 * Shows a check mark beside a subtitle row only when that subtitle's language code equals the
 * shared selection string. Tapping the mark writes the same language back and closes the subtitle
 * menu, so the tap acts as a dismiss.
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
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick

@Composable
fun SubtitleCheckIcon(
    subtitle: VideoSubtitle,
    selectedSubtitle: MutableState<String>,
    showSubtitleMenu: MutableState<Boolean>
) {
    // Matching is by exact string, so any difference in case or spacing leaves the row unchecked.
    if (subtitle.lang == selectedSubtitle.value) {
        Icon(
            painter = painterResource(id = R.drawable.ic_fact_checked),
            contentDescription = "",
            modifier = Modifier
                .size(16.dp)
                .noRippleClick {
                    // The icon exists only while this language is already selected, so this
                    // assignment keeps the same value.
                    selectedSubtitle.value = subtitle.lang
                    showSubtitleMenu.value = false
                },
            tint = whiteColor
        )
    }
}
