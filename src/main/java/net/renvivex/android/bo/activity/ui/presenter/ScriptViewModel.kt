/*
 * Keeps the UI state of a script screen, streams the scripts for one language, and schedules file
 * downloads in the background. Each state value is a private MutableLiveData with a read-only
 * LiveData beside it, and only this class can change them. The init block seeds the index and the
 * expand-button flag, and the update methods set everything after that. The scripts come from the
 * repository's Store as a Flow keyed by lang. downloadFile turns a URL and a file name into a
 * constrained one-time WorkManager request, and the top-level helper below builds its input data.
 */
package net.renvivex.android.bo.activity.ui.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.data.model.Script
import net.renvivex.android.bo.activity.commons.data.repo.ScriptRepository
import net.renvivex.android.bo.activity.worker.DownloadFileWorker

class ScriptViewModel(
    private val repository: ScriptRepository,
    private val lang: String
) : ViewModel() {

    private val workManager = WorkManager.getInstance(MainApplication.applicationContext)

    private val _index = MutableLiveData<Int>()
    val index: LiveData<Int> = _index

    private val _scriptVisibilityState = MutableLiveData<Boolean>()
    val scriptVisibilityState: LiveData<Boolean> = _scriptVisibilityState

    private val _expandButtonVisibilityState = MutableLiveData<Boolean>()
    val expandButtonVisibilityState: LiveData<Boolean> = _expandButtonVisibilityState

    private val _scriptExpandState = MutableLiveData<Boolean>()
    val scriptExpandState: LiveData<Boolean> = _scriptExpandState

    private val _scriptScrollState = MutableLiveData<Boolean>()
    val scriptScrollState: LiveData<Boolean> = _scriptScrollState

    /**
     * With StoreRequest.cached and refresh = true, the stream emits any cached scripts for lang
     * first and then fetches fresh ones. Like any Flow, nothing is loaded until a collector
     * subscribes.
     */
    val scripts: Flow<StoreResponse<List<Script>>> = repository.scriptsStore.stream(
        StoreRequest.cached(
            key = lang,
            refresh = true
        )
    )


    /**
     * Only these two values get a starting value. Observers of the visibility, expand and scroll
     * LiveData receive nothing until the matching update method is called.
     */
    init {
        _index.value = 0
        _expandButtonVisibilityState.value = false
    }

    /**
     * LiveData.setValue throws when called off the main thread, so this and every update method
     * must run on the main thread.
     */
    fun setIndex(index: Int) {
        _index.value = index
    }

    fun updateExpandButtonVisibilityState(newState: Boolean) {
        _expandButtonVisibilityState.value = newState
    }

    fun updateScriptVisibilityState(newState: Boolean) {
        _scriptVisibilityState.value = newState
    }

    fun updateScriptExpandState(newState: Boolean) {
        _scriptExpandState.value = newState
    }

    fun updateScriptScrollState(newState: Boolean) {
        _scriptScrollState.value = newState
    }

    internal fun downloadFile(
        fileUrl: String,
        outputFileName: String
    ) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresStorageNotLow(true)
            .build()

        // This request uses the same tag that VideoProcessingViewModel.stopVideoProcessing cancels
        // by, so that call also cancels pending downloads queued here.
        val downloadFileRequest = OneTimeWorkRequestBuilder<DownloadFileWorker>()
            .setInputData(createInputDataForFileDownload(fileUrl, outputFileName))
            .setConstraints(constraints)
            .addTag("presenter_process_video_tag")
            .build()

        // This is plain enqueue, not unique work. Calling downloadFile twice with the same URL
        // schedules two separate downloads.
        workManager.enqueue(downloadFileRequest)
    }

}

/**
 * DownloadFileWorker gets its inputs through these two keys, so if either key is renamed here, the
 * worker's read must change with it.
 */
private fun createInputDataForFileDownload(
    fileUrl: String,
    outputFileName: String
): Data {
    val builder = Data.Builder()
    builder.putString("key_file_url", fileUrl)
    builder.putString("key_output_file_name", outputFileName)
    return builder.build()
}
