/*
 * Centers the error image horizontally in the parent and places it 20 dp below the parent's top
 * edge; as an object, one instance serves every use.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object IconConstraints: (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top, margin = 20.dp)
        }
    }

}
