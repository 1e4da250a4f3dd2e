/*
 * Composes the error screen inside a ConstraintLayout scope: a graphic, a title, a message and a
 * bordered retry button, each placed through its own constraint reference. It runs as a composable
 * lambda, and each call resets the scope and rebuilds every constraint from scratch. A hash of the
 * scope's helpers is taken before the reset and compared afterwards, and a change is reported
 * through onHelpersChanged. Pressing the button raises the showLoader flag and then calls onRetry.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.p1Typography

/**
 * Content of the error view's [ConstraintLayout]: image, title, message and retry button.
 */
internal class ErrorViewContent internal constructor(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val showLoader: MutableState<Boolean>,
    private val onRetry: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Assigns the shared tracker state on every composition. Whether readers are notified
        // depends on that state's equality policy.
        contentTracker.value = Unit
        // This is read before reset, so it describes the helpers from the previous composition.
        val helpersHashCode: Int = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // There are four references, one per child, in order: graphic, title, message and
            // button.
            val (ref1, ref2, ref3, ref4) = scope.createRefs()
            Image(
                painter = painterResource(id = R.drawable.error_graphic_light),
                "",
                modifier =
                    Modifier.constrainAs(ref1) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )
            Text(
                stringResource(id = R.string.txt_error_title),
                modifier =
                    Modifier.constrainAs(ref2) {
                        top.linkTo(ref1.bottom, 45.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight(400),
                style = h1Typography,
            )
            Text(
                stringResource(id = R.string.txt_error_content),
                modifier =
                    Modifier
                        .width(273.dp)
                        .constrainAs(ref3) {
                            // The offset is measured from the graphic, not the title, so the
                            // message sits 100dp below the graphic whatever the title's height.
                            // Its start and end follow the title's edges, which centres the 273dp
                            // block under the title.
                            top.linkTo(ref1.bottom, 100.dp)
                            start.linkTo(ref2.start)
                            end.linkTo(ref2.end)
                        },
                MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight(300),
                style = p1Typography,
            )
            val buttonColor = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            val buttonModifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
                    .constrainAs(ref4) {
                        top.linkTo(ref3.bottom, 72.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // fillToConstraints stretches the button between the parent's edges. The
                        // earlier padding keeps 24dp free on each side, and the border, which
                        // comes after it, is drawn inside that inset.
                        width = Dimension.fillToConstraints
                    }.border(2.dp, MaterialTheme.colorScheme.onSurface, RoundedCornerShape(4.dp))
            Button(
                {
                    // The loader flag is set before onRetry runs, so the loading state is already
                    // visible when the retry starts.
                    showLoader.value = true
                    onRetry()
                },
                modifier = buttonModifier,
                colors = buttonColor,
                content = internetComponentsLambda3,
            )
        }
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect defers the callback until the composition is applied, so a discarded
            // composition never triggers it.
            SideEffect {
                onHelpersChanged()
            }
        }
    }
}
