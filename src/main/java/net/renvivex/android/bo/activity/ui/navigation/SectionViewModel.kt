/*
 * View model whose only state is a private LiveData of a String.
 */
package net.renvivex.android.bo.activity.ui.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SectionViewModel : ViewModel() {

    private val _navigateToSubSection = MutableLiveData<String>()

}
