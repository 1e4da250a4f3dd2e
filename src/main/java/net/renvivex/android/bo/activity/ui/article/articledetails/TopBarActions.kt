/*
 * Adds two top-bar icon buttons, open-frontend and back, that share a cleanup step. Each first
 * pauses the player and clears its media items, if a player exists. Open-frontend then starts
 * MainActivity in a fresh task, while back calls the supplied onBack. The buttons render in that
 * order inside the caller's Row.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowLeft
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.media3.common.Player
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity

internal class TopBarActions(
    private val playerViewModel: PlayerViewModel,
    private val context: Context,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun RowScope.invoke() {

        // Cached per playerViewModel and context pair, so a stable lambda is handed to IconButton.
        val openFront = remember(playerViewModel, context) {
            {
                // If the player is null, stopping is skipped and the navigation still happens.
                playerViewModel.player?.apply {
                    pause()
                    clearMediaItems()
                }

                val intent = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK
                    // wipes the existing task, leaving MainActivity as the only screen.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                context.startActivity(intent)
            }
        }

        IconButton(onClick = openFront) {
            Icon(
                painter = rememberVectorPainter(Icons.Outlined.Language),
                contentDescription = "Open Frontend",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }

        // Also keyed on onBack, so a new callback from the caller replaces the cached lambda.
        val handleBack = remember(playerViewModel, onBack) {
            {
                playerViewModel.player?.apply {
                    pause()
                    clearMediaItems()
                }
                // onBack runs only after playback has been stopped.
                onBack()
            }
        }

        IconButton(onClick = handleBack) {
            Icon(
                painter = rememberVectorPainter(Icons.Outlined.KeyboardArrowLeft),
                contentDescription = "Go Back",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
