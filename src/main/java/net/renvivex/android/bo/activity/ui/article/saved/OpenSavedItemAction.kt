/*
 * Opens the detail screen for a saved item. Items whose article has a body go to the article
 * detail activity. All other items go to the video detail activity with their subtitles.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import android.content.Context
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.toArrayList
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity

internal class OpenSavedItemAction(
    private val context: Context
) : (ArticleAndMultimedia) -> Unit {
    override fun invoke(articleAndMultimedia: ArticleAndMultimedia) {
        // hasBody alone picks the screen, and both branches use the article's uuid. If the item
        // has no video or no subtitles, an empty list is sent instead of null.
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
