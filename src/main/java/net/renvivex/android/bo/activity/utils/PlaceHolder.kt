/*
 * Maps an aspect ratio and a dark-theme flag to a placeholder drawable id in res. Fixed-ratio
 * subclasses choose the dark or light drawable directly, and AutoRes picks one of them by ratio.
 */
package net.renvivex.android.bo.activity.utils

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio

sealed class PlaceHolder(val res: Int) {
    data class Res16x9(val isDark: Boolean): PlaceHolder(
        if (isDark) R.drawable.placeholder_16x9_dark else R.drawable.placeholder_16x9_light
    )
    data class Res3x4(val isDark: Boolean): PlaceHolder(
        if (isDark) R.drawable.placeholder_3x4_dark else R.drawable.placeholder_3x4_light
    )
    data class Res4x3(val isDark: Boolean): PlaceHolder(
        if (isDark) R.drawable.placeholder_4x3_dark else R.drawable.placeholder_4x3_light
    )
    data class Res1x1(val isDark: Boolean): PlaceHolder(
        if (isDark) R.drawable.placeholder_1x1_dark else R.drawable.placeholder_1x1_light
    )
    /**
     * Builds a throwaway instance of the matching subclass only to read its res. Because the when
     * is an expression with no else, a new ImageAspectRatio value will not compile until it gets a
     * branch here.
     */
    data class AutoRes(val isDark: Boolean, val ratio: ImageAspectRatio): PlaceHolder(when(ratio) {
        ImageAspectRatio.Aspect1X1 -> Res1x1(isDark).res
        ImageAspectRatio.Aspect3X4 -> Res3x4(isDark).res
        ImageAspectRatio.Aspect16X9 -> Res16x9(isDark).res
        ImageAspectRatio.Aspect4X3 -> Res4x3(isDark).res
        ImageAspectRatio.Aspect11X3 -> Res11x3(isDark).res
        /**
         * NONE falls back to the square placeholder.
         */
        ImageAspectRatio.NONE -> Res1x1(isDark).res
    })
    // Uses the 16x9 placeholder drawables
    data class Res11x3(val isDark: Boolean): PlaceHolder(
        if (isDark) R.drawable.placeholder_16x9_dark else R.drawable.placeholder_16x9_light
    )
}
