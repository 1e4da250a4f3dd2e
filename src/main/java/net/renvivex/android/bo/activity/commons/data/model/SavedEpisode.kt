package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by uuid, so an episode is stored once.
 */
@Entity(tableName = "saved_episode")
/**
 * Saved episode, which will keep track if the episode has been saved or not by the user.
 */
data class SavedEpisode(@PrimaryKey val uuid: String)
