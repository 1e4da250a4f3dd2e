package net.renvivex.android.bo.activity.commons.data.model

/**
 * Data-class equality compares both uuid and path, not uuid alone.
 */
data class FollowedProgram(
    val uuid: String,
    val path: String
)
