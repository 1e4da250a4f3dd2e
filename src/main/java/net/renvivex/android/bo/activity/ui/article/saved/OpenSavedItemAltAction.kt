/*
 * Opens a saved item's detail screen. The article detail activity is used when the article has a
 * body, and the video detail activity with subtitles is used otherwise.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import android.content.Context
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.toArrayList
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity

internal class OpenSavedItemAltAction(
    private val context: Context
) : (ArticleAndMultimedia) -> Unit {
    override fun invoke(articleAndMultimedia: ArticleAndMultimedia) {
        // Only hasBody decides the branch, and both branches pass the article uuid. A missing
        // video or missing subtitles list becomes an empty ArrayList, so the video screen never
        // gets null.
        if (articleAndMultimedia.article.hasBody)
            openArticleDetailActivity(context, articleAndMultimedia.article.uuid)
        else
            openVideoDetailActivity(
                context = context,
                uuid = articleAndMultimedia.article.uuid,
                subtitles = articleAndMultimedia.video?.subtitles?.toArrayList() ?: arrayListOf()
            )
    }
}
