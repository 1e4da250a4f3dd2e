/*
 * Builds the body of a subtitle dropdown: one item per subtitle, each followed by a divider, then
 * a final entry that writes an empty value. Clicking any item stores its value in the shared
 * selected-subtitle state and closes the menu by setting the shared visibility state to false.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle
import net.renvivex.android.bo.activity.theme.darkDividerColor

internal class SubtitleMenuContent(private val subtitles: List<VideoSubtitle>, private val selectedSubtitle: MutableState<String>, private val showSubtitleMenu: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Rows follow the list's order, and an empty list leaves only the final entry.
        subtitles.forEach { subtitle ->
            Column {
                // The label and trailing icon come from invoking small content classes that
                // receive the same two state holders.
                DropdownMenuItem(
                    text = { SubtitleLabelContent(subtitle)() },
                    onClick = {
                        selectedSubtitle.value = subtitle.lang
                        showSubtitleMenu.value = false
                    },
                    trailingIcon = { SubtitleItemContent(subtitle, selectedSubtitle, showSubtitleMenu)() }
                )
                HorizontalDivider(color = darkDividerColor)
            }
        }

        // Entry that clears the subtitle selection
        DropdownMenuItem(
            text = { Text("Off") },
            onClick = {
                selectedSubtitle.value = ""
                showSubtitleMenu.value = false
            },
            trailingIcon = { NoSubtitleContent(selectedSubtitle, showSubtitleMenu)() }
        )
    }
}
