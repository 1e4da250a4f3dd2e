/*
 * Shows a long snackbar offering to install Play Services each time the hosting lifecycle resumes
 * on a device where DeviceUtils reports them missing. Constructing the observer is enough, because
 * it registers itself.
 */
package net.renvivex.android.bo.activity.commons.observer

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.snackbar.Snackbar
import net.renvivex.android.bo.activity.commons.R
import net.renvivex.android.bo.activity.commons.util.DeviceUtils
import net.renvivex.android.bo.activity.commons.view.PlayServicesInstallListener

class PlayServicesObserver (
    val context: Context,
    val lifecycle: Lifecycle,
    val view:View
) : LifecycleObserver {
    init {
        // A newly added observer is brought up to the current state, so constructing this while
        // already resumed still runs the check.
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkForPlayServices() {
        // Check for the Play Services
        if (!DeviceUtils.hasPlayServices(context)) {
            val snackBar = Snackbar.make(view, R.string.error_no_play_services, Snackbar.LENGTH_LONG)
            // context must be an AppCompatActivity here, or the cast throws when the check fails.
            snackBar.setAction(R.string.alert_dialog_install, PlayServicesInstallListener(context as AppCompatActivity))
            snackBar.show()
        }
    }
}
