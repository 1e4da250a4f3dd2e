package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key names the column more_article_auid, which the articleUuid property maps to.
 */
@Entity(
    tableName = "more_articles_cross_ref",
    primaryKeys = ["uuid", "more_article_auid"]
)
data class MoreArticleCrossRef(
    @ColumnInfo(index = true)
    val uuid: String,
    @ColumnInfo(index = true, name = "more_article_auid")
    val articleUuid: String
)
