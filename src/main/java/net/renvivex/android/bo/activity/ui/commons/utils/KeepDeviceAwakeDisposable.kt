/*
 * Compose disposal result that clears the keep-screen-on window flag on dispose; with a null
 * window, disposal does nothing.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class KeepDeviceAwakeDisposable(private val window: Window?) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
