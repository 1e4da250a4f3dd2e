/*
 * Measures a constraint layout's children through a Measurer. The placement step reuses that same
 * Measurer, so placement follows the sizes computed here. Two state reads tie each measure pass to
 * outside changes.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>
): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the value subscribes this measure pass to the content tracker, so a change to it
        // triggers remeasurement.
        contentTracker.value
        val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
        // This read comes after measuring for the same reason: a change to this state requests
        // another measure pass.
        remeasureRequesterState.value
        return layout(
            width = size.width,
            height = size.height,
            placementBlock = PlaceLayout(measurer, measurables)
        )
    }
}
