/*
 * Declares four fixed keyword constants with no values or behaviour attached.
 */
package net.renvivex.android.bo.activity.commons.utils

enum class KeyWord {
    FOLLOWED_EPISODE,
    SOCIAL,
    RECOMMENDED,
    PROGRAM_EPISODES
}
