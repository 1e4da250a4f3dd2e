/*
 * Places the error title 20 dp below the image and links its start and end to the image's edges,
 * which centers it horizontally on the image.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleConstraints(
    private val img: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(img.start)
            end.linkTo(img.end)
            top.linkTo(img.bottom, margin = 20.dp)
        }
    }
}
