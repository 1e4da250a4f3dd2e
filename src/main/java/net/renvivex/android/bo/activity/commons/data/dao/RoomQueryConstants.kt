/*
 * SQL strings kept as compile-time constants so Room @Query annotations can use them. Article
 * lists filter by path, by the editors' choice flag, or not at all.
 */
package net.renvivex.android.bo.activity.commons.data.dao

object RoomQueryConstants {
    // The paging mediators tag each page's items with remote keys under the path (or search key), one ms apart.
    const val PATH_ARTICLE_QUERY = "SELECT article.* FROM article INNER JOIN remoteKeys ON remoteKeys.uuid = article.uuid WHERE remoteKeys.keyword = :path ORDER BY remoteKeys.created_at"
    /**
     * Returns every article of one path, newest publishedDate first.
     */
    const val LIST_OF_ARTICLES_BY_PATH_QUERY = "SELECT * FROM article WHERE path = :path ORDER BY publishedDate DESC"
    /**
     * Same as the previous query, but capped at the ten newest.
     */
    const val LIST_OF_ARTICLES_BY_PATH_LIMITED_QUERY = "SELECT * FROM article WHERE path = :path ORDER BY publishedDate DESC LIMIT 10"
    const val ARTICLES_BY_SECTION_PATH_QUERY = "SELECT * FROM article WHERE path = :path ORDER BY publishedDate DESC"
    const val EDITORS_CHOICE_ARTICLE_QUERY = "SELECT * FROM article WHERE isEditorsChoice = 1 ORDER BY publishedDate DESC"
    /**
     * Returns the newest 20 articles across all paths.
     */
    const val WEAR_ARTICLES_QUERY = "SELECT * FROM article ORDER BY publishedDate DESC LIMIT 20"
    /**
     * The LEFT JOIN keeps an article that has no components as one row with null component
     * columns. Otherwise the query yields one row per component, sorted by its order column.
     */
    const val ARTICLE_BY_UUID_QUERY = "SELECT * FROM article LEFT JOIN articleComponent ON articleComponent.articleId = article.uuid WHERE article.uuid = :uuid ORDER BY articleComponent.`order`"
    /**
     * Matches a URL against either the canonical or the short column.
     */
    const val ARTICLE_BY_URL_QUERY = "SELECT * FROM article LEFT JOIN articleComponent ON articleComponent.articleId = article.uuid WHERE article.canonicalUrl = :url OR article.shortUrl = :url ORDER BY articleComponent.`order`"
}
