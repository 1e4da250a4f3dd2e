/*
 * Mutable, parcelable search filter with an optional day range plus content-type and section
 * selections.
 */
package net.renvivex.android.bo.activity.commons.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchFilter(
    var daysRange: Int? = null,
    var contentTypes: ArrayList<String> = arrayListOf(),
    var sections: ArrayList<String> = arrayListOf()
) : Parcelable {

    /**
     * Assigns new empty lists instead of clearing the old ones, so lists read earlier keep their
     * items.
     */
    fun clearFilter() {
        daysRange = null
        contentTypes = arrayListOf()
        sections = arrayListOf()
    }

    /**
     * For example, a range of 7, two types and no sections gives 3.
     */
    fun applyingFilterCount() = (if (daysRange != null) 1 else 0)
        .plus(if (contentTypes.isNotEmpty()) contentTypes.size else 0)
        .plus(if (sections.isNotEmpty()) sections.size else 0)


    fun isApplyingAnyFilter() =
        daysRange != null || contentTypes.isNotEmpty() || sections.isNotEmpty()
}
