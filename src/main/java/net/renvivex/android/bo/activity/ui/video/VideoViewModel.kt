/*
 * Exposes an article and an episode, each with its multimedia, as read-only state flows for the UI
 * to observe. Each getter launches a coroutine in viewModelScope that collects the repository's
 * flow for the given uuid and copies every emission into the matching private mutable flow.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.EpisodeRepositoryInterface

class VideoViewModel @Inject constructor(val articleRepository: ArticleRepositoryInterface, val episodeRepository: EpisodeRepositoryInterface) : ViewModel() {

    /**
     * Holds null until the first emission arrives, so observers must handle the null case.
     */
    private val _articleAndMultimedia = MutableStateFlow<ArticleAndMultimedia?>(null)
    val articleAndMultimedia = _articleAndMultimedia.asStateFlow()

    private val _episodeAndMultimedia = MutableStateFlow<EpisodeAndMultimedia?>(null)
    val episodeAndMultimedia = _episodeAndMultimedia.asStateFlow()

    fun getArticleAndMultimedia(uuid: String) {
        viewModelScope.launch {
            // The collection runs until viewModelScope is cancelled when the ViewModel is cleared,
            // so later repository emissions keep updating the state.
            articleRepository.getArticleAndMultimedia(uuid).collectLatest {
                _articleAndMultimedia.value = it
            }
        }
    }

    fun getEpisodeAndMultimedia(uuid: String) {
        viewModelScope.launch {
            episodeRepository.getEpisodeAndMultimedia(uuid).collectLatest {
                _episodeAndMultimedia.value = it
            }
        }
    }
}
