/*
 * Reads and replaces Tag rows. Tags can be read all at once, by title, or for one article by
 * joining Tag with TagArticleCrossRef on title; the protected queries are offered through public
 * wrappers, and updateAll swaps the whole table in one transaction.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.Tag

@Dao
abstract class TagDao : BaseDao<Tag> {

    @Transaction
    @Query("SELECT * FROM Tag")
    abstract fun getTags(): Flow<List<Tag>>

    @Query("SELECT * FROM Tag WHERE title = :title")
    protected abstract fun getTagByTitle(title: String): Flow<Tag>

    fun getDistinctTagByTitle(title: String): Flow<Tag> {
        return getTagByTitle(title).distinctUntilChanged()
    }

    /**
     * Returns tags whose title appears in a TagArticleCrossRef row with this uuid; the flow
     * re-emits when either table changes.
     */
    @Transaction
    @Query("SELECT Tag.* FROM Tag INNER JOIN TagArticleCrossRef ON Tag.title= TagArticleCrossRef.title WHERE TagArticleCrossRef.uuid=:uuid")
    protected abstract fun getTagsByArticleUuid(uuid: String): Flow<List<Tag>>

    fun getDistinctTagsByArticleUuid(uuid: String): Flow<List<Tag>> {
        return getTagsByArticleUuid(uuid)
    }

    @Query("DELETE FROM Tag")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun updateAll(tags: List<Tag>) {
        deleteAll()
        insert(tags)
    }
}
