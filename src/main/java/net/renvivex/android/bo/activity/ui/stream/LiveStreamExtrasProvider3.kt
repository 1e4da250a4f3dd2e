/*
 * Supplies the CreationExtras for creating a ViewModel, preferring those from an optional producer
 * and otherwise falling back to the activity's defaults.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LiveStreamExtrasProvider3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        var extras: CreationExtras?
        if (extrasProducer != null){
            extras = extrasProducer.invoke()
            // A producer that returns null is handled like a missing producer, so the caller
            // always gets non-null extras.
            if (extras != null){
                return extras
            }else {
                extras = activity.defaultViewModelCreationExtras
            }
        }else {
            extras = activity.defaultViewModelCreationExtras
        }
        return extras
    }
}
