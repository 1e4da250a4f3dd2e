package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Context
import android.content.Intent

/**
 * Both uuid and articleUrl may be null; every extra is put anyway, under these exact key strings.
 */
fun openArticleDetailActivity(context: Context, uuid: String?, articleUrl: String? = null, isTimeline: Boolean = false, isOngoing: Boolean = false) {
    val intent = Intent(context, ArticleDetailActivity::class.java)
    intent.putExtra("article_uuid", uuid)
    intent.putExtra("EXTRA_IS_TIME_LINE", isTimeline)
    intent.putExtra("ARTICLE_URL", articleUrl)
    intent.putExtra("IS_ONGOING", isOngoing)
    context.startActivity(intent)
}
