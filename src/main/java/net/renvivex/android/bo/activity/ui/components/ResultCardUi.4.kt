package net.renvivex.android.bo.activity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.utils.formatDate
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.theme.smallLabel2Typography

// Continuous-coverage badge: a pulsing dot with a label, the last update date
// and a red divider along the bottom edge.
@Composable
fun ContinuousCoverageUi(
    modifier: Modifier,
    date: String,
) {
    val context = LocalContext.current

    // Padding comes before width and background, so the 8dp margin sits outside the 120dp coloured
    // box, which takes 136dp in total.
    Column(
        modifier = modifier
            .testTag("ContinuousCoverageUi")
            .padding(8.dp)
            .width(120.dp)
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                shape = RoundedCornerShape(2.dp)
            )
    ) {
        // SpaceBetween pushes the update text to the end, away from the badge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 6.dp, top = 3.dp, end = 8.dp, bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The pulse uses the dot colour at 40% alpha, so both stay one hue.
                PulsatingDot(
                    size = 7f,
                    pulseColor = liveRed01Color.copy(alpha = 0.4f),
                    dotColor = liveRed01Color
                )

                Text(
                    stringResource(R.string.txt_continuous_coverage),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight(700),
                    style = smallLabel1Typography
                )
            }

            // The formatted date is passed as the format argument of txt_update_, and its language
            // comes from the app_lang resource of the current configuration.
            Text(
                stringResource(
                    R.string.txt_update_,
                    formatDate(
                        context,
                        date,
                        outputFormat = "dd MMMM,YYYY",
                        language = stringResource(R.string.app_lang),
                        beforeText = R.string.txt_before
                    )
                ),
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight(400),
                style = smallLabel2Typography
            )
        }

        // Clipping to the bottom corners only matches the 2dp corner radius of the background, so
        // the divider follows the rounded bottom edge.
        HorizontalDivider(
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = 2.dp, bottomStart = 2.dp)),
            thickness = 2.dp,
            color = liveRed01Color
        )
    }
}
