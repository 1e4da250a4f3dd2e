/*
 * Lists the app variants, each paired with a short type string.
 */
package net.renvivex.android.bo.activity.theme

enum class AppVariants(val type: String) {
    AA("aa"), En("en"), Urdu("ur"),FARSI("fa")
}
