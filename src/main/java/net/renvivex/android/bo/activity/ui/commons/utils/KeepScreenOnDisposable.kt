/*
 * Compose disposal result that clears the keep-screen-on flag from the given activity's window
 * when the effect is disposed.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class KeepScreenOnDisposable(private val activity: Activity) : DisposableEffectResult {
    override fun dispose() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
