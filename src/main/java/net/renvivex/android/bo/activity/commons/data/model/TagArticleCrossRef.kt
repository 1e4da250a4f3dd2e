/*
 * Join row linking a tag title to an article uuid, and each pair can occur only once.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
@Entity(primaryKeys = ["title", "uuid"])
data class TagArticleCrossRef(
    val title: String,
    val uuid: String
)
