/*
 * Registers a default-network callback with ConnectivityManager while the composable is in
 * composition, forwarding availability and loss to the caller's lambdas. It unregisters the
 * callback on dispose.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/**
 * Reports the default network coming and going while this stays in composition.
 */
@Composable
fun RegisterNetworkCallback(onAvailable: () -> Unit, onLost: () -> Unit) {
    val context = LocalContext.current
    // Because the lambdas are held through rememberUpdatedState, the callback calls the latest
    // ones without re-registering on each recomposition.
    val available by rememberUpdatedState(onAvailable)
    val lost by rememberUpdatedState(onLost)
    // Keyed only on the context, so the callback is re-registered only when the context changes.
    DisposableEffect(context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = available()
            override fun onLost(network: Network) = lost()
        }
        manager.registerDefaultNetworkCallback(callback)
        onDispose { manager.unregisterNetworkCallback(callback) }
    }
}
