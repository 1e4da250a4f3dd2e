/*
 * Room join row whose key is the pair of path and id, so each pair is stored once.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity

@Entity(primaryKeys = ["path", "id"])
data class MainSectionArticleComponentCrossRef(val path: String, val id: Long)
