/*
 * Room row for a followed program; uuid is the primary key.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
@Entity(tableName = "followed_program")
data class FollowedProgram(
    @PrimaryKey val uuid: String,
    val path: String
)
