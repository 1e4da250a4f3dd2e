/*
 * Stateless device checks for network access and Google Play services that take a possibly null
 * Context and answer false when it is null.
 */
package net.renvivex.android.bo.activity.commons.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object DeviceUtils {
    fun hasNetworkConnection(context: Context?): Boolean {
        // A null context, or a system service that is not a ConnectivityManager, returns false
        // before any network query.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // If no capabilities come back, the safe-call chain yields null, and == true turns that
        // into false.
        return cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    fun hasPlayServices(context: Context?): Boolean =
        context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
