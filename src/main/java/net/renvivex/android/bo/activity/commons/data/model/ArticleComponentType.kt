/*
 * Maps each kind of article body component to a numeric id and the type string it carries. Several
 * entries repeat data: RELATED_ARTICLE, ALSO_READ and HORIZONTAL_ARTICLE_CARD share one type
 * string, and GOOGLE_MAPS and GOOGLE_MAP share id 16.
 */
package net.renvivex.android.bo.activity.commons.data.model

enum class ArticleComponentType(val id: Int, val type: String) {
    TEXT(0, "text"),
    TITLE(1, "inlineTitle"),
    HYPERLINK(2, "a"),
    IMAGE(3, "image-paragraph"),
    VIDEO(4, "video-paragraph"),
    QUOTE(5, "quotedText-paragraph"),
    FACT_CHECK(6, "factCheck-paragraph"),
    BULLET_POINTS(7, "bullet-points"),
    UNORDERED_LIST(8, "ul"),
    ORDERED_LIST(9, "ol"),
    LINK_LIST(10, "linkedList-paragraph"),
    /**
     * These three constants have the same type string, so matching on type alone cannot tell them
     * apart.
     */
    RELATED_ARTICLE(11, "relatedArticle-paragraph"),
    ALSO_READ(12, "relatedArticle-paragraph"),
    HORIZONTAL_ARTICLE_CARD(13, "relatedArticle-paragraph"),
    HTML(14, "html-paragraph"),
    YOUTUBE(15, "youtube"),
    GOOGLE_MAPS(16, "googleMap"),
    TWITTER(17, "twitter"),
    FACEBOOK(18, "facebook"),
    INSTAGRAM(19, "instagram"),
    IFRAME(20, "iframe"),
    PDF(21, "pdf-paragraph"),
    NEW_LINE(22, "new-line"),
    DISCLAIMER(23, "disclaimer"),
    AD(24, "ad"),
    TIKTOK(25, "tiktok"),
    /**
     * Its id equals that of GOOGLE_MAPS, while its type string differs from GOOGLE_MAPS only by a
     * trailing "s".
     */
    GOOGLE_MAP(16, "googleMaps")
}
