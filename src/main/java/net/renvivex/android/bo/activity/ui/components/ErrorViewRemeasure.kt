package net.renvivex.android.bo.activity.ui.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Requests a remeasure of the [ConstraintLayout] by flipping the requester state and marking the constraint set dirty.
 */
internal class ErrorViewRemeasure internal constructor(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Toggling rather than assigning true makes every call a real state change, so each call
        // triggers a remeasure.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the constraint set as changed so it is applied again on that remeasure.
        constraintSet.knownDirty = true
    }
}
