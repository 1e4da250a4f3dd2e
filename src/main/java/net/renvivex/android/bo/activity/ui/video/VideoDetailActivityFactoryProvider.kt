/*
 * Returns the activity's default ViewModelProvider.Factory whenever invoked, as a function value
 * where a factory producer is expected.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class VideoDetailActivityFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
