/*
 * Stores one component of a section as a Room row in the sectionComponent table. Its nested
 * content is kept only in memory. Columns come from the plain fields and from the three flattened
 * Theme objects. Room never writes or reads articles, programs, subComponents, themes or images,
 * because they are marked @Ignore. The primary constructor takes every field, and each of the five
 * secondary constructors passes its values to it, leaves out a growing tail of nested lists, sets
 * the rest to null and always sets images to an empty list.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.Embedded
import androidx.room.ColumnInfo
@Entity(tableName = "sectionComponent")
data class SectionComponent(
    @PrimaryKey @ColumnInfo(name = "componentId") val uuid: String,
    var sectionId: String,
    var sectionComponentId: String?,
    val path: String,
    var title: String,
    val code: String,
    var orderType: String?,
    var order: Int,
    val adTypeMobileAndroid: String?,
    val adTypeTabletAndroid: String?,
    val adUnit: String?,
    val imgUrl: String?,
    val imgUrlT: String?,
    @Ignore val articles: List<Article>? = null,
    @Ignore val programs: List<Program>? = null,
    @Ignore val subComponents: List<SectionComponent>? = null,
    @Ignore val themes: Themes? = null,
    @Embedded(prefix = "night_") var night: Theme?,
    @Embedded(prefix = "light_") var light: Theme?,
    @Embedded(prefix = "coverage_") var coverage: Theme?,
    val gaSection: String?,
    val gaSubSection: String?,
    val screenName: String?,
    val filters: List<FilterItem>?,
    var dataType: String?,
    @Ignore val images: List<Image>? = emptyList(),
    val countdownDate: String?,
    val htmlContent: String?
) {
    /**
     * Takes 26 parameters, which is everything except themes and images. A positional call with 26
     * arguments resolves here and yields themes null and images empty, so any themes value the
     * caller had is lost on this path.
     */
    constructor(
        uuid: String,
        sectionId: String,
        sectionComponentId: String?,
        path: String,
        title: String,
        code: String,
        orderType: String?,
        order: Int,
        adTypeMobileAndroid: String?,
        adTypeTabletAndroid: String?,
        adUnit: String?,
        imgUrl: String?,
        imgUrlT: String?,
        articles: List<Article>?,
        programs: List<Program>?,
        subComponents: List<SectionComponent>?,
        night: Theme?,
        light: Theme?,
        coverage: Theme?,
        gaSection: String?,
        gaSubSection: String?,
        screenName: String?,
        filters: List<FilterItem>?,
        dataType: String?,
        countdownDate: String?,
        htmlContent: String?,
    ) : this(
        uuid = uuid,
        sectionId = sectionId,
        sectionComponentId = sectionComponentId,
        path = path,
        title = title,
        code = code,
        orderType = orderType,
        order = order,
        adTypeMobileAndroid = adTypeMobileAndroid,
        adTypeTabletAndroid = adTypeTabletAndroid,
        adUnit = adUnit,
        imgUrl = imgUrl,
        imgUrlT = imgUrlT,
        articles = articles,
        programs = programs,
        subComponents = subComponents,
        themes = null,
        night = night,
        light = light,
        coverage = coverage,
        gaSection = gaSection,
        gaSubSection = gaSubSection,
        screenName = screenName,
        filters = filters,
        dataType = dataType,
        images = emptyList(),
        countdownDate = countdownDate,
        htmlContent = htmlContent
    )

    /**
     * Takes 27 parameters, with themes placed after subComponents, and is the only secondary
     * constructor that keeps themes. Images is still forced to an empty list. A non-empty images
     * list can only be set through the primary constructor with a named images argument.
     */
    constructor(
        uuid: String,
        sectionId: String,
        sectionComponentId: String?,
        path: String,
        title: String,
        code: String,
        orderType: String?,
        order: Int,
        adTypeMobileAndroid: String?,
        adTypeTabletAndroid: String?,
        adUnit: String?,
        imgUrl: String?,
        imgUrlT: String?,
        articles: List<Article>?,
        programs: List<Program>?,
        subComponents: List<SectionComponent>?,
        themes: Themes?,
        night: Theme?,
        light: Theme?,
        coverage: Theme?,
        gaSection: String?,
        gaSubSection: String?,
        screenName: String?,
        filters: List<FilterItem>?,
        dataType: String?,
        countdownDate: String?,
        htmlContent: String?
    ) : this(
        uuid = uuid,
        sectionId = sectionId,
        sectionComponentId = sectionComponentId,
        path = path,
        title = title,
        code = code,
        orderType = orderType,
        order = order,
        adTypeMobileAndroid = adTypeMobileAndroid,
        adTypeTabletAndroid = adTypeTabletAndroid,
        adUnit = adUnit,
        imgUrl = imgUrl,
        imgUrlT = imgUrlT,
        articles = articles,
        programs = programs,
        subComponents = subComponents,
        themes = themes,
        night = night,
        light = light,
        coverage = coverage,
        gaSection = gaSection,
        gaSubSection = gaSubSection,
        screenName = screenName,
        filters = filters,
        dataType = dataType,
        images = emptyList(),
        countdownDate = countdownDate,
        htmlContent = htmlContent
    )

    /**
     * Takes 25 parameters, with no subComponents. Both subComponents and themes become null, so a
     * component built here has no children even if its source had some.
     */
    constructor(
        uuid: String,
        sectionId: String,
        sectionComponentId: String?,
        path: String,
        title: String,
        code: String,
        orderType: String?,
        order: Int,
        adTypeMobileAndroid: String?,
        adTypeTabletAndroid: String?,
        adUnit: String?,
        imgUrl: String?,
        imgUrlT: String?,
        articles: List<Article>?,
        programs: List<Program>?,
        night: Theme?,
        light: Theme?,
        coverage: Theme?,
        gaSection: String?,
        gaSubSection: String?,
        screenName: String?,
        filters: List<FilterItem>?,
        dataType: String?,
        countdownDate: String?,
        htmlContent: String?
    ) : this(
        uuid = uuid,
        sectionId = sectionId,
        sectionComponentId = sectionComponentId,
        path = path,
        title = title,
        code = code,
        orderType = orderType,
        order = order,
        adTypeMobileAndroid = adTypeMobileAndroid,
        adTypeTabletAndroid = adTypeTabletAndroid,
        adUnit = adUnit,
        imgUrl = imgUrl,
        imgUrlT = imgUrlT,
        articles = articles,
        programs = programs,
        subComponents = null,
        themes = null,
        night = night,
        light = light,
        coverage = coverage,
        gaSection = gaSection,
        gaSubSection = gaSubSection,
        screenName = screenName,
        filters = filters,
        dataType = dataType,
        images = emptyList(),
        countdownDate = countdownDate,
        htmlContent = htmlContent
    )

    /**
     * Takes 24 parameters and keeps articles as its only nested list. For example, passing three
     * articles gives articles of size 3, with programs, subComponents and themes null and images
     * empty.
     */
    constructor(
        uuid: String,
        sectionId: String,
        sectionComponentId: String?,
        path: String,
        title: String,
        code: String,
        orderType: String?,
        order: Int,
        adTypeMobileAndroid: String?,
        adTypeTabletAndroid: String?,
        adUnit: String?,
        imgUrl: String?,
        imgUrlT: String?,
        articles: List<Article>?,
        night: Theme?,
        light: Theme?,
        coverage: Theme?,
        gaSection: String?,
        gaSubSection: String?,
        screenName: String?,
        filters: List<FilterItem>?,
        dataType: String?,
        countdownDate: String?,
        htmlContent: String?
    ) : this(
        uuid = uuid,
        sectionId = sectionId,
        sectionComponentId = sectionComponentId,
        path = path,
        title = title,
        code = code,
        orderType = orderType,
        order = order,
        adTypeMobileAndroid = adTypeMobileAndroid,
        adTypeTabletAndroid = adTypeTabletAndroid,
        adUnit = adUnit,
        imgUrl = imgUrl,
        imgUrlT = imgUrlT,
        articles = articles,
        programs = null,
        subComponents = null,
        themes = null,
        night = night,
        light = light,
        coverage = coverage,
        gaSection = gaSection,
        gaSubSection = gaSubSection,
        screenName = screenName,
        filters = filters,
        dataType = dataType,
        images = emptyList(),
        countdownDate = countdownDate,
        htmlContent = htmlContent
    )

    constructor(
        uuid: String,
        sectionId: String,
        sectionComponentId: String?,
        path: String,
        title: String,
        code: String,
        orderType: String?,
        order: Int,
        adTypeMobileAndroid: String?,
        adTypeTabletAndroid: String?,
        adUnit: String?,
        imgUrl: String?,
        imgUrlT: String?,
        night: Theme?,
        light: Theme?,
        coverage: Theme?,
        gaSection: String?,
        gaSubSection: String?,
        screenName: String?,
        filters: List<FilterItem>?,
        dataType: String?,
        countdownDate: String?,
        htmlContent: String?
    ) : this(
        uuid = uuid,
        sectionId = sectionId,
        sectionComponentId = sectionComponentId,
        path = path,
        title = title,
        code = code,
        orderType = orderType,
        order = order,
        adTypeMobileAndroid = adTypeMobileAndroid,
        adTypeTabletAndroid = adTypeTabletAndroid,
        adUnit = adUnit,
        imgUrl = imgUrl,
        imgUrlT = imgUrlT,
        articles = null,
        programs = null,
        subComponents = null,
        themes = null,
        night = night,
        light = light,
        coverage = coverage,
        gaSection = gaSection,
        gaSubSection = gaSubSection,
        screenName = screenName,
        filters = filters,
        dataType = dataType,
        images = emptyList(),
        countdownDate = countdownDate,
        htmlContent = htmlContent
    )

}
