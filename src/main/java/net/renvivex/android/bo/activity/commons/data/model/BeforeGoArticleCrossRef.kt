/*
 * Room join table pairing a uuid with an articleUuid; the composite key forbids duplicate pairs.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
@Entity(primaryKeys = ["uuid", "articleUuid"])
data class BeforeGoArticleCrossRef(
    val uuid: String,
    val articleUuid: String
)
