package net.renvivex.android.bo.activity.commons.view

import android.view.View
import android.view.View.OnClickListener
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.GoogleApiAvailability

/**
 * When clicked, this listener forwards the user to the Play Store to install Google Play Services
 * on their phone.
 */
class PlayServicesInstallListener(context: AppCompatActivity) : OnClickListener {

    val ctx: AppCompatActivity = context

    override fun onClick(view: View) {
        // makeGooglePlayServicesAvailable needs an Activity, which is why the listener holds the
        // AppCompatActivity rather than the clicked view's context.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        googleApiAvailability.makeGooglePlayServicesAvailable(ctx)
    }
}
