package net.renvivex.android.bo.activity.ui.stream

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.OtherLive
import net.renvivex.android.bo.activity.theme.h2BoldTypography
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet

private val H_PADDING = 20.dp

@Composable
fun otherLiveTitle(live: LiveStreamChannels): String {
    // The when is exhaustive over the enum, so a new channel needs its own branch here.
    return when (live) {
        LiveStreamChannels.SKY_NEWS -> stringResource(id = R.string.live_channel_sky)
        LiveStreamChannels.SKY_NEWS_ARABIA -> stringResource(id = R.string.live_channel_sky_arabia)
        LiveStreamChannels.AL_ARABIYA -> stringResource(id = R.string.live_channel_al_arabiya)
    }
}

@Composable
fun AppsUi(model: LiveStreamViewModel) {
    TileUi(
        Modifier
            .padding(vertical = 16.dp, horizontal = 20.dp)
            .semantics {
                role = Role.Button
                // The title and description are joined into one label so screen readers announce
                // the whole tile as a single button.
                contentDescription = "${getFullTitle(model)}. ${getFullDescription()}"
            }
            .clickable {
                model.clickApps()
            },
        painterResource(id = R.drawable.ic_arabiya_apps),
        getFullTitle(model),
        model.appsSubtitle,
        getFullDescription(),
        true
    )
}

@Composable
private fun getFullTitle(model: LiveStreamViewModel) =
    "${model.appsTitle} ${stringResource(R.string._app)}"

@Composable
private fun getFullDescription() =
    "${stringResource(id = R.string.stream_campaign_hook)} ${stringResource(id = R.string.streaming_description)}"


@Composable
fun OtherLiveUi(model: LiveStreamViewModel, isPortrait: Boolean) {
    // Collection pauses while the lifecycle is below STARTED, and each new list triggers
    // recomposition.
    val other = model.otherLives.collectAsStateWithLifecycle().value
    Column(
        Modifier
            .testTag("OtherLiveUi")
            .fillMaxWidth()
            .padding(horizontal = H_PADDING),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The channel's name resource is inserted into the live_channels format string.
        Text(
            text = stringResource(R.string.live_channels, stringResource(id = LiveStreamChannels.AL_ARABIYA.type)),
            modifier = Modifier.padding(bottom = 12.dp),
            style = h2BoldTypography,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.W700
        )

        // Only entries on the Al Arabiya channel are shown; if none match, only the apps tile
        // appears. Inside apply, this@apply is that filtered list.
        other.filter { it.channel == LiveStreamChannels.AL_ARABIYA.channel }.apply {
            if (isTablet()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each item and the apps tile after it take weight 1f, so the row is split
                    // evenly: two items plus the tile give each a third of the width.
                    this@apply.forEach {
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            OtherLiveItemView(isPortrait, it, model)
                        }
                    }
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        AppsUi(model)
                    }
                }
            } else {
                this@apply.forEach {
                    OtherLiveItemView(isPortrait, it, model)
                }
                AppsUi(model)
            }

        }

    }
}

@Composable
fun OtherLiveItemView(
    isPortrait: Boolean,
    live: OtherLive,
    model: LiveStreamViewModel
) {
    // Short viewports get extra bottom padding that grows as the height drops: at 400 it is 80.dp,
    // and at 480 or more there is none.
    OtherLiveItemUi(
        modifier = if (viewportHeight < 480) Modifier
            .padding(bottom = (480 - viewportHeight).dp)
        else Modifier,
        live, isPortrait
    ) { model.clickOtherLive(model.playerVisible, live) }
}
