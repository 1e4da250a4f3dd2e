/*
 * Room row for one entry of a text list, belonging to an article component or an episode component
 * through nullable foreign keys, with entries ordered by their order field.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ForeignKey
import androidx.room.ColumnInfo
import java.io.Serializable
/**
 * Deleting a parent component cascades to its items, and a null parent column is not checked
 * against either parent table.
 */
@Entity(tableName = "textList", foreignKeys = [ForeignKey(entity = ArticleComponent::class, parentColumns = ["id"], childColumns = ["articleComponentId"], onDelete = ForeignKey.CASCADE), ForeignKey(entity = EpisodeComponent::class, parentColumns = ["id"], childColumns = ["episodeComponentId"], onDelete = ForeignKey.CASCADE)])
data class TextListItem (
    @PrimaryKey(autoGenerate = true) val id: Long,
    var articleComponentId: Long?,
    var episodeComponentId: Long?,
    val text: String,
    @ColumnInfo(defaultValue = "") val url: String?,
    var order: Int
) : Comparable<TextListItem>, Serializable {

    /**
     * Sorting uses only order, so items with equal order compare as equal whatever their text.
     */
    override fun compareTo(other: TextListItem): Int {
        // Subtraction gives the sign directly, so order 3 against 1 yields 2 and the first item
        // sorts after the second.
        return order - other.order
    }
}
