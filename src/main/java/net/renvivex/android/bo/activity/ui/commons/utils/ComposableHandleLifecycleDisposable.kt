/*
 * Compose disposal result that removes the given observer from its owner's lifecycle when the
 * effect that registered it is disposed.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ComposableHandleLifecycleDisposable(
    private val lifeCycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifeCycleOwner.lifecycle.removeObserver(observer)
    }
}
