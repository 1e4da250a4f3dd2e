/*
 * Handles a retry tap by turning the loader on before calling the retry callback.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.runtime.MutableState

internal class RetryClick(
    private val onRetry: () -> Unit,
    private val showLoader: MutableState<Boolean>
): () -> Unit {

    override fun invoke() {
        showLoader.value = true
        onRetry()
    }
}
