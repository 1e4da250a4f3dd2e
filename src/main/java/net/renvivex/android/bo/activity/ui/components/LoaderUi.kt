/*
 * Draws the shared spinning loader from the commons utilities at a fixed 40dp, with the theme
 * colors color01 and color02.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.theme.color01
import net.renvivex.android.bo.activity.theme.color02
import net.renvivex.android.bo.activity.ui.commons.utils.LoaderUi as SpinningLoaderUi

// The retry spinner of the offline and error views.
@Composable
fun LoaderUi() {
    SpinningLoaderUi(Modifier.size(40.dp), listOf(color01, color02))
}
