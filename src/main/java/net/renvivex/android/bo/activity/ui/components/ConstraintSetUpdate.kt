/*
 * Snapshots the current constraints of a ConstraintLayoutScope into a RawConstraintSet. It either
 * seeds the start and end states or, once both are set, pushes the snapshot into a channel.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
): () -> Unit {

    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            channel.trySend(set)
        } else {
            // Until both states are set, start and end receive the same snapshot. After that, each
            // new snapshot goes to the channel through trySend, which does not suspend.
            start.value = set
            end.value = start.value
        }
    }
}
