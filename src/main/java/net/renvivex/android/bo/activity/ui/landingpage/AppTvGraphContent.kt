/*
 * Builds the header for a landing-page screen. It is a centered top app bar with a logo on the
 * left, chosen by build flavor and, for flavors other than AA, by the night-mode state. On the
 * right is a live-stream button that opens the stream activity through the supplied Context. The
 * bar uses the caller's scroll behavior, and a divider below it shows only while the bar is not
 * fully collapsed.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.stream.openLiveStreamActivity

/**
 * Reading isNight.value inside composition makes the logo recompose whenever that State changes,
 * so the caller should keep one State instance alive.
 */
@Composable
internal fun AppTvGraphContent(
    scrollBehavior: TopAppBarScrollBehavior,
    isNight: State<Boolean>,
    context: Context
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The container and scrolled container colors are both primary, so scrolling never changes
        // the bar's color. The empty title leaves only the logo and actions visible.
        CenterAlignedTopAppBar(
            title = { },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                if (currentFlavor() == AppVariants.AA) {
                    // Icon tints the AA logo with onSurface, so one drawable follows the theme in
                    // both modes.
                    Icon(
                        tint = MaterialTheme.colorScheme.onSurface,
                        painter = painterResource(R.drawable.aa_logo),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .animateContentSize()
                    )
                } else {
                    // Image draws its drawable untinted, which is why a separate night or light
                    // drawable is chosen from isNight here.
                    Image(
                        painter = painterResource(
                            if (isNight.value) R.drawable.ic_renvivex_vod else R.drawable.ic_renvivex_vod_light
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .animateContentSize()
                    )
                }
            },
            actions = {
                Row(
                    modifier = Modifier.padding(end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The tablet check picks the larger live-stream drawable on tablets and the
                    // small one elsewhere.
                    val isTablet = isTablet()
                    Image(
                        painter = painterResource(
                            if (isTablet) R.drawable.livestream_button else R.drawable.livestream_button_small

                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .noRippleClick {
                                // The click has no ripple and uses the Context passed in by the
                                // caller to start the live-stream screen.
                                context.openLiveStreamActivity()
                            }
                    )
                }
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                scrolledContainerColor = MaterialTheme.colorScheme.primary
            ),
            scrollBehavior = scrollBehavior
        )
        // collapsedFraction runs from 0 (expanded) to 1 (collapsed). At 0.4 the divider still
        // shows; at 1.0 it is removed.
        if (scrollBehavior.state.collapsedFraction < 1f) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
