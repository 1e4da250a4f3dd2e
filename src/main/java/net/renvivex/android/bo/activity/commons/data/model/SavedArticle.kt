/*
 * The saved_article table holds only uuids, and each uuid at most once.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "saved_article")
data class SavedArticle(@PrimaryKey val uuid: String)
