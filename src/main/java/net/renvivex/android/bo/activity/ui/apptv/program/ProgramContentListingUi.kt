/*
 * Builds the lazy-grid sections of a program screen: an episode listing for one program and a
 * listing of related programs. Tapping an episode opens its video detail with subtitles, and the
 * episode header click opens a section listing for the program's path. Tapping a related program
 * opens another program detail screen and passes the raw color string on. Each function reads its
 * localized title from the context and keeps no state of its own.
 */
package net.renvivex.android.bo.activity.ui.apptv.program

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.graphics.Color
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.EpisodeAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.commons.utils.toArrayList
import net.renvivex.android.bo.activity.ui.apptv.components.episodeListingComponent
import net.renvivex.android.bo.activity.ui.apptv.components.relatedProgramListingComponent
import net.renvivex.android.bo.activity.ui.apptv.sections.openVodSectionListingActivity
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity

fun LazyGridScope.handleProgramsListing(
    programAndEpisodes: Map<ProgramAndImages, List<EpisodeAndMultimedia>>,
    isNight: Boolean,
    isTablet: Boolean,
    color: Color,
    context: Context,
) {
    // Only the first key in the map's iteration order is used, and any other entries are ignored.
    // An empty map gives a null key and no episodes, so no section is added.
    val firstProgramKey = programAndEpisodes.keys.firstOrNull()
    val episodes = programAndEpisodes[firstProgramKey]
    // Falls back to an empty path when there is no program or its path is null, so the header
    // click still has a string to pass.
    val programPath = firstProgramKey?.program?.path ?: ""
    val title = context.getString(R.string.txt_episodes)

    // The section is emitted only when episodes were found for the first key.
    episodes?.let {
        // The header click and the episode clicks share the same title string.
        episodeListingComponent(
            isNight = isNight,
            episodes = it,
            title = title,
            isTablet = isTablet,
            color = color,
            onCLick = {
                openVodSectionListingActivity(context, programPath, title)
            },
            onProgramClick = { episodeAndTypeAndVideo ->
                val articleUuid = episodeAndTypeAndVideo.episode.uuid
                val subsList =
                    episodeAndTypeAndVideo.video?.subtitles?.toArrayList() ?: ArrayList()
                openVideoDetailActivity(
                    context = context,
                    uuid = articleUuid,
                    isEpisode = true,
                    subtitles = subsList
                )
            }
        )
    }
}

fun LazyGridScope.relatedPrograms(
    relatedProgramsAndImages: List<ProgramAndImages>,
    isNight: Boolean,
    isTablet: Boolean,
    color: String,
    context: Context
) {
    // The string is converted only for drawing the listing; the click handler forwards the
    // original string unchanged.
    val composeColor = color.toComposeColor()
    val title = context.getString(R.string.txt_related_programs)

    relatedProgramListingComponent(
        isNight = isNight,
        programs = relatedProgramsAndImages,
        title = title,
        isTablet = isTablet,
        color = composeColor,
        onclick = { programAndImages ->
            val programUuid = programAndImages.program.uuid
            val layoutEndpoint = programAndImages.program.layoutEndpoint
            openProgramDetailsActivity(context, programUuid, color, layoutEndpoint ?: "")
        }
    )
}
