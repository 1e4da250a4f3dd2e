/*
 * Wraps a ComponentActivity as a no-argument function that reads the activity's viewModelStore on
 * every call.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore].
 */
class SpecialStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
