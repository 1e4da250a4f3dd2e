/*
 * Builds the podcast program details screen by passing a shared listing UI the program title, a
 * fixed red color, both view models and the player-sheet flag. It also wires in a share action and
 * a back action. Every value the screen needs comes in through the constructor, so invoke reads
 * only fields captured at construction. Share and back both act on the captured context, tracker
 * and navigation controller.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.content.Context

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.theme.podcastRed01Color
import net.renvivex.android.bo.activity.ui.apptv.sections.PodcastListingUi
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.utils.shareClick

/**
 * programAndImages.program supplies the title, share URL and analytics fields. The showPlayerSheet
 * state is handed through unchanged, so the listing UI and the caller see the same flag.
 */
internal class PodcastDetailsScreenComposable(
    private val episodeViewModel: EpisodeViewModel,
    private val programAndImages: ProgramAndImages,
    private val podcastViewModel: PodcastViewModel,
    private val showPlayerSheet: MutableState<Boolean>,
    private val context: Context,
    private val tracker: AnalyticsTrackers,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // On share, the sharing intent fires before the analytics event. A null shortUrl is shared
        // as an empty string. The event sends screenName twice, turns null text fields into empty
        // strings and fills the rest with fixed labels. Back pops one entry off the navigation
        // stack.
        PodcastListingUi(
            color = podcastRed01Color,
            episodeViewModel = episodeViewModel,
            title = programAndImages.program.title,
            podcastViewModel = podcastViewModel,
            showPlayerSheet = showPlayerSheet,
            onShare = {
                shareClick(programAndImages.program.shortUrl ?: "", context)
                tracker.trackEvent(
                    GoogleAnalyticsEvent.PushArticleEvent(
                        programAndImages.program.screenName ?: "",
                        "Other",
                        programAndImages.program.screenName ?: "",
                        programAndImages.program.gaSection ?: "",
                        programAndImages.program.gaSubSection ?: "",
                        programAndImages.program.uuid,
                        "",
                        "Other",
                        "android mobile app",
                        "social_sharing"
                    )
                )
            },
            onBack = {
                navController.popBackStack()
            })
    }
}
