/*
 * Copies the section path at the selected tab into a Compose state once section data is available.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.compose.runtime.MutableState

import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates

// Selects the section matching the current tab index once the sections are loaded.
suspend fun selectSectionOnLoad(
    uiStates: UIStates<List<SectionAndSubSections>>,
    sectionViewModel: SectionViewModel,
    selectedSection: MutableState<String>
) {
    // The cast throws unless uiStates is OnLoadData, so callers must check the state first.
    val data = (uiStates as UIStates.OnLoadData<List<SectionAndSubSections>>).data
    // An out-of-range index, such as 3 with 3 sections, leaves the selection unchanged.
    if (data.size > sectionViewModel.selectedTabIndex.value ) {
        selectedSection.value = data[sectionViewModel.selectedTabIndex.value].section.path
    }
}
