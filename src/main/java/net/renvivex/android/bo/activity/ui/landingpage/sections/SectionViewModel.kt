/*
 * Gives a section screen a stream of one section with its components and relations, read through
 * the sections repository's Store for the layout path fixed at construction, plus a
 * loading-spinner flag exposed read-only.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import net.renvivex.android.bo.activity.commons.data.model.SectionWithComponentsAndRelations
import net.renvivex.android.bo.activity.commons.data.repo.SectionsRepository

/**
 * A simple [ViewModel] that fetches a section.
 *
 * It streams the section for [layoutPath] from the [SectionsRepository].
 */
class SectionViewModel(
    /** layout path of the section */
    private val layoutPath: String
) : ViewModel() {

  /**
   * A cached request with refresh = true emits any cached value and also fetches fresh data; the
   * flow is cold, so nothing loads until a collector subscribes.
   */
  private val _section = SectionsRepository.SectionAndComponents.store
      .stream(StoreRequest.cached(layoutPath, refresh = true))

  val section: Flow<StoreResponse<SectionWithComponentsAndRelations>> = _section

  private val _showLoadingSpinner = MutableLiveData<Boolean>()
  val showLoadingSpinner: LiveData<Boolean>
    get() = _showLoadingSpinner

  init {
    viewModelScope.launch {
    }

  }

  fun updateSectionData(layoutPath: String) {
  }
}
