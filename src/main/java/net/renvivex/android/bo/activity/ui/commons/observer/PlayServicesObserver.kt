/*
 * Shows a snackbar with an install action whenever the observed lifecycle resumes and DeviceUtils
 * reports that Play Services are missing. The observer registers itself when it is created, so the
 * check repeats on every resume.
 */
package net.renvivex.android.bo.activity.ui.commons.observer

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

/**
 * Check and notify if no play services are available
 * @param context <code>Context</code>
 * @param lifecycle <code>lifecycle</code>
 * @param view <code>view</code>
 */
class PlayServicesObserver constructor(
    val context: Context,
    val lifecycle: Lifecycle,
    val view: View
) :
    LifecycleObserver {
    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkForPlayServices() {
        if (!DeviceUtils.hasPlayServices(context)) {
            Snackbar.make(view, R.string.error_no_play_services, Snackbar.LENGTH_LONG).apply {
                // The action hands the context to PlayServicesInstallListener as an
                // AppCompatActivity. The context passed in must therefore be one, or the cast
                // throws ClassCastException while the snackbar is being built.
                setAction(
                    R.string.alert_dialog_install,
                    PlayServicesInstallListener(context as AppCompatActivity)
                )
                // Stays visible for LENGTH_LONG; when Play Services are present nothing is built
                // or shown.
                show()
            }
        }
    }
}
