/*
 * Room join-table row linking a uuid to an articleUuid; each pair is stored at most once.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity

@Entity(primaryKeys = ["uuid", "articleUuid"])
/**
 * Related articles cross reference.
 */
data class RelatedArticleCrossRef(val uuid: String, val articleUuid: String)
