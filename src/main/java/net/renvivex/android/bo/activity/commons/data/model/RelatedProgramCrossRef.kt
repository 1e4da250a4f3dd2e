/*
 * Room join-table row linking a uuid to a programUuid; each pair is stored at most once.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity

@Entity(primaryKeys = ["uuid", "programUuid"])
/**
 * Related programs cross reference.
 */
data class RelatedProgramCrossRef(val uuid: String, val programUuid: String)
