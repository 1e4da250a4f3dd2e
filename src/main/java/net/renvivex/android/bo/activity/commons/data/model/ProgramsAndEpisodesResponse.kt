package net.renvivex.android.bo.activity.commons.data.model

import com.google.gson.annotations.SerializedName

/**
 * Programs and episodes response.
 */
data class ProgramsAndEpisodesResponse(
    val programs: List<Program>,
    @SerializedName("articles") val episodes: Episodes,
)
