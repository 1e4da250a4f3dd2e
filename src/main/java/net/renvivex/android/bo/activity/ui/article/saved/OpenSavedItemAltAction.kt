package net.renvivex.android.bo.activity.ui.article.saved

import android.content.Context
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.toArrayList
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity

internal class OpenSavedItemAltAction(
    private val context: Context
) : (ArticleAndMultimedia) -> Unit {
    override fun invoke(it: ArticleAndMultimedia) {
        // Same routing as OpenSavedItemAction: body means article, otherwise video with subtitles,
        // empty when video or subtitles are absent.
        if (it.article.hasBody)
            openArticleDetailActivity(context, it.article.uuid)
        else
            openVideoDetailActivity(
                context = context,
                uuid = it.article.uuid,
                subtitles = it.video?.subtitles?.toArrayList() ?: arrayListOf()
            )
    }
}
