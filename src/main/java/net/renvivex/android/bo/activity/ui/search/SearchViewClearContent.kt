/*
 * Shows a clear button at the end of the search field only while the query is non-empty, scaling
 * it in and out as text appears and disappears. Tapping it empties the query, hides the soft
 * keyboard when a controller is present, and then runs the search callback.
 */
package net.renvivex.android.bo.activity.ui.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R

class SearchViewClearContent(
    private val searchQuery: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSearchClick: (String) -> Unit
) {
    @Composable
    fun Content() {
        // Visibility follows searchQuery.value, so the reset in the click handler also removes
        // this button through the exit animation.
        AnimatedVisibility(
            visible = searchQuery.value.isNotEmpty(),
            enter = scaleIn(),
            exit = scaleOut()
        ) {
            val modifier = Modifier.padding(end = 5.dp)
            // Keyed on all three captured values, so a new query holder, keyboard controller or
            // callback yields a fresh lambda instead of a stale one.
            val onClick: () -> Unit = remember(searchQuery, keyboardController, onSearchClick) {
                {
                    searchQuery.value = ""
                    // The controller may be null, in which case hiding is skipped.
                    keyboardController?.hide()
                    // The state is read after the reset, so the callback always receives an empty
                    // string. SearchScreenSearchBarContent's handler ignores this argument and
                    // reads searchQuery itself, which is now empty as well.
                    onSearchClick(searchQuery.value)
                }
            }

            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "clear",
                modifier = modifier.clickable(onClick = onClick),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
