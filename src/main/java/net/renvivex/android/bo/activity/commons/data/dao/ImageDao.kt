/*
 * Room DAO for the image table: Flow queries filter images by article, article component or
 * section component id, or by url, and suspend deletes remove them by the same keys. The distinct
 * wrappers drop equal lists that Room re-emits after writes elsewhere in the table, and updateAll
 * replaces the whole table in one transaction.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

import net.renvivex.android.bo.activity.commons.data.model.Image

@Dao
abstract class ImageDao : BaseDao<Image> {

    /**
     * With one string bound, in (:uuid) matches rows whose articleId equals it, and order by id
     * keeps the list order stable between emissions.
     */
    @Query("SELECT * FROM image WHERE articleId in (:uuid) order by id")
    abstract fun getImagesByArticleId(uuid: String): Flow<List<Image>>

    @Query("SELECT * FROM image order by id")
    abstract fun getImages(): Flow<List<Image>>

    @Query("SELECT * FROM image WHERE articleId in (:uuid) order by id ")
    abstract fun getImagesByArticleIds(uuid: List<String>): Flow<List<Image>>

    @Query("SELECT * FROM image WHERE articleComponentId in (:id) order by id ")
    abstract fun getImagesByArticleComponentId(id: Long): Flow<List<Image>>

    @Query("SELECT * FROM image WHERE sectionComponentId in (:uuid)")
    abstract fun getImagesBySectionComponentId(uuid: String): Flow<List<Image>>

    /**
     * Room re-emits on any write to image, so distinctUntilChanged suppresses a list equal to the
     * previous one.
     */
    fun getDistinctImagesBySectionComponentId(uuid: String) : Flow<List<Image>> = getImagesBySectionComponentId(
        uuid
    ).distinctUntilChanged()

    @Query("SELECT * FROM image where url=:id")
    protected abstract fun getImageById(id: String): Flow<Image?>

    fun getDistinctImageByUrl(id: String): Flow<Image?> = getImageById(id).distinctUntilChanged()


    @Query("DELETE FROM image WHERE articleId in (:uuid)")
    abstract suspend fun deleteAllImagesByArticleId(uuid: String)

    @Query("DELETE FROM image WHERE sectionComponentId in (:uuid)")
    abstract suspend fun deleteAllImagesBySectionComponentId(uuid: String)

    @Query("DELETE FROM image")
    abstract suspend fun deleteAll()

    /**
     * Delete and insert run in one transaction, so collectors never see the table briefly empty,
     * and an empty list leaves it empty.
     */
    @Transaction
    open suspend fun updateAll(images: List<Image>) {
        deleteAll()
        insert(images)
    }

}
