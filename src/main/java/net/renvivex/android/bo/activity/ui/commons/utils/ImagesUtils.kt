/*
 * Extension functions that append image-service query parameters to an image URL string. Each one
 * starts with ? when the URL has no query yet and with & otherwise.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import android.net.Uri

/**
 * With the defaults, "img.jpg" becomes "img.jpg?crop=16:9,smart".
 */
fun String.smartCrop(aspectRatioWidth: Int = 16, aspectRatioHeight: Int = 9) =
    if (Uri.parse(this).queryParameterNames.isEmpty()) {
        "$this?crop=$aspectRatioWidth:$aspectRatioHeight,smart"
    } else {
        "$this&crop=$aspectRatioWidth:$aspectRatioHeight,smart"
    }

fun String.getWebpUrl() = if (Uri.parse(this).queryParameterNames.isEmpty()) {
    "$this?format=webp"
} else {
    "$this&format=webp"
}

fun String.imageFit(contentScale: String) = if (Uri.parse(this).queryParameterNames.isEmpty()) {
    "$this?fit=$contentScale"
} else {
    "$this&fit=$contentScale"
}

fun String.resizeByPercentage(percentage: Float) =
    if (Uri.parse(this).queryParameterNames.isEmpty()) {
        "$this?width=$percentage&height=$percentage"
    } else {
        "$this&width=$percentage&height=$percentage"
    }


fun String.getResizedImage(width: Int, height: Int) =
    if (Uri.parse(this).queryParameterNames.isEmpty()) {
        "$this?width=$width&height=$height"
    } else {
        "$this&width=$width&height=$height"
    }

/**
 * Converts to WebP first, so "img.jpg" with 300 and 200 gives
 * "img.jpg?format=webp&width=300&height=200". The second call sees the new query and therefore
 * uses &.
 */
fun String.resizedImage(
    width: Int,
    height: Int,
) = getWebpUrl()
    .getResizedImage(width, height)
