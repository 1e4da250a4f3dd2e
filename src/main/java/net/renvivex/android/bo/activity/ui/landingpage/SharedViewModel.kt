package net.renvivex.android.bo.activity.ui.landingpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel:ViewModel() {
    val sectionPathLiveData = MutableLiveData<String>()

    /**
     * Stores a section path. Assigning value requires the main thread.
     */
    fun setSectionPath(sectionPath: String){
        sectionPathLiveData.value = sectionPath
    }
}
