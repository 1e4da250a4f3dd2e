/*
 * Sets a semantics property that exposes the layout's measurer as the design info provider. It is
 * applied as a semantics block.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ErrorViewDesignInfo internal constructor(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(parameter: SemanticsPropertyReceiver) {
        parameter.designInfoProvider = measurer
    }
}
