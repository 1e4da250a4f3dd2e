/*
 * Room entity for an audio file, optionally linked to an Article and an Episode by their uuids.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ForeignKey
import java.io.Serializable
/**
 * Deleting a parent Article or Episode deletes its audio rows; a null articleId or episodeId is
 * not checked by SQLite.
 */
@Entity(tableName = "audio", foreignKeys = [ForeignKey(entity = Article::class, parentColumns = ["uuid"], childColumns = ["articleId"], onDelete = ForeignKey.CASCADE), ForeignKey(entity = Episode::class, parentColumns = ["uuid"], childColumns = ["episodeId"], onDelete = ForeignKey.CASCADE)])
data class Audio(
    @PrimaryKey val uuid: String,
    var articleId: String?,
    var episodeId: String?,
    val title: String,
    val fileUrl: String,
    val duration: Long,
) : Serializable
