package net.renvivex.android.bo.activity.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.theme.AATheme

@Composable
fun PulsatingDot(
    durationMillis: Int = 1000,
    size: Float = 21f,
    dotSize: Float = 4f,
    color: Color,
    innerColor: Color,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    val animatedSize by infiniteTransition.animateFloat(
        initialValue = dotSize,
        targetValue = size,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = ""
    )
    // Shares the duration, easing and Restart mode with the size animation, so both stay in step.
    // With the defaults, at 500 ms the ring is 12.5 dp at alpha 0.5, then it jumps back to 4 dp
    // and fully opaque.
    val opacity by infiniteTransition.animateFloat(
        1f,
        0f,
        infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = ""
    )
    // The outer box stays fixed at `size`, so the growing ring never changes the layout around it.
    Box(
        modifier = Modifier
            .testTag("PulsatingDot")
            .size(size.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(animatedSize.dp)
                .align(Alignment.Center)
                .alpha(opacity)
                .background(color, CircleShape)
        )
        // Declared after the ring, so it is drawn on top and stays solid while the ring fades
        // behind it.
        Box(
            modifier = Modifier
                .size(dotSize.dp)
                .align(Alignment.Center)
                .background(innerColor, CircleShape)
        )
    }
}

@Composable
private fun ContinuousCoverageUiPreview() {
    AATheme {
        ContinuousCoverageUi(Modifier, "")
    }
}
