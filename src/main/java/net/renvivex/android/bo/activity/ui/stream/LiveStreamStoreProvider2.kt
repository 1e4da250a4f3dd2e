/*
 * Returns the activity's ViewModelStore each time it is invoked, reading the property at call
 * time.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LiveStreamStoreProvider2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
