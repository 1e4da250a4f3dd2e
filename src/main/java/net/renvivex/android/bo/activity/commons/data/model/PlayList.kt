package net.renvivex.android.bo.activity.commons.data.model

/**
 * Java callers can leave out default parameters only from the last one backwards. Mutating
 * channel, hasNewEpisodes or order changes equals and hashCode, so playlists already stored as
 * hash keys get lost.
 */
data class PlayList @JvmOverloads constructor(
        val uuid: String,
        var channel: String?,
        val path: String?,
        val title: String,
        val description: String?,
        val endpoint: String?,
        val gaSection: String?,
        val gaSubSection: String?,
        val mainScreen: String?,
        val screenName: String?,
        val image: Image? = null,
        val promoImage: Image? = null,
        val tvPromoImage: Image? = null,
        val startTime: String?,
        val endTime: String?,
        val timingName: String?,
        val live: Boolean,
        val layoutEndpoint: String?,
        val titleImage: Image? = null,
        val logoImageTransparent: Image? = null,
        val logoBackgroundImage: Image? = null,
        val category: String?,
        val categoryLabel: String?,
        var hasNewEpisodes: Boolean = false,
        val backgroundImage: Image? = null,
        var order: Int = 0
)
