package net.renvivex.android.bo.activity.commons.data.model

/**
 * images is nullable, so callers must handle null as well as an empty list.
 */
data class SectionComponentAndImages(
    val sectionComponent: SectionComponent,
    val images: List<Image>?
)
