/*
 * Places the error view's body text between the image's start and end edges and 24 dp below the
 * title's bottom edge.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BodyConstraints(
    private val img: ConstrainedLayoutReference,
    private val title: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    /**
     * Linking both horizontal edges to the image centers the body on the image.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(img.start)
            end.linkTo(img.end)
            top.linkTo(title.bottom, margin = 24.dp)
        }
    }
}
