/*
 * Room join row linking a section path to an article uuid.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
/**
 * The composite key allows each path and uuid pair at most once.
 */
@Entity(primaryKeys = ["path", "uuid"])
data class SectionArticleCrossRef(
      val path: String,
      val uuid: String
)
