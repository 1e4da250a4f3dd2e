/*
 * Checks Google Play for a newer build when a composable enters composition, then starts an
 * immediate or flexible update flow through the supplied result launcher. The private check builds
 * an install-state listener, keeps it in a field and registers it just before starting either
 * flow. Leaving composition unregisters that stored listener. A finished download shows a toast,
 * waits five seconds and then installs, while a cancelled install sets a preference flag that
 * stops later flexible prompts.
 */
package net.renvivex.android.commons.gms.utils

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class AppUpdate @Inject constructor(
    val context: Context,
    val sharedPreferences: SharedPreferences
) {
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(context) }
    /**
     * Replaced on every check, so unregister only removes the listener from the most recent call.
     */
    private var listener: InstallStateUpdatedListener? = null

    @Composable
    fun CheckAppUpdate(
        @StringRes msg: Int,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        val scope = rememberCoroutineScope()

        // Keyed on Unit, so the check runs once per entry into composition, not on each
        // recomposition.
        DisposableEffect(Unit) {
            checkForFlexibleInAppUpdate(activityResultLauncher) {
                scope.launch {
                    Toast.makeText(context, context.getString(msg), Toast.LENGTH_SHORT).show()
                    // Gives the toast five seconds on screen before completeUpdate installs the
                    // downloaded update.
                    delay(5.toDuration(DurationUnit.SECONDS))
                    it.completeUpdate()
                }
            }

            onDispose {
                unregister()
            }
        }
    }

    private fun checkForFlexibleInAppUpdate(
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        onAppSuccessUpdate: (AppUpdateManager) -> Unit
    ) {
        // Read once when the check starts, so a cancellation recorded during this call does not
        // change its own choice of flow.
        val isSkipped = sharedPreferences.getBoolean("IS_IN_UPDATE_SKIPPED", false)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        listener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                onAppSuccessUpdate(appUpdateManager)
            } else if (state.installStatus() == InstallStatus.CANCELED) {
                val editor = sharedPreferences.edit()
                editor.putBoolean("IS_IN_UPDATE_SKIPPED", true)
                editor.commit()
            }
        }

        // Stores the available version code (0 when the info is null) before deciding on a flow.
        val onSuccessListener: (AppUpdateInfo) -> Unit = {
            val appUpdateInfo = it

            val updatedVersionCode = appUpdateInfo?.availableVersionCode() ?: 0
            val editor = sharedPreferences.edit()
            editor.putInt(UPDATED_VERSION, updatedVersionCode)
            editor.commit()

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Priority exactly 5 forces an immediate update regardless of the skip flag. Any
                // other priority, such as 4, gets a flexible update only if not skipped.
                if (appUpdateInfo.updatePriority() == UPDATE_IMMEDIATE_PROPERTY) {
                    // Registered before the flow starts so DOWNLOADED and CANCELED states from
                    // this flow reach the listener.
                    listener?.let {
                        appUpdateManager.registerListener(it)
                    }
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activityResultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                } else {
                    if (!isSkipped) {
                        listener?.let {
                            appUpdateManager.registerListener(it)
                        }
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            activityResultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                        )
                    }
                }
            }
        }

        val onFailureListener: (Exception) -> Unit = {
            Timber.tag("AppUpdate").d(it.message.toString())
        }

        appUpdateInfoTask.addOnSuccessListener(onSuccessListener).addOnFailureListener(onFailureListener)
    }

    private fun unregister() {
        listener?.let {
            appUpdateManager.unregisterListener(it)
        }
    }
}
