/*
 * Lazily returns the activity's default view-model provider factory, read again on every invoke
 * call.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PodcastDetailsViewModelProviderFactory1(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
