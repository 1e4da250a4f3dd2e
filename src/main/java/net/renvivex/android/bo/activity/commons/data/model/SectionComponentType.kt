/*
 * Pairs each section component kind with an int id and a string code. The codes are all distinct,
 * so the code picks exactly one entry. Matching on the code has to use the exact string.
 */
package net.renvivex.android.bo.activity.commons.data.model

enum class SectionComponentType (val id: Int, val code: String) {
    HERO_01(0, "hero_01"),
    HERO_02(1, "hero_02"),
    HERO_04(2, "hero_04"),
    LISTING_01(3, "listing_01"),
    LISTING_02(4,"listing_02"),
    EDITOR_CHOICE_01(5, "editor_choice_01"),
    OPINION_01(6, "opinion_01"),
    /**
     * The code ends in "_1", not "_01", unlike the entry name, so a lookup built from the name
     * would miss it.
     */
    OPINION_HERO_01(7, "opinion_hero_1"),
    COLUMNIST_LISTING_01(8, "columnist_listing_1"),
    OPINION_LISTING_01(9, "opinion_listing_1"),
    OPINION_LISTING_02(10, "opinion_listing_2"),
    LATEST_01(11, "latest_01"),
    EMPTY_COMPONENT(12, "empty_component"),
    VIDEO_HERO_01(13,"video_hero_01"),
    PROGRAM_LISTING_01(14,"program_listing_01"),
    RENVIVEX_MEDIA_01(15,"renvivex_media_01"),
    KATCHUP_01(16,"katchup_01"),
    KATCHUP_02(17,"katchup_02"),
    ADS_01(18,"ads_01"),
    TRENDING_01(19,"trending_01"),
    TOP_CONTENT_WEEKLY_01(20,"top_content_weekly_01"),
    TOP_CONTENT_DAILY_01(21,"top_content_daily_01"),
    TOP_CONTENT_MONTHLY_01(22,"top_content_monthly_01"),
    PRESENTER (22,"be_presenter_01"),
    ProgramPlayListing1(23,"akthar_playlist_listing_01"),
    /**
     * The ordinal follows declaration order, so LISTING_04 (id 24) comes before LISTING_03 (id
     * 25). Compare by id, not by ordinal or name.
     */
    LISTING_04(24,"listing_04"),
    LISTING_03(25,"listing_03"),
    VIDEO_VIEWED_01(23,"video_viewed_01"),
    VIDEO_LATEST_01(23,"video_latest_01"),
    TIME_LINE_HERO_01(26,"timeline_hero_01"),
    COUNT_DOWN_01(27,"countdown_01"),
    HTML_01(28, "html_01"),
    Infographic_Listing_01(29, "infographic_listing_01")
}
