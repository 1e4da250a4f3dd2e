package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row's presence marks the breaking read; uuid is unique.
 */
@Entity(tableName = "ReadBreaking")
/**
 * Model used to store if the breaking has been opened or not.
 */
data class ReadBreaking(
    /**
     * Uuid; used as an identifier of the breaking.
     */
    @PrimaryKey val uuid: String,
)
