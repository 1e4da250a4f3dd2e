/*
 * Holds every argument for one content-setup call, so the call can run later as a function of a
 * Composer and an Int. Each invoke forwards the stored values unchanged to
 * VideoDetailActivity.setUpContentLambda. `$$changed` and `$$default` go to its `$changed` and
 * `$default` parameters, and the received Composer and Int go to composer and `$changed1`.
 * Invoking it again repeats the call with the same captured values, including the same player.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.compose.runtime.Composer
import androidx.media3.common.Player
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle

internal class VideoDetailActivityLambda(
    private val `$receiver`: VideoDetailActivity,
    private val `$videoUrl`: String?,
    private val `$videoTitle`: String?,
    private val `$player`: Player,
    private val `$subtitles`: List<VideoSubtitle>?,
    private val `$thumbnailUrl`: String?,
    private val `$section`: String?,
    private val `$screenName`: String?,
    private val `$subSection`: String?,
    private val `$uuid`: String?,
    private val `$isEpisode`: Boolean,
    private val `$currentPosition`: Long,
    private val `$shortUrl`: String?,
    private val `$isArticleDetails`: Boolean,
    private val `$$changed`: Int,
    private val `$$default`: Int,
) : Function2<Composer?, Int, Unit> {
    public override fun invoke(p1: Composer?, p2: Int) {
        VideoDetailActivity.setUpContentLambda(receiver = `$receiver`,
            videoUrl = `$videoUrl`,
            videoTitle = `$videoTitle`, player = `$player`, subtitles = `$subtitles`,
            thumbnailUrl = `$thumbnailUrl`, section = `$section`, screenName = `$screenName`,
            subSection = `$subSection`, uuid = `$uuid`, isEpisode = `$isEpisode`,
            currentPosition = `$currentPosition`, shortUrl = `$shortUrl`,
            isArticleDetails = `$isArticleDetails`, `$changed` = `$$changed`, `$default` = `$$default`,
            composer = p1, `$changed1` = p2)
    }
}
