/*
 * Derives the key for an index by applying the key function to that item; an out-of-range index
 * throws.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia

class SavedEpisodesKey(private val key: (EpisodeAndMultimedia) -> Any,private val items: List<EpisodeAndMultimedia>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
