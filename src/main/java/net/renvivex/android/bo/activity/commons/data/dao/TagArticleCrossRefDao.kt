/*
 * Room DAO for TagArticleCrossRef rows, with only the inherited BaseDao operations.
 */
package net.renvivex.android.bo.activity.commons.data.dao

import androidx.room.Dao
import net.renvivex.android.bo.activity.commons.data.model.TagArticleCrossRef

@Dao
abstract class TagArticleCrossRefDao : BaseDao<TagArticleCrossRef>
