/*
 * Renders a tappable label that toggles the caller's edit mode for saved content, and draws
 * nothing while showEdit is false. Both flags are MutableState owned by the caller, so a tap that
 * flips isEdit recomposes every composable reading it, including this label.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick

internal class SavedContentEditLabel(
    private val showEdit: MutableState<Boolean>,
    private val isEdit: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // Example: with isEdit false the label shows the edit string; one tap sets isEdit to true,
        // and on the next composition it shows the done string.
        if (showEdit.value) {
            Text(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .noRippleClick(
                        onClick = { isEdit.value = !isEdit.value }
                    ),
                text = stringResource(if (isEdit.value) R.string.txt_done else R.string.edit_option),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.W700,
                style = smallLabel1Typography
            )
        }
    }
}
