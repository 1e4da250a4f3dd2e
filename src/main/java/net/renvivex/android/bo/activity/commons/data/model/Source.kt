/*
 * Serializable Room row of the source table; uuid is stored in column sourceId and defaults to
 * empty. Room ignores image, so it is null after each read.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "source")
data class Source(
    @PrimaryKey @ColumnInfo(name = "sourceId") var uuid: String = "",
    val name: String,
    val description: String,
    val source: String = "",
) : Serializable {
    @Ignore var image: Image? = null
}
