/*
 * Pairs each live stream channel key with a string resource for display, and turns a key back into
 * its channel.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.annotation.StringRes

import net.renvivex.android.bo.activity.R

enum class LiveStreamChannels(val channel: String, @StringRes val type: Int) {
    AL_HADATH(channel = "alhadath", type = R.string.alhadath),
    AL_ARABIYA(channel = "renvivex", type = R.string.renvivex),
    AL_ARABIYA_EN(channel = "renvivex-en", type = R.string.renvivex_en),
    FM(channel = "fm", type = R.string.al_arabiya_fm),
    Programs(channel = "programs", type = R.string.programs_arabiya),
    ASWAQ(channel = "aswaq", type = R.string.business_channel);

    companion object {
        /**
         * Looks for an exact, case-sensitive match on channel. Unknown keys fall back to
         * AL_ARABIYA, so "fm" gives FM but "FM" gives AL_ARABIYA.
         */
        fun getLiveChannel(channel: String): LiveStreamChannels {
            return entries.find {
                it.channel == channel
            } ?: AL_ARABIYA
        }
    }
}
