/*
 * Names image aspect ratios, each carrying its width-by-height label as text.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

enum class ImageAspectRatio(val value: String) {
    Aspect1X1("1x1"),
    Aspect16X9("16x9"),
    Aspect4X3("4x3"),
    Aspect3X4("3x4"),
    Aspect11X3("11x3"),
    NONE("")
}
