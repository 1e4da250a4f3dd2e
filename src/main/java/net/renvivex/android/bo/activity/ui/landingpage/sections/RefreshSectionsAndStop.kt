/*
 * Refreshes a layout's section components, then clears the caller's refreshing flag.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

import androidx.compose.runtime.MutableState

internal suspend fun refreshSectionsAndStop(
        model: SectionComponentViewModel,
        layoutPath: String,
        isRefreshing: MutableState<Boolean>
) {
        model.refreshSectionComponents(layoutPath)
        // Skipped if the refresh throws, which leaves the flag set to true.
        isRefreshing.value = false
}
