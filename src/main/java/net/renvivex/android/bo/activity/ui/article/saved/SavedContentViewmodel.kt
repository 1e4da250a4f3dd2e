/*
 * Holds the saved-content screen state in read-only state flows, each backed by a private mutable
 * flow that coroutines launched in viewModelScope fill from the saved-content repository. The
 * saved flag for the current item has three writers: saved-state events from the event bus,
 * setIsContentSaved, and the isSaved collector started by isContentSaved, so the most recent write
 * wins. Save and unsave requests reach the repository in coroutines that callers do not wait on.
 * Only article toggles also send a JSON message to the wearable first. All collectors stop when
 * the view model's scope is cancelled.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import net.renvivex.android.bo.activity.commons.WearEventType
import net.renvivex.android.bo.activity.commons.WearPassedData
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.MediaProgress
import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.SavedContentRepositoryInterface
import net.renvivex.android.bo.activity.commons.utils.DataType
import net.renvivex.android.bo.activity.service.sendMessageToWear
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.video.StreamType

class SavedContentViewmodel @Inject constructor(val savedContentRepository: SavedContentRepositoryInterface, val eventBus: EventBus, val mediaProgressRepositoryInterface: MediaProgressRepositoryInterface) : ViewModel() {


    private val _isSavedContent = MutableStateFlow(false)
    val isSavedContent = _isSavedContent.asStateFlow()

    private val _savedArticles = MutableStateFlow<List<ArticleAndMultimedia>>(emptyList())
    val savedArticles = _savedArticles.asStateFlow()

    private val _savedEpisodes = MutableStateFlow<List<EpisodeAndMultimedia>>(emptyList())
    val savedEpisodes = _savedEpisodes.asStateFlow()

    private val _savedPodcasts = MutableStateFlow<List<EpisodeAndMultimedia>>(emptyList())
    val savedPodcasts = _savedPodcasts.asStateFlow()

    init {
        // Keep the saved flag in sync with saved-state events from the event bus
        viewModelScope.launch {
            eventBus.receiveSavedSubscribed().collectLatest {
                _isSavedContent.value = it
            }
        }
    }

    /**
     * Starts as VideoStream until setStreamType changes it; no other code here reads it.
     */
    private val _streamType = MutableStateFlow(StreamType.VideoStream)
    val streamType = _streamType.asStateFlow()

    fun setStreamType(type: StreamType) {
        _streamType.value = type
    }


    /**
     * Uses only the first value the repository flow emits, or null if the flow completes without
     * emitting. The callback runs inside viewModelScope after this method has already returned.
     */
    fun getMediaProgress(uuid: String, uri: String, mediaProgress: (MediaProgress?) -> Unit) {
        viewModelScope.launch {
            mediaProgress(mediaProgressRepositoryInterface.getMediaProgress(uuid, uri).firstOrNull())
        }
    }


    fun setIsContentSaved(save: Boolean) {
        this._isSavedContent.value = save
    }

    /**
     * Each call launches another collector that keeps copying repository updates into the flow
     * until the scope is cancelled. The episode and podcast loaders below work the same way.
     */
    fun getSavedArticles() {
        viewModelScope.launch {
            savedContentRepository.getSavedArticles().collectLatest {
                _savedArticles.value = it
            }
        }
    }

    fun getSavedEpisodes() {
        viewModelScope.launch {
            savedContentRepository.getSavedEpisodes().collectLatest {
                _savedEpisodes.value = it
            }
        }
    }

    fun getSavedPodcast() {
        viewModelScope.launch {
            savedContentRepository.getSavedPodcast().collectLatest {
                _savedPodcasts.value = it
            }
        }
    }

    /**
     * Later repository emissions for this uuid keep overwriting the shared saved flag, even after
     * an event-bus or setIsContentSaved write.
     */
    fun isContentSaved(uuid: String) {
        viewModelScope.launch {
            savedContentRepository.isSaved(uuid).collectLatest {
                _isSavedContent.value = it
            }
        }
    }

    fun saveContent(uuid: String, dataType: DataType) {
        // Runs the insert on the IO dispatcher without waiting for it, so the caller cannot see
        // when it completes or whether it failed.
        viewModelScope.launch(Dispatchers.IO) {
            savedContentRepository.insertSavedContent(uuid, dataType)
        }
    }

    fun saveAndUnSaveArticle(uuid: String, save: Boolean, context: Context) {
        viewModelScope.launch {
            // The wear message goes out before the save or unsave. If sending throws, the
            // coroutine ends and the local change is never made.
            withContext(Dispatchers.IO) {
                val message = Gson().toJson(WearPassedData(uuid, WearEventType.SAVE, save))
                sendMessageToWear(message, context)
            }
            // saveContent and unSaveContent each launch their own coroutine, so this coroutine
            // ends without waiting for storage.
            if (save) {
                saveContent(uuid, DataType.ARTICLE)
            } else {
                unSaveContent(uuid)
            }
        }
    }

    /**
     * Unlike the article toggle, this sends no message to the wearable.
     */
    fun savedAndUnSaveEpisode(uuid: String, save: Boolean) {
        if (save) {
            saveContent(uuid, DataType.EPISODE)
        } else {
            unSaveContent(uuid)
        }
    }

    fun savedAndUnSavePodCast(uuid: String, save: Boolean) {
        if (save) {
            saveContent(uuid, DataType.PODCAST)
        } else {
            unSaveContent(uuid)
        }
    }


    fun unSaveContent(uuid: String) {
        viewModelScope.launch {
            savedContentRepository.deleteSavedContent(uuid)
        }
    }

    /**
     * Returns the repository flow without collecting it, so nothing runs until the caller collects
     * it.
     */
    fun getArticlesUuids(): Flow<List<String>> {
        return savedContentRepository.getSavedArticlesUuids()
    }

    fun getSavedContentCount(): Flow<Int> {
        return savedContentRepository.getSavedContentCount()
    }


}
