/*
 * Builds the podcast details top bar as a full-width column with a drop shadow, holding a centered
 * app bar and a thin divider below it. The title, back and share slots are each filled by a
 * sibling lambda class. Each one is built from the constructor values and invoked on the spot.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers

/**
 * context must be an Activity for the back button, and shortUrl and tracker are used only by the
 * share action.
 */
internal class PodcastDetailsTopBarLambda(
    private val programAndImages: ProgramAndImages,
    private val context: Context,
    private val shortUrl: String?,
    private val tracker: AnalyticsTrackers,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // The 20 dp shadow uses the scrim color for its ambient part.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 20.dp,
                    ambientColor = MaterialTheme.colorScheme.scrim
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The actions slot passes its row scope, this, into the share lambda. The container
            // uses the primary color, while the slot contents use onSurface.
            CenterAlignedTopAppBar(
                title = { PodcastDetailsTitleLambda(programAndImages)() },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { PodcastDetailsBackButtonLambda(context)() },
                actions = { PodcastDetailsShareActionLambda(shortUrl,programAndImages,context,tracker)(this) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                )
            )
            // A 1 dp onSurfaceVariant line spans the full width under the bar.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

        }
    }
}
