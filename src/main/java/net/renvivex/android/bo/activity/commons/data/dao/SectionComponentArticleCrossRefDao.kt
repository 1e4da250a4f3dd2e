/*
 * Exposes section components joined with their articles as Room flows and removes a component's
 * article links. The by-id read is protected, so callers go through a wrapper that drops repeated
 * equal results.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndArticles
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentArticleCrossRef

@Dao
abstract class SectionComponentArticleCrossRefDao : BaseDao<SectionComponentArticleCrossRef> {

    @Transaction
    @Query("SELECT * FROM SectionComponent")
    abstract fun getSectionComponentsAndArticles(): Flow<List<SectionComponentAndArticles>>

    @Transaction
    @Query("SELECT * FROM sectionComponent WHERE componentId = :componentId LIMIT 1")
    protected abstract fun getSectionComponentsAndArticlesById(componentId: String): Flow<SectionComponentAndArticles>

    /**
     * Room re-runs the query whenever a table it reads changes, even if this component is
     * unaffected; distinctUntilChanged passes a value on only when it is not equal to the one
     * before it.
     */
    fun getDistinctSectionComponentsAndArticlesById(componentId: String): Flow<SectionComponentAndArticles> {
        return getSectionComponentsAndArticlesById(componentId).distinctUntilChanged()
    }

    @Query("DELETE FROM SectionComponentArticleCrossRef WHERE componentId = :componentId")
    abstract suspend fun delete(componentId: String)
}
