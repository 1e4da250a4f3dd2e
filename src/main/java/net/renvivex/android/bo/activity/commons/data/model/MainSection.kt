package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each Theme embed gets its own column prefix, so the night, light and coverage fields fit in one
 * table without name clashes.
 */
@Entity
data class MainSection @JvmOverloads constructor(
    @PrimaryKey val path: String,
    val title: String,
    val color: String?,
    val colorRGB: String?,
    val theme: String?,
    @Embedded val themes: Themes? = null,
    @Embedded(prefix = "theme_night_") var night: Theme?,
    @Embedded(prefix = "theme_light_") var light: Theme?,
    @Embedded(prefix = "theme_coverage_") var coverage: Theme?,
    @ColumnInfo(index = true) var articleComponentId: Long?,
    @ColumnInfo(index = true) var episodeComponentId: Long?
)
