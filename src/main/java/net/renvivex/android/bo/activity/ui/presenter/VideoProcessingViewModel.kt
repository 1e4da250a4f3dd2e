/*
 * Runs a two-step video job in WorkManager: a watermark step and then an append step. The two
 * requests are chained, share one set of constraints, and receive identical input paths. All of
 * them carry one tag, so stopVideoProcessing can cancel the whole job at once.
 */
package net.renvivex.android.bo.activity.ui.presenter

import androidx.lifecycle.ViewModel
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.worker.AppendVideosWorker
import net.renvivex.android.bo.activity.worker.BurnVideoWatermarkWorker

class VideoProcessingViewModel: ViewModel() {
    private val workManager = WorkManager.getInstance(MainApplication.applicationContext)

    internal fun startVideoProcessing(
        filePath: String,
        outputFilePath: String
    ) {
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .build()

        val burnVideoWatermarkWork = OneTimeWorkRequestBuilder<BurnVideoWatermarkWorker>()
            .setInputData(createInputDataForVideoProcessing(filePath, outputFilePath))
            .setConstraints(constraints)
            .addTag("presenter_process_video_tag")
            .build()

        val appendVideosWork = OneTimeWorkRequestBuilder<AppendVideosWorker>()
            .setInputData(createInputDataForVideoProcessing(filePath, outputFilePath))
            .setConstraints(constraints)
            .addTag("presenter_process_video_tag")
            .build()
        // In a WorkManager chain, appendVideosWork starts only after burnVideoWatermarkWork
        // succeeds. If the first step fails or is cancelled, the second never runs.
        workManager.beginWith(burnVideoWatermarkWork).then(appendVideosWork).enqueue()
    }

    internal fun stopVideoProcessing() {
        // Cancels every request carrying this tag, whether it is queued or running. That includes
        // downloads from ScriptViewModel, which use the same tag.
        workManager.cancelAllWorkByTag("presenter_process_video_tag")
    }

    private fun createInputDataForVideoProcessing(
        filePath: String,
        outputFilePath: String
    ): Data {
        val builder = Data.Builder()
        builder.putString("key_file_path", filePath)
        builder.putString("key_output_file_path", outputFilePath)
        return builder.build()
    }
}
