/*
 * Room DAO for MainSectionArticleComponentCrossRef rows, offering only the insert, delete and
 * update from BaseDao.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import net.renvivex.android.bo.activity.commons.data.model.MainSectionArticleComponentCrossRef

@Dao
abstract class MainSectionArticleComponentCrossRefDao : BaseDao<MainSectionArticleComponentCrossRef>
