/*
 * Returns the activity's default ViewModelProvider.Factory, reading the property on each call
 * rather than capturing it at construction.
 */
package net.renvivex.android.bo.activity.ui.stream

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LiveStreamFactoryProvider1(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
