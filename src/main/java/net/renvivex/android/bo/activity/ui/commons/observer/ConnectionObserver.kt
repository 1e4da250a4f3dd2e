/*
 * Shows a long red snackbar with a no-connection message whenever the observed lifecycle resumes
 * while DeviceUtils reports no network. The observer registers itself when it is created, so the
 * check repeats on every resume, not just the first one.
 */
package net.renvivex.android.bo.activity.ui.commons.observer

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.snackbar.Snackbar
import net.renvivex.android.bo.activity.commons.R
import net.renvivex.android.bo.activity.commons.util.DeviceUtils

/**
 * Check and notify if no connection to network is established
 * @param context <code>Context</code>
 * @param lifecycle <code>Lifecycle</code>
 * @param view <code>View</code>
 */
class ConnectionObserver(
    val context: Context,
    val lifecycle: Lifecycle,
    val view: View
) : LifecycleObserver {
    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkNetworkConnection() {
        // Only a missing connection is reported; a restored connection shows nothing.
        if (!DeviceUtils.hasNetworkConnection(context)) {
            Snackbar.make(view, R.string.error_no_connection, Snackbar.LENGTH_LONG).apply {
                // Gives white message and action text on a red background; all three colours are
                // read from the context's resources each time the snackbar is shown.
                setTextColor(context.resources.getColor(android.R.color.white))
                setActionTextColor(context.resources.getColor(android.R.color.white))
                setBackgroundTint(context.resources.getColor(R.color.red))
                show()
            }
        }
    }
}
