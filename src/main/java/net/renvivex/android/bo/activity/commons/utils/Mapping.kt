/*
 * Converts article and program models into episode and playlist models by passing each field by
 * position to the target constructor. An article's body components are mapped one by one within
 * the same call.
 */
package net.renvivex.android.bo.activity.commons.utils

import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.commons.data.model.Episode
import net.renvivex.android.bo.activity.commons.data.model.EpisodeComponent
import net.renvivex.android.bo.activity.commons.data.model.PlayList
import net.renvivex.android.bo.activity.commons.data.model.Program

/**
 * The caller supplies programId, which fills the third argument. Arguments are positional, so a
 * change to Episode's constructor order must be mirrored here. The argument after adUnit is always
 * false, and the last two are always null and 0L.
 */
fun Article.toEpisode(programId: String): Episode {
    return Episode(
        uuid,
        path,
        programId,
        type,
        layout,
        gaSection,
        gaSubSection,
        mainSection,
        sections,
        screenName,
        sectionClr,
        title,
        subtitle,
        kicker,
        canonicalUrl,
        shortUrl,
        caption,
        images,
        video,
        youtubeId,
        sources,
        audio,
        audioSpeech,
        body.toListEpisodeComponent(),
        locations,
        isTrending,
        isFactCheck,
        isBreaking,
        isLive,
        isEditorsChoice,
        isSaved,
        updatedDate,
        publishedDate,
        updatedDateLong,
        publishedDateLong,
        tags,
        overViewTitle,
        overViewDesc,
        adUnit,
        false,
        hasBody,
        socialType,
        socialLink,
        null,
        0L
    )
}

/**
 * Copies each listed Program field into PlayList in the same order and computes no new values.
 */
fun Program.toPlayList(): PlayList {
    return PlayList(
        uuid,
        channel,
        path,
        title,
        description,
        endpoint,
        gaSection,
        gaSubSection,
        mainScreen,
        screenName,
        image,
        promoImage,
        tvPromoImage,
        startTime,
        endTime,
        timingName,
        live,
        layoutEndpoint,
        titleImage,
        logoImageTransparent,
        logoBackgroundImage,
        category,
        categoryLabel
    )
}

/**
 * A null list yields null rather than an empty list, and an empty list yields an empty list.
 */
fun List<ArticleComponent>?.toListEpisodeComponent(): List<EpisodeComponent>? {
    return this?.map {
        it.toEpisodeComponent()
    }
}

fun ArticleComponent.toEpisodeComponent(): EpisodeComponent {
    return EpisodeComponent(
        id,
        articleId,
        type,
        articleType,
        embedType,
        layout,
        style,
        uuid,
        title,
        subTitle,
        kickerTitle,
        url,
        urlHls,
        shortUrl,
        htmlText,
        text,
        description,
        status,
        issue,
        issueDescription,
        source,
        sourceRef,
        adTypeMobileAndroid,
        adTypeTabletAndroid,
        order,
        list,
        image,
        images,
        mainSection,
        duration,
        width,
        height,
    )
}

/**
 * Builds a new ArrayList holding the same elements, so adding to or removing from the copy leaves
 * the source list unchanged.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}
