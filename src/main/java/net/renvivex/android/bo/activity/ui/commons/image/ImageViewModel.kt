/*
 * Exposes gallery images to the UI as a StateFlow fed by ImageDao queries, selected either by a
 * list of article ids or by one article or component id. Each load cancels the previous collection
 * job and starts a new one, so only the latest query writes to the flow.
 */
package net.renvivex.android.bo.activity.ui.commons.image

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.dao.ImageDao
import net.renvivex.android.bo.activity.commons.data.model.Image

class ImageViewModel @Inject constructor(
    val imageDao: ImageDao,
) : ViewModel() {

    /**
     * Starts empty; a new load does not clear it, so the old list stays until the new query emits.
     */
    private val _images = MutableStateFlow<List<Image>>(emptyList())
    val images: StateFlow<List<Image>> = _images.asStateFlow()

    private var loadJob: Job? = null

    fun getGalleryImagesByIds(ids: List<String>) {
        // Cancelling first stops an older query from overwriting the new one's results.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Collection lasts until the next load or until viewModelScope is cancelled, so later
            // database changes keep replacing images.
            imageDao.getImagesByArticleIds(ids).collectLatest {
                _images.value = it
            }
        }
    }

    fun getGalleryImagesByParentId(articleId: String?, articleComponentId: Long?) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Without an article id, fall back to the component id (0 when absent)
            if (articleId.isNullOrEmpty()) {
                // E.g. articleId null with articleComponentId 7 queries component 7, and both null
                // queries component 0.
                imageDao.getImagesByArticleComponentId(articleComponentId ?: 0L).collectLatest {
                    _images.value = it
                }
            } else {
                // A non-empty article id takes precedence, and the component id is ignored.
                imageDao.getImagesByArticleId(articleId).collectLatest {
                    _images.value = it
                }
            }
        }
    }

}
