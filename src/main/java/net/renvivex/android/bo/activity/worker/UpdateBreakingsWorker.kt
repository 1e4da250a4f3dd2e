/*
 * Refreshes the stored breaking news list for the language passed as "app_lang" in the input data.
 * When that key is absent, doWork skips the refresh and still reports success. Any exception
 * during the refresh becomes Result.failure.
 */
package net.renvivex.android.bo.activity.worker

import android.app.Notification
import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.dropbox.android.external.store4.fresh

import net.renvivex.android.bo.activity.commons.MainApplication

import timber.log.Timber

class UpdateBreakingsWorker(appContext: Context, workerParams: WorkerParameters):
    CoroutineWorker(appContext, workerParams) {

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(66, createNotification())
    }

    override suspend fun doWork(): Result {
        return try {
            inputData.getString("app_lang")?.let {
                updateBreakings(it)
            }
            Result.success()
        } catch (e: Throwable) {
            Timber.e("Error updating breaking news list")
            Result.failure()
        }
    }

    private fun createNotification(): Notification {
        TODO()
    }

    private suspend fun updateBreakings(lang: String) {
        Timber.d("start breakings update")
        val breakingRepository =
            (MainApplication.applicationContext as MainApplication).breakingRepository
        // Store's fresh skips the cached value, fetches from the network source, and writes the
        // result back, so later reads for this language see the new list.
        breakingRepository.getBreakingsStore().fresh(lang)
        Timber.d("end breakings update")
    }
}
