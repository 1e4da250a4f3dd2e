/*
 * Builds a shared brush from the theme colors.
 */
package net.renvivex.android.bo.activity.ui.commons.theme

import androidx.compose.ui.graphics.Brush

/**
 * Infinite endY stretches the fade to the filled area's bottom.
 */
val breakingHeader = Brush.verticalGradient(
    colors = listOf(breakingHeaderStartColor, breakingHeaderEndColor),
    startY = 0f,
    endY = Float.POSITIVE_INFINITY
)
