package net.renvivex.android.bo.activity.ui.article.saved

import android.content.Context
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.utils.toArrayList
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity

internal class OpenSavedItemAction(
    private val context: Context
) : (ArticleAndMultimedia) -> Unit {
    override fun invoke(it: ArticleAndMultimedia) {
        // Items with a body open as articles, others as video by the same uuid; missing video or
        // subtitles give an empty list, never null.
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
