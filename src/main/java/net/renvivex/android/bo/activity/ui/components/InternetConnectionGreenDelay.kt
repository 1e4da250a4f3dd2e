/*
 * Waits two seconds, then clears the flag. If the coroutine is cancelled during the wait, the flag
 * is left untouched.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun hideGreenAfterDelay(showGreen: MutableState<Boolean>) {
    delay(2.seconds)
    showGreen.value = false
}
