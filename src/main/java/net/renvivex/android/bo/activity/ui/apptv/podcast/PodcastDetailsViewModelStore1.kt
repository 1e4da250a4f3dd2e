/*
 * Lazily returns the activity's view-model store, read from the activity on each invoke.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PodcastDetailsViewModelStore1(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
