/*
 * Lists ad sizes; each constant carries a string code equal to its own name.
 */
package net.renvivex.android.bo.activity.ui.components.ad

enum class AdType(val code: String) {
    BANNER("BANNER"),
    LARGE_BANNER("LARGE_BANNER"),
    FULL_BANNER("FULL_BANNER"),
    MEDIUM_RECTANGLE("MEDIUM_RECTANGLE"),
    LEADERBOARD("LEADERBOARD"),
}
