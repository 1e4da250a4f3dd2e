@file:JvmName("AppUpdateKt")

package net.renvivex.android.commons.gms.utils

import java.util.regex.Matcher
import java.util.regex.Pattern

const val IS_SKIPPED = "IS_SKIPPED"
const val UPDATED_VERSION = "UPDATED_VERSION"
const val FLEXIBLE_UPDATE_REQUEST_CODE = 1002
/**
 * Play update priorities run from 0 to 5; only this top value gets the immediate flow.
 */
const val UPDATE_IMMEDIATE_PROPERTY = 5

/**
 * Returns the first double-quoted href value, e.g. <a href="x.html"> gives x.html; single-quoted
 * or unquoted hrefs give null.
 */
fun extractHrefFromString(inputString: String): String? {
    // Define a regex pattern to match the href attribute in the input string
    val regexPattern = "href=\"([^\"]+)\""

    // Create a Pattern object with the regex pattern
    val pattern: Pattern = Pattern.compile(regexPattern)
    val matcher: Matcher = pattern.matcher(inputString)

    // Check if the pattern matches the input string
    if (matcher.find()) {
        // Extract the matched group (the value inside the href attribute)
        return matcher.group(1)
    }

    // Return null if no href attribute is found
    return null
}
