/*
 * Wraps a ComponentActivity as a no-argument function that returns its default
 * ViewModelProvider.Factory, read at each call rather than at construction.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default [ViewModelProvider.Factory].
 */
class SetUpContentFactory7(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
