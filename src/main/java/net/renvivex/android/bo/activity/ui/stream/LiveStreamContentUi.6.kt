package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlin.text.contains
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.OtherLive
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.openBrowser
import net.renvivex.android.bo.activity.utils.PlaceHolder

/**
 * Tile for another live stream. A tap opens its URL with the Dailymotion app when the title
 * contains "Dailymotion" (case-sensitive match), and with the YouTube app otherwise.
 */
@Composable
fun OtherLiveItemView(
    isDark: Boolean,
    otherLive: OtherLive,
    liveStreamViewModel: LiveStreamViewModel
) {
    val context = LocalContext.current
    // One placeholder serves as both the loading image and the error image.
    val placeHolder = PlaceHolder.AutoRes(isDark, ImageAspectRatio.Aspect16X9)
    // Package of the app that should open the video
    val app =
        if (otherLive.title.contains("Dailymotion", ignoreCase = false))
            "com.dailymotion.dailymotion"
        else
            "com.google.android.youtube"

    val tracker = LocalAnalyticsTracker.current
    // Read here so taps carry the screen name and GA section of the stream playing now.
    val streamState = liveStreamViewModel.currentStream.collectAsStateWithLifecycle().value

    Box(
        modifier = Modifier
            .testTag("OtherLiveItemView")
            .fillMaxWidth()
            .height(56.dp)
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 10.dp)
            .noRippleClick(
                onClick = remember(context, otherLive, app, tracker, streamState) {
                    {
                        // The remember keys include streamState, so the lambda is rebuilt when the
                        // stream changes and the analytics labels always match the current stream.
                        // A null stream sends empty strings.
                        openVideo(
                            context = context,
                            url = otherLive.url,
                            app = app,
                            tracker = tracker,
                            screenName = streamState?.screenName ?: "",
                            section = streamState?.gaSection ?: "",
                            subSection = streamState?.gaSubSection ?: "",
                        )
                    }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Picks the dark or light logo to match isDark. If loading fails, the placeholder stays in
        // place.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(
                    if (isDark)
                        otherLive.imageDark
                    else
                        otherLive.imageLight
                ).build(),
            contentDescription = "img",
            placeholder = painterResource(placeHolder.res),
            error = painterResource(placeHolder.res)
        )
    }
}

/**
 * Fixed 56dp tile matching OtherLiveItemView. It opens the apps page in a browser and records the
 * current stream's analytics labels.
 */
@Composable
fun AppsUi(liveStreamViewModel: LiveStreamViewModel) {
    val context = LocalContext.current
    val tracker = LocalAnalyticsTracker.current
    val streamState = liveStreamViewModel.currentStream.collectAsStateWithLifecycle().value
    Box(
        modifier = Modifier
            .testTag("AppsUi")
            .fillMaxWidth()
            .height(56.dp)
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 10.dp)
            .clickable(onClick = remember(context, tracker, streamState) {
                {
                    // Always the same apps page. With no current stream, the screen and section
                    // values are empty strings.
                    openBrowser(
                        url = "https://www.newsportal.example/applications",
                        context = context,
                        tracker = tracker,
                        screenName = streamState?.screenName ?: "",
                        gaSection = streamState?.gaSection ?: "",
                        gaSubSection = streamState?.gaSubSection ?: "",
                        blockType = "android mobile app"
                        )
                }
            }),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.apps_icon),
            contentDescription = "apps",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
