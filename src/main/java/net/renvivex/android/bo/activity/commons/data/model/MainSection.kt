/*
 * Room entity for the main_section table, keyed by path; each Theme is flattened into columns
 * prefixed night_, light_ or coverage_.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Ignore
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "main_section")
data class MainSection @JvmOverloads constructor(
    @PrimaryKey val path: String,
    val title: String,
    val color: String?,
    val colorRGB: String?,
    val theme: String?,
    @Ignore val themes: Themes? = null,
    @Embedded(prefix = "night_") var night: Theme?,
    @Embedded(prefix = "light_") var light: Theme?,
    @Embedded(prefix = "coverage_") var coverage: Theme?,
    @ColumnInfo(index = true) var articleComponentId: Long?,
    @ColumnInfo(index = true) var episodeComponentId: Long?
) : Serializable
