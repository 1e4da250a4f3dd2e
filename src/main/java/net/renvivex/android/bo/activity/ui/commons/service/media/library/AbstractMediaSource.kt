/*
 * The state setter and whenReady both lock the action list. An action queued while loading is
 * therefore run by the next initialized or error state and is never lost. Actions run outside the
 * lock, so an action may itself call whenReady or change the state.
 */
package net.renvivex.android.bo.activity.ui.commons.service.media.library

import android.os.Bundle
import androidx.media3.common.MediaItem

/**
 * Base of the browse sources: holds the load [state] and runs the [whenReady] actions once the
 * source is initialized or has failed.
 */
abstract class AbstractMediaSource : MediaSource {
    private val readyActions = mutableListOf<(Boolean) -> Unit>()

    @State
    var state: Int = STATE_CREATED
        set(value) {
            // The field is written and the queue drained under the same lock that whenReady uses
            // to check the state.
            val actions = synchronized(readyActions) {
                field = value
                if (value == STATE_INITIALIZED || value == STATE_ERROR) {
                    readyActions.toList().also { readyActions.clear() }
                } else {
                    null
                }
            }
            // Each drained action gets true after STATE_INITIALIZED and false after STATE_ERROR.
            actions?.forEach { it(value == STATE_INITIALIZED) }
        }

    override fun whenReady(performAction: (Boolean) -> Unit): Boolean {
        val success = synchronized(readyActions) {
            if (state == STATE_CREATED || state == STATE_INITIALIZING) {
                readyActions += performAction
                // This returns from whenReady itself with the action left queued. The lock is
                // released on the way out.
                return false
            }
            state != STATE_ERROR
        }
        performAction(success)
        // True means performAction has already run, with true unless the state is STATE_ERROR.
        return true
    }

    /**
     * An item matches if its title contains the query, ignoring case, or if isArtist accepts it.
     * For example, "rain" matches the title "Purple Rain". A null title never matches by title.
     */
    override fun search(query: String, extras: Bundle): List<MediaItem> =
        filter { it.mediaMetadata.title?.contains(query, ignoreCase = true) == true || isArtist(it, query) }
}
