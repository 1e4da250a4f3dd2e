/*
 * Lists the component kinds that a VOD section can contain, each paired with its string code.
 */
package net.renvivex.android.bo.activity.commons.data.model

/**
 * Each constant's code is lower snake case and differs from the constant's name, so a lookup must
 * compare against code, not name.
 */
enum class VodSectionComponentType(val code: String) {
    ProgramFeatured01("program_featured_01"),
    ProgramListing01("program_listing_01"),
    ProgramListing02("program_listing_02"),
    ProgramListing03("program_listing_03"),
    VideoListing01("video_listing_01"),
    RenvivexMedia01("renvivex_media_01"),
    PodcastListing01("podcast_listing_01"),
    PodcastEpisodeListing01("podcast_episode_listing_01"),
    RenvivexMediaListing01("renvivex_media_listing_01"),
    VideoHero01("video_hero_01"),
    KatchUp02("katchup_02"),
    Ads01("ads_01"),
    VideoLatest01("video_latest_01"),
    VideoViewed01("video_viewed_01")
}
