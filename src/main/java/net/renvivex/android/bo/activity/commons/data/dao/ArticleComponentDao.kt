/*
 * Room data access for ArticleComponent rows, building on the insert methods of BaseDao. Query
 * methods return Flows that Room re-emits whenever the table changes, and the public single-row
 * lookup wraps the protected query so callers never see missing rows or repeats.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent

@Dao
abstract class ArticleComponentDao : BaseDao<ArticleComponent> {

    @Transaction
    @Query("SELECT * FROM ArticleComponent")
    abstract fun getComponents(): Flow<List<ArticleComponent>>

    @Transaction
    @Query("SELECT * FROM ArticleComponent WHERE id = :id LIMIT 1")
    protected abstract fun getComponentById(id: String): Flow<ArticleComponent?>

    @Query("DELETE FROM ArticleComponent")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM ArticleComponent WHERE articleId = :articleId")
    abstract suspend fun deleteAllArticleComponentsByArticleId(articleId: String)

    @Query("DELETE FROM ArticleComponent WHERE id = :id")
    abstract suspend fun delete(id: Long)

    /**
     * When no row matches, the query emits null, which is dropped, so the returned flow stays
     * silent until the row exists; equal consecutive rows, such as those re-emitted after writes
     * to other rows, are also suppressed.
     */
    fun getDistinctComponentById(id: String): Flow<ArticleComponent> {
        return getComponentById(id).filterNotNull().distinctUntilChanged()
    }

    @Transaction
    open suspend fun insert(uuid: String, component: ArticleComponent) {
        insert(component)
    }

    /**
     * Runs in one transaction, so observers see either the old set or the new one, never the empty
     * table between deleteAll and insert.
     */
    @Transaction
    open suspend fun updateAll(components: List<ArticleComponent>) {
        deleteAll()
        insert(components)
    }
}
