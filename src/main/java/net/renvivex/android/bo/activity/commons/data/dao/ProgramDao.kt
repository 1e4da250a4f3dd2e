/*
 * Room access for the program table: the read queries return Flows that emit again whenever the
 * table changes, and the write methods replace programs either for one channel or for the whole
 * table. The whole-table path also stores each program's attached images through the database's
 * image DAO. Each image is stamped with its program's uuid and an image type before it is
 * inserted. The updateAll overloads run their delete and insert inside one transaction, so the two
 * steps commit together.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.ImageType
import net.renvivex.android.bo.activity.commons.data.model.Program
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages

@Dao
abstract class ProgramDao : BaseDao<Program> {

    @Query("SELECT * FROM program")
    abstract fun getPrograms(): Flow<List<Program>>

    /**
     * The transaction makes the program row, and whatever ProgramAndImages loads along with it,
     * read as one consistent snapshot.
     */
    @Transaction
    @Query("select * from program where uuid=:uuid")
    abstract fun getProgramByUUid(uuid: String): Flow<ProgramAndImages?>

    @Transaction
    @Query("select * from program where path=:path")
    abstract fun getProgramByPath(path: String): Flow<ProgramAndImages?>

    @Transaction
    @Query("select * from program where layoutEndpoint=:layoutEndPoint")
    abstract fun getProgramByLayoutEndPoint(layoutEndPoint: String): Flow<ProgramAndImages?>

    /**
     * This is a case-insensitive substring match: the query "news" matches the title "Evening
     * NEWS". An empty query gives the pattern '%%', which matches every row.
     */
    @Transaction
    @Query("SELECT * FROM program WHERE LOWER(title) LIKE '%' || LOWER(:query) || '%'")
    abstract fun searchPrograms(query: String): Flow<List<ProgramAndImages>>

    /**
     * Returns only the rows whose hasNewEpisodes flag is 1, not the whole table.
     */
    @Query("SELECT * FROM program where  hasNewEpisodes=1")
    abstract fun getAllPrograms(): Flow<List<ProgramAndImages>>

    /**
     * Order is descending, with ties broken by title: orders 5, 5 and 2 with titles B, A and C
     * come out as A, B, C. The column name is backticked because ORDER is an SQL keyword.
     */
    @Query("select * from program where channel=:channel order by `order` DESC, title ASC")
    abstract fun getProgramsByChannel(channel: String): Flow<List<Program>>

    /**
     * Room emits again after any write to the table. distinctUntilChanged drops an emission whose
     * list is equal, by equals, to the one just emitted.
     */
    fun getDistinctProgramsByChannel(channel : String) = getProgramsByChannel(channel).distinctUntilChanged()

    fun getDistinctAllPrograms(section : String) = getAllPrograms().distinctUntilChanged()

    @Query("delete from program where channel=:channel")
    abstract suspend fun delete(channel: String)

    @Query("DELETE FROM program")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun updateAll(channel: String, programs: List<Program>) {
        // Deleting first removes programs that no longer appear in the list, so the channel ends
        // up holding exactly the given programs.
        delete(channel)
        insert(channel, programs)
    }

    @Transaction
    open suspend fun updateAll(programs: List<Program>, database: AaRoomDatabase) {
        // An empty list returns before anything is deleted, so an empty input never clears the
        // table.
        if(programs.isEmpty()) return
        deleteAll()
        insert(programs, database)
    }

    open suspend fun insert(channel: String, programs: List<Program>) {
        for (program in programs) {
            // This sets the channel on the caller's own objects, which ties each inserted row to
            // the channel that delete(channel) clears.
            program.channel = channel
            insert(program)
        }
    }

    /**
     * Each program is inserted before its images, and every image carries the program's uuid as
     * its programId.
     */
    open suspend fun insert(programs: List<Program>, database: AaRoomDatabase) {
        val imageDao = database.imageDao()
        programs.forEachIndexed { _, program ->
            insert(program)
            program.image?.let {
                it.programId = program.uuid
                it.imageType = ImageType.MainImage
                // Each ratio string fills its matching URL field. Unknown ratios are ignored, and
                // if a ratio repeats, the last URL wins.
                it.imageUrls?.forEach { image ->
                    when (image.ratio) {
                        "1x1" -> it.url1x1 = image.url
                        "3x4" -> it.url3x4 = image.url
                        "4x3" -> it.url4x3 = image.url
                        "16x9" -> it.url16x9 = image.url
                    }
                }
                imageDao.insert(it)
            }
            program.promoImage?.let {
                it.programId = program.uuid
                it.imageType = ImageType.PromoImage
                it.imageUrls?.forEach { image ->
                    when (image.ratio) {
                        "1x1" -> it.url1x1 = image.url
                        "3x4" -> it.url3x4 = image.url
                        "4x3" -> it.url4x3 = image.url
                        "16x9" -> it.url16x9 = image.url
                    }
                }

                imageDao.insert(it)
            }
            program.tvPromoImage?.let {
                it.programId = program.uuid
                it.imageType = ImageType.TvPromoImage
                it.imageUrls?.forEach { image ->
                    when (image.ratio) {
                        "1x1" -> it.url1x1 = image.url
                        "3x4" -> it.url3x4 = image.url
                        "4x3" -> it.url4x3 = image.url
                        "16x9" -> it.url16x9 = image.url
                    }
                }

                imageDao.insert(it)
            }
            // The title and logo images are stored without any ratio mapping; only their programId
            // and type are set.
            program.titleImage?.let {
                it.programId = program.uuid
                it.imageType = ImageType.TitleImage
                imageDao.insert(it)
            }
            program.logoBackgroundImage?.let {
                it.programId = program.uuid
                it.imageType = ImageType.LogoBackgroundImage
                imageDao.insert(it)
            }
            program.logoImageTransparent?.let {
                it.programId = program.uuid
                it.imageType = ImageType.LogoImageTransparent
                imageDao.insert(it)
            }
            program.backgroundImage?.let {
                it.programId = program.uuid
                it.imageType = ImageType.BackgroundImage
                it.imageUrls?.forEach { image ->
                    when (image.ratio) {
                        "1x1" -> it.url1x1 = image.url
                        "3x4" -> it.url3x4 = image.url
                        "4x3" -> it.url4x3 = image.url
                        "16x9" -> it.url16x9 = image.url
                    }
                }
                imageDao.insert(it)
            }
        }
    }

    /**
     * This is not a suspend function, so it blocks its caller, and Room refuses to run it on the
     * main thread.
     */
    @Query("update program set `order` = :order where uuid=:uuid")
    abstract fun updateProgramOrder(order: Int, uuid: String)

    @Query("UPDATE program SET hasNewEpisodes = :hasNewEpisodes WHERE uuid = :id")
    abstract suspend fun updateHasNewEpisodes(hasNewEpisodes: Boolean, id: String)

    /**
     * EXISTS yields 1 when a row with this path is present and 0 otherwise.
     */
    @Query("SELECT EXISTS (select * from program where path=:path limit 1)")
    abstract suspend fun checkProgramByPath(path: String): Int

}
