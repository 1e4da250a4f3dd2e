/*
 * Returns the activity's ViewModelStore on each call, as a function value where a store producer
 * is needed.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class VideoDetailActivityStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore = activity.viewModelStore
}
