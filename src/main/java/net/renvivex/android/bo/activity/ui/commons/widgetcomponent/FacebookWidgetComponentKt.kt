/*
 * Returns the value of the first double-quoted href attribute in the input, for example x from <a
 * href="x">, or null if there is none.
 */
@file:JvmName("FacebookWidgetComponentKt")

package net.renvivex.android.bo.activity.ui.commons.widgetcomponent

import java.util.regex.Pattern

fun extractHrefFromString(inputString: String): String? {
    val pattern = Pattern.compile("""href="([^"]+)"""")
    val matcher = pattern.matcher(inputString)
    return if (matcher.find()) {
        matcher.group(1)
    } else {
        null
    }
}
