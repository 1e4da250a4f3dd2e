/*
 * Works like VideoDetailActivityFactoryProvider: each invoke returns the activity's
 * defaultViewModelProviderFactory, read at call time rather than at construction.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class VideoDetailActivityFactoryProvider2(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
