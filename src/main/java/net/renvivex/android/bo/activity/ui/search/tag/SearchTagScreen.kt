package net.renvivex.android.bo.activity.ui.search.tag

import androidx.compose.runtime.Composable
import net.renvivex.android.bo.activity.ui.components.NoInternetConnectUi

/**
 * The retry callback is empty, so tapping it triggers nothing.
 */
private val noInternetLambda1: @Composable (() -> Unit) = {
    NoInternetConnectUi {}
}

private val noInternetLambda2: @Composable (() -> Unit) = {
    NoInternetConnectUi {}
}
