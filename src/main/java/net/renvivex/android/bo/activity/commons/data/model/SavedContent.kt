package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by uuid alone: one contentType per saved uuid.
 */
@Entity(tableName = "SavedContent")
/**
 * Saved content, which will keep track if the content has been saved or not by the user by comparing itself to the list saved.
 */
data class SavedContent(@PrimaryKey val uuid: String, val contentType: String)
