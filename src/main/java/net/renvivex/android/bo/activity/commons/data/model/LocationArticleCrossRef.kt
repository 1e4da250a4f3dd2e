/*
 * Room join row; the composite key allows each name and uuid pair once.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity

@Entity(primaryKeys = ["name", "uuid"])
data class LocationArticleCrossRef(val name: String, val uuid: String) {
}
