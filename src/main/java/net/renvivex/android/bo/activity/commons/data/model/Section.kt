/*
 * Room entity describing one navigation section, stored in the table "section" with its path as
 * the primary key. Scalar fields map to columns one to one. The night, light and coverage Theme
 * objects are flattened into the same row under the prefixes "night_", "light_" and "coverage_".
 * The themes, sections and components properties carry @Ignore, so they are never written and come
 * back only as their defaults. The three secondary constructors each delegate to the primary one
 * and differ only in which of the ignored properties they accept.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.Embedded
import androidx.room.ColumnInfo
/**
 * The grouped property is stored in the column "isGrouped", not "grouped". The path must be
 * unique, so inserting a second Section with the same path collides with the existing row. The
 * parentSectionId, showOnCar, showInNavigation, showInSectionTabs and the three embedded themes
 * are var and can be reassigned after construction. The other properties are fixed. A Section read
 * back from the table has null themes and empty sections and components.
 */
@Entity(tableName = "section")
data class Section(
    @PrimaryKey val path: String,
    val endpoint: String?,
    var parentSectionId: String?,
    val layout: String?,
    val category: String?,
    val screenName: String?,
    val viewType: String?,
    val contentType: String?,
    val title: String,
    val color: String?,
    val colorRGB: String?,
    val nightColorRGB: String?,
    @ColumnInfo(name = "isGrouped") val grouped: Boolean?,
    val showOnWatch: Boolean,
    var showOnCar: Boolean,
    var showInNavigation: Boolean,
    var showInSectionTabs: Boolean,
    val gaSection: String?,
    val gaSubSection: String?,
    val image: String?,
    val imgUrl: String?,
    val imgUrlT: String?,
    @Ignore val themes: Themes? = null,
    @Embedded(prefix = "night_") var night: Theme?,
    @Embedded(prefix = "light_") var light: Theme?,
    @Embedded(prefix = "coverage_") var coverage : Theme?,
    @Ignore val sections: List<Section>? = emptyList(),
    @Ignore val components: List<SectionComponent>? = emptyList(),
    val theme: String?,

) {

    /**
     * Takes exactly the persisted columns, in declaration order, so Room has a constructor with no
     * ignored parameters. It passes themes as null explicitly. It omits sections and components,
     * which therefore fall back to their emptyList() defaults instead of null.
     */
    constructor(
        path: String,
        endpoint: String?,
        parentSectionId: String?,
        layout: String?,
        category: String?,
        screenName: String?,
        viewType: String?,
        contentType: String?,
        title: String,
        color: String?,
        colorRGB: String?,
        nightColorRGB: String?,
        grouped: Boolean?,
        showOnWatch: Boolean,
        showOnCar: Boolean,
        showInNavigation: Boolean,
        showInSectionTabs: Boolean,
        gaSection: String?,
        gaSubSection: String?,
        image: String?,
        imgUrl: String?,
        imgUrlT: String?,
        night: Theme?,
        light: Theme?,
        coverage: Theme?,
        theme: String?,
    ) : this(
        path = path,
        endpoint = endpoint,
        parentSectionId = parentSectionId,
        layout = layout,
        category = category,
        screenName = screenName,
        viewType = viewType,
        contentType = contentType,
        title = title,
        color = color,
        colorRGB = colorRGB,
        nightColorRGB = nightColorRGB,
        grouped = grouped,
        showOnWatch = showOnWatch,
        showOnCar = showOnCar,
        showInNavigation = showInNavigation,
        showInSectionTabs = showInSectionTabs,
        gaSection = gaSection,
        gaSubSection = gaSubSection,
        image = image,
        imgUrl = imgUrl,
        imgUrlT = imgUrlT,
        themes = null,
        night = night,
        light = light,
        coverage = coverage,
        theme = theme
    )

    /**
     * Same as the column-only constructor, but it also accepts themes. Its parent parameter is
     * named mParentSectionId and is passed on as parentSectionId. Named calls must therefore use
     * mParentSectionId to select this overload. The sections and components properties keep their
     * empty-list defaults.
     */
    constructor(
        path: String,
        endpoint: String?,
        mParentSectionId: String?,
        layout: String?,
        category: String?,
        screenName: String?,
        viewType: String?,
        contentType: String?,
        title: String,
        color: String?,
        colorRGB: String?,
        nightColorRGB: String?,
        grouped: Boolean?,
        showOnWatch: Boolean,
        showOnCar: Boolean,
        showInNavigation: Boolean,
        showInSectionTabs: Boolean,
        gaSection: String?,
        gaSubSection: String?,
        image: String?,
        imgUrl: String?,
        imgUrlT: String?,
        themes: Themes?,
        night: Theme?,
        light: Theme?,
        coverage: Theme?,
        theme: String?,
    ) : this(
        path = path,
        endpoint = endpoint,
        parentSectionId = mParentSectionId,
        layout = layout,
        category = category,
        screenName = screenName,
        viewType = viewType,
        contentType = contentType,
        title = title,
        color = color,
        colorRGB = colorRGB,
        nightColorRGB = nightColorRGB,
        grouped = grouped,
        showOnWatch = showOnWatch,
        showOnCar = showOnCar,
        showInNavigation = showInNavigation,
        showInSectionTabs = showInSectionTabs,
        gaSection = gaSection,
        gaSubSection = gaSubSection,
        image = image,
        imgUrl = imgUrl,
        imgUrlT = imgUrlT,
        themes = themes,
        night = night,
        light = light,
        coverage = coverage,
        theme = theme
    )

    /**
     * Adds sections, placed between coverage and theme, on top of the themes overload. The
     * components property is still left at its empty-list default. A caller that needs both child
     * sections and components must use the primary constructor.
     */
    constructor(
        path: String,
        endpoint: String?,
        mParentSectionId: String?,
        layout: String?,
        category: String?,
        screenName: String?,
        viewType: String?,
        contentType: String?,
        title: String,
        color: String?,
        colorRGB: String?,
        nightColorRGB: String?,
        grouped: Boolean?,
        showOnWatch: Boolean,
        showOnCar: Boolean,
        showInNavigation: Boolean,
        showInSectionTabs: Boolean,
        gaSection: String?,
        gaSubSection: String?,
        image: String?,
        imgUrl: String?,
        imgUrlT: String?,
        themes: Themes?,
        night: Theme?,
        light: Theme?,
        coverage: Theme?,
        sections: List<Section>?,
        theme: String?,
    ) : this(
        path = path,
        endpoint = endpoint,
        parentSectionId = mParentSectionId,
        layout = layout,
        category = category,
        screenName = screenName,
        viewType = viewType,
        contentType = contentType,
        title = title,
        color = color,
        colorRGB = colorRGB,
        nightColorRGB = nightColorRGB,
        grouped = grouped,
        showOnWatch = showOnWatch,
        showOnCar = showOnCar,
        showInNavigation = showInNavigation,
        showInSectionTabs = showInSectionTabs,
        gaSection = gaSection,
        gaSubSection = gaSubSection,
        image = image,
        imgUrl = imgUrl,
        imgUrlT = imgUrlT,
        themes = themes,
        night = night,
        light = light,
        coverage = coverage,
        sections = sections,
        theme = theme
    )
}
