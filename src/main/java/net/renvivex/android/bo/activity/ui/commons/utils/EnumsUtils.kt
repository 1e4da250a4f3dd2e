/*
 * Picks an image URL for the requested aspect ratio and falls back to the plain url when that
 * ratio's URL is null; NONE always returns url.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import net.renvivex.android.bo.activity.commons.data.model.Image

fun Image.autoUrl(ratio: ImageAspectRatio): String? = when (ratio) {
    ImageAspectRatio.Aspect1X1 -> url1x1 ?: url
    ImageAspectRatio.Aspect16X9 -> url16x9 ?: url
    ImageAspectRatio.Aspect4X3 -> url4x3 ?: url
    ImageAspectRatio.Aspect3X4 -> url3x4 ?: url
    ImageAspectRatio.Aspect11X3 -> url11x3 ?: url
    ImageAspectRatio.NONE -> url
}

/**
 * The extension above compiles to the same JVM signature as this function, so a separate JVM name
 * avoids a platform clash.
 */
@JvmName("autoUrlOf")
fun autoUrl(image: Image, ratio: ImageAspectRatio): String? = image.autoUrl(ratio)
