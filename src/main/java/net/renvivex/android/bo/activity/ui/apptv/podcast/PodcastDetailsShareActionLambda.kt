/*
 * Draws the share icon in the top bar. A click first hands a link and the context to shareClick,
 * then records one social-sharing analytics event built from the program.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.utils.shareClick

/**
 * shortUrl may be null or blank, and programAndImages supplies both the fallback path and every
 * event field.
 */
internal class PodcastDetailsShareActionLambda(
    private val shortUrl: String?,
    private val programAndImages: ProgramAndImages,
    private val context: Context,
    private val tracker: AnalyticsTrackers,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {

        // For the link, a null, empty or whitespace-only shortUrl gives the fixed site prefix
        // joined with program.path; any other shortUrl is sent as it is. In the event, a null
        // screenName, gaSection or gaSubSection becomes an empty string, and articlePubDate is
        // always empty. The event is tracked only once shareClick has returned.
        IconButton(
            onClick = {

                // Falls back to the site link of the program when no short URL is available
                shareClick(
                   if (shortUrl.isNullOrBlank()) "https://www.podcast-portal.example"+programAndImages.program.path else shortUrl,
                    context
                )

                val event =
                    GoogleAnalyticsEvent.PushArticleEvent(
                        eventLabel = programAndImages.program.screenName.orEmpty(),
                        eventAction = "Other",
                        screenName = programAndImages.program.screenName.orEmpty(),
                        section = programAndImages.program.gaSection.orEmpty(),
                        subSection = programAndImages.program.gaSubSection.orEmpty(),
                        articleId = programAndImages.program.uuid,
                        articlePubDate = "",
                        eventName = "Other",
                        customPlatform = "android mobile app",
                        eventCategory = "social_sharing"
                    )

                tracker.trackEvent(event)

            }) {
            // Tinted with onSurface so it matches the back arrow and the title.
            Icon(
                imageVector = Icons.Rounded.Share,
                contentDescription = "Share button",
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }

    }
}
