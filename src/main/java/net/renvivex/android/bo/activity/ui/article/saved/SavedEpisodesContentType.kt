/*
 * Derives the content type for a list index by applying the given function to that item; an
 * out-of-range index throws.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia

class SavedEpisodesContentType(private val contentType: (EpisodeAndMultimedia) -> Any?, private val items: List<EpisodeAndMultimedia>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
