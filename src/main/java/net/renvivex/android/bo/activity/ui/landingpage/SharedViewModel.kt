package net.renvivex.android.bo.activity.ui.landingpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel:ViewModel() {
    val sectionPathLiveData = MutableLiveData<String>()

    /**
     * Stores a section path despite the name. Assigning value requires the main thread.
     */
    fun setTabPosition(sectionPath: String){
        sectionPathLiveData.value = sectionPath
    }
}
