/*
 * Stores and reads playlist rows through Room, exposing reads as Flows and writing whole playlist
 * sets together with their images. Reads select rows by a channel substring, by gaSection or by a
 * path prefix. The distinct wrappers pass a list on only when its content differs from the
 * previous emission. Writes go through updateAll, which clears rows first and then reinserts them
 * inside one transaction. The database-based insert records each playlist's list position as its
 * order and saves each attached image through the image DAO, keyed by the playlist uuid.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.ImageType
import net.renvivex.android.bo.activity.commons.data.model.PlayList
import net.renvivex.android.bo.activity.commons.data.model.PlaylistAndImages

@Dao
abstract class PlayListDao : BaseDao<PlayList> {

    /**
     * The leading and trailing % make this a substring match, so a stored channel of "a,news" is
     * returned for the argument "news".
     */
    @Query("""SELECT * FROM playlist WHERE channel LIKE '%' || :channel || '%' ORDER BY `order` ASC""")
    abstract fun getPlayListsByChannel(channel: String): Flow<List<PlayList>?>

    @Transaction
    @Query("""SELECT * FROM playlist WHERE gaSection = :gaSection ORDER BY `order` ASC""")
    abstract fun getPlayLists(gaSection: String): Flow<List<PlaylistAndImages>?>

    @Transaction
    @Query("""SELECT * FROM playlist WHERE path LIKE :path || '%' LIMIT 1""")
    abstract fun getPlayListByPath(path: String): Flow<PlaylistAndImages?>

    /**
     * Uses the same substring rule as getPlayListsByChannel, so it removes exactly the rows that
     * query would return.
     */
    @Query("DELETE FROM playlist WHERE channel LIKE '%' || :channel || '%'")
    abstract suspend fun delete(channel: String)

    @Query("DELETE FROM playlist")
    abstract suspend fun deleteAll()

    @Query("UPDATE playlist SET hasNewEpisodes = :hasNewEpisodes WHERE uuid = :uuid")
    abstract suspend fun updateHasNewEpisodes(hasNewEpisodes: Boolean, uuid: String)

    /**
     * distinctUntilChanged compares successive lists with equals, so a table write that leaves
     * this channel's rows unchanged emits nothing new.
     */
    fun getDistinctPlayListsByChannel(channel: String) =
        getPlayListsByChannel(channel).distinctUntilChanged()

    fun getDistinctAllPlayLists(section: String) =
        getPlayLists(section).distinctUntilChanged()

    /**
     * Stamps the channel onto each playlist before the inherited single-row insert, so that later
     * channel queries and deletes can find it.
     */
    open suspend fun insert(channel: String, playLists: List<PlayList>) = playLists.forEach {
        it.channel = channel
        insert(it)
    }

    open suspend fun insert(playLists: List<PlayList>, database: AaRoomDatabase) {
        val imageDao = database.imageDao()
        playLists.forEachIndexed { index, item ->
            item.order = index
            insert(item)
            item.image?.let {
                it.playListId = item.uuid
                it.imageType = ImageType.MainImage
                // Each listed ratio fills its matching url field; unrecognised ratios are ignored,
                // and a repeated ratio overwrites the earlier url.
                it.imageUrls?.forEach { imageUrls ->
                    when (imageUrls.ratio) {
                        "1x1" -> it.url1x1 = imageUrls.url
                        "3x4" -> it.url3x4 = imageUrls.url
                        "4x3" -> it.url4x3 = imageUrls.url
                        "16x9" -> it.url16x9 = imageUrls.url
                    }
                }
                imageDao.insert(it)
            }
            item.promoImage?.let {
                it.playListId = item.uuid
                it.imageType = ImageType.PromoImage
                it.imageUrls?.forEach { imageUrls ->
                    when (imageUrls.ratio) {
                        "1x1" -> it.url1x1 = imageUrls.url
                        "3x4" -> it.url3x4 = imageUrls.url
                        "4x3" -> it.url4x3 = imageUrls.url
                        "16x9" -> it.url16x9 = imageUrls.url
                    }
                }
                imageDao.insert(it)
            }
            item.tvPromoImage?.let {
                it.playListId = item.uuid
                it.imageType = ImageType.TvPromoImage
                it.imageUrls?.forEach { imageUrls ->
                    when (imageUrls.ratio) {
                        "1x1" -> it.url1x1 = imageUrls.url
                        "3x4" -> it.url3x4 = imageUrls.url
                        "4x3" -> it.url4x3 = imageUrls.url
                        "16x9" -> it.url16x9 = imageUrls.url
                    }
                }
                imageDao.insert(it)
            }
            // Title and logo images are stored without copying imageUrls into the ratio fields.
            item.titleImage?.let {
                it.playListId = item.uuid
                it.imageType = ImageType.TitleImage
                imageDao.insert(it)
            }
            item.logoBackgroundImage?.let {
                it.playListId = item.uuid
                it.imageType = ImageType.LogoBackgroundImage
                imageDao.insert(it)
            }
            item.logoImageTransparent?.let {
                it.playListId = item.uuid
                it.imageType = ImageType.LogoImageTransparent
                imageDao.insert(it)
            }
            item.backgroundImage?.let {
                it.playListId = item.uuid
                it.imageType = ImageType.BackgroundImage
                it.imageUrls?.forEach { imageUrls ->
                    when (imageUrls.ratio) {
                        "1x1" -> it.url1x1 = imageUrls.url
                        "3x4" -> it.url3x4 = imageUrls.url
                        "4x3" -> it.url4x3 = imageUrls.url
                        "16x9" -> it.url16x9 = imageUrls.url
                    }
                }
                imageDao.insert(it)
            }
        }
    }

    /**
     * The transaction commits the delete and the reinserts together, so a failing insert also
     * rolls back the delete.
     */
    @Transaction
    open suspend fun updateAll(channel: String, playLists: List<PlayList>) {
        delete(channel)
        insert(channel, playLists)
    }

    @Transaction
    open suspend fun updateAll(playLists: List<PlayList>, database: AaRoomDatabase) {
        // Clears every playlist, not only one channel, before the positional insert.
        deleteAll()
        insert(playLists, database)
    }

}
