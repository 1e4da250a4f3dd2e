/*
 * Returns null for every episode, so no item reports a content type.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia

object SavedEpisodesNoContentType : (EpisodeAndMultimedia) -> Any? {
    override fun invoke(item: EpisodeAndMultimedia): Any? = null
}
