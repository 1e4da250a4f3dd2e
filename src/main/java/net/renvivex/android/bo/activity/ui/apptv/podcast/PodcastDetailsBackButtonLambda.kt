/*
 * Draws a back arrow for the top bar; a click closes the current screen by finishing the Activity
 * held in the given context.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.app.Activity
import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import net.renvivex.android.bo.activity.R

internal class PodcastDetailsBackButtonLambda(
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // The context must be an Activity when the click fires, since the cast is unchecked and
        // throws otherwise.
        IconButton(
            onClick = {
                (context as Activity).finish()
            }) {
            // Tinted with the theme's onSurface color to match the title and the share icon.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_back_arrow),
                contentDescription = "Back Button",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }

    }
}
