/*
 * Composes the error screen inside a ConstraintLayoutScope: an image, a title, a fixed-width body
 * text and an outlined retry button. Each element is placed by a constraint object that links it
 * to the element above. After a successful composition, a side effect snapshots the declared
 * constraints into the shared start and end states or the channel.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.p1Typography

internal class ErrorViewContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val showLoader: MutableState<Boolean>,
    private val onRetry: () -> Unit
): (Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // ConstraintMeasurePolicy reads this same tracker, so writing it during a content pass can
        // lead to remeasurement.
        contentTracker.value = Unit
        // Only an unknown source is replaced, so a source already set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before creating references keeps references and constraints from an earlier
        // composition from carrying over into this one.
        scope.reset()
        val (img, title, body, button) = scope.createRefs()
        with(scope) {
            Image(
                painter = painterResource(id = R.drawable.error_graphic_light),
                contentDescription = "",
                modifier = Modifier.constrainAs(img, IconConstraints)
            )
            // Each constraint object is remembered with the references it links to as keys, so it
            // is rebuilt only when those references change.
            Text(
                text = stringResource(R.string.txt_error_title),
                style = h1Typography,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                modifier = Modifier.constrainAs(title, remember(img) { TitleConstraints(img) })
            )
            // The body keeps a fixed 273 dp width and is centered on the image's horizontal span.
            Text(
                text = stringResource(R.string.txt_error_content),
                style = p1Typography,
                fontWeight = FontWeight.Light,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .width(273.dp)
                    .constrainAs(body, remember(img, title) { BodyConstraints(img, title) })
            )

            // The button fills the width minus 24 dp of padding per side and sits 24 dp below the
            // body. The border comes after padding, so it outlines the area inside the padding.
            Button(
                onClick = remember(showLoader, onRetry) { RetryClick(onRetry, showLoader) },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp)
                    .constrainAs(button, remember(body) { ButtonConstraints(body) })
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colorScheme.onSurface,
                        shape = RoundedCornerShape(4.dp)
                    ),
                content = ComposableSingletonsInternetComponents.lambda3
            )
        }
        // SideEffect runs after each successful composition, so the snapshot holds the constraints
        // declared just above.
        SideEffect(remember(scope, channel) { ConstraintSetUpdate(scope, start, end, channel) })
    }
}
