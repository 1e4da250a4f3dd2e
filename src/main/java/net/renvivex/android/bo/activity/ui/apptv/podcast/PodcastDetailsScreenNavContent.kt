/*
 * Lays out the podcast details screen as a Material 3 Scaffold. The top bar is built from the
 * tracker, short URL, program and context. The body gets the other inputs plus the Scaffold's
 * inner padding. View models, the navigation controller and the mutable states pass straight
 * through, so the body reads and writes the same state holders the caller owns.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.content.Context

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates

/**
 * Declared on AnimatedContentScope so it can be called from inside an animated navigation
 * destination.
 */
@Composable
internal fun AnimatedContentScope.PodcastDetailsScreenNavContent(
    tracker: AnalyticsTrackers,
    programAndImages: ProgramAndImages,
    shortUrl: String,
    podcastViewModel: PodcastViewModel,
    episodeViewModel: EpisodeViewModel,
    navController: NavHostController,
    currentArticle: EpisodeAndRelations?,
    statesState: MutableState<UIStates<Map<SectionComponent, List<EpisodeAndRelations>>>>,
    showPlayerSheet: MutableState<Boolean>,
    podcastsState: MutableState<List<EpisodeAndRelations>>,
    context: Context,
    isNight: Boolean,
    isTablet: Boolean,
    img: String
) {
    // Several body arguments are positional, so they rely on the parameter order of
    // PodcastDetailsScreenScaffoldContent; it is the Scaffold's PaddingValues.
    Scaffold(
        topBar = {
            PodcastDetailsScreenTopBar(
                analyticsTrackers = tracker,
                shortUrl = shortUrl,
                programAndImages = programAndImages,
                context = context
            )
        },
        content = {
            PodcastDetailsScreenScaffoldContent(
                programAndImages,
                navController,
                podcastViewModel,
                episodeViewModel,
                statesState = statesState,
                showPlayerSheet,
                podcastsState,
                it,
                isNight = isNight,
                context = context,
                isTablet = isTablet,
                img = img,
                currentArticle = currentArticle
            )
        },
    )
}
