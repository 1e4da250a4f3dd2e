/*
 * Lists the ad sizes; each one's code string repeats its own constant name.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

enum class AdType(val code: String) {
    BANNER("BANNER"),
    LARGE_BANNER("LARGE_BANNER"),
    FULL_BANNER("FULL_BANNER"),
    MEDIUM_RECTANGLE("MEDIUM_RECTANGLE"),
    LEADERBOARD("LEADERBOARD");
}
