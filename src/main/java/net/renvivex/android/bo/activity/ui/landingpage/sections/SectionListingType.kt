/*
 * Defines two section listing kinds and parses names into them, defaulting to NEWS.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

enum class SectionListingType {
    NEWS,
    OPINIONS;

    companion object {
        fun getValueOf(value: String): SectionListingType {
            val type = SectionListingType.entries.firstOrNull { it.name == value }
            // Matching is case-sensitive, so "opinions" or any unknown name yields NEWS.
            return type ?: NEWS
        }
    }
}
