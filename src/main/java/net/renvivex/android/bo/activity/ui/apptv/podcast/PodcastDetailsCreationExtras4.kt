/*
 * Provides creation extras lazily: the caller's producer if given, otherwise the activity's
 * default extras.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PodcastDetailsCreationExtras4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * Evaluated on each call, so the extras are read when invoked.
     */
    override fun invoke() =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
