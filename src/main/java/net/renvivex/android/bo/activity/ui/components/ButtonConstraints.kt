/*
 * Places the retry button 24 dp below the given content reference, inset 25 dp from that
 * reference's start and end edges.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ButtonConstraints(
    private val content: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Equal 25 dp margins on both sides keep the button centered under the content.
            start.linkTo(content.start, margin = 25.dp)
            end.linkTo(content.end, margin = 25.dp)
            top.linkTo(content.bottom, margin = 24.dp)
        }
    }
}
