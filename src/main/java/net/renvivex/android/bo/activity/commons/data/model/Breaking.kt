/*
 * Room table row keyed by uuid; isNew is the only mutable field and defaults to false.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
@Entity
data class Breaking(@PrimaryKey val uuid : String,
                    val text: String,
                    val date: String,
                    var isNew: Boolean=false)
