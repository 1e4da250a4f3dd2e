/*
 * Picture-in-picture helpers for Compose: finding the hosting activity, entering PiP on the
 * user-leave hint, exposing PiP mode as state, and building broadcast-backed remote actions.
 * Composables throw whenever findActivity runs outside an activity context. Each listener is added
 * inside a DisposableEffect and removed in its onDispose.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer

/**
 * Action and extra key for PiP control broadcasts; the EXTRA_CONTROL_* values travel in that
 * extra.
 */
const val ACTION_BROADCAST_CONTROL = "broadcast_control"
const val EXTRA_CONTROL_TYPE = "control_type"
const val EXTRA_CONTROL_PLAY = 1
const val EXTRA_CONTROL_PAUSE = 2
const val EXTRA_CONTROL_FF = 3
const val EXTRA_CONTROL_RW = 4

/**
 * Request codes for getBroadcast; distinct codes keep each control's pending intent separate.
 */
const val REQUEST_PLAY = 5
const val REQUEST_PAUSE = 6
const val REQUEST_FF = 7
const val REQUEST_RW = 8

const val PIP_CLOSE_ACTION = "PIP_CLOSE_ACTION"

/**
 * Follows baseContext through ContextWrappers until a ComponentActivity appears; reaching a
 * context that is not a wrapper throws IllegalStateException.
 */
fun Context.findActivity(): ComponentActivity {
    var context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    throw IllegalStateException("Picture in picture should be called in the context of an Activity")
}

/**
 * to handle create pip in lower than android Api 12
 */
@Composable
fun PipListenerPreAPI12() {
    val context = LocalContext.current
    if (isSupportPIP()) {
        DisposableEffect(context) {
            // Enters PiP with default params and looks up the activity again each time it runs.
            val listener = Runnable {
                context
                    .findActivity()
                    .enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            }

            context.findActivity()
                .addOnUserLeaveHintListener(listener)

            // Removes the same listener instance when the effect leaves composition or the context
            // key changes.
            onDispose {
                context.findActivity()
                    .removeOnUserLeaveHintListener(listener)
            }
        }
    }
}


@Composable
fun isSupportPIP(): Boolean {
    val context = LocalContext.current

    return context.packageManager
        .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
}


@Composable
fun isInPipMode(): MutableState<Boolean> {
    val context = LocalContext.current
    val activity = context.findActivity()
    // Seeded once from the activity's current mode; remember keeps it across recompositions.
    val inPipMode = remember { mutableStateOf(activity.isInPictureInPictureMode) }

    // Without the PiP feature no listener is added, so the state keeps its initial value.
    if (isSupportPIP()) {
        DisposableEffect(activity) {
            val observer = Consumer<PictureInPictureModeChangedInfo> { state ->
                inPipMode.value = state.isInPictureInPictureMode
            }
            activity.addOnPictureInPictureModeChangedListener(observer)
            onDispose { activity.removeOnPictureInPictureModeChangedListener(observer) }
        }
    }

    return inPipMode
}

@RequiresApi(Build.VERSION_CODES.O)
private fun buildRemoteAction(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    requestCode: Int,
    status: Int,
    context: Context
): RemoteAction {

    // The title string serves as both label and content description; the immutable broadcast is
    // restricted to this app's package.
    return RemoteAction(
        Icon.createWithResource(context, icon),
        context.getString(title),
        context.getString(title),
        PendingIntent.getBroadcast(
            context,
            requestCode,
            Intent(ACTION_BROADCAST_CONTROL).setPackage(context.packageName)
                .putExtra(EXTRA_CONTROL_TYPE, status),
            PendingIntent.FLAG_IMMUTABLE
        )
    )
}
