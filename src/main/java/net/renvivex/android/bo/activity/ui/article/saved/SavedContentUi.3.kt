package net.renvivex.android.bo.activity.ui.article.saved

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.utils.DataType
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick

// Tab row of the saved content screen: the articles, episodes and podcast
// tabs, each selecting a content type on tap.
@Composable
fun CustomSavedTaps(state: MutableState<DataType>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // On tablets, the two weight-1 spacers flank the weight-2 tab track, so the tabs take the
        // middle half of the width (1:2:1). On phones there are no spacers and the single weighted
        // child fills the whole row.
        if (isTablet()){
            Spacer(Modifier.weight(1f))
        }
        // Modifier order matters here. The first padding acts as a margin outside the rounded
        // onBackground track, and the trailing 2.dp padding insets the selected pill inside that
        // track.
        Row(
            modifier = Modifier
                .testTag("SavedTaps")
                .weight(2f)
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
                .padding(2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Each tab has weight 1, so the three tabs split the track into equal thirds whatever
            // the label length.
            Box(
                modifier = Modifier
                    .testTag("articles")
                    .weight(1f)
                    .height(36.dp)
                    .background(
                        if (state.value == DataType.ARTICLE) {
                            // The selected tab gets an onSurface pill with primary text, while
                            // unselected tabs are transparent with onSurface text. The colours
                            // swap so the label stays readable on the pill.
                            MaterialTheme.colorScheme.onSurface
                        } else Color.Transparent, RoundedCornerShape(4.dp)
                    )
                    .noRippleClick(
                        onClick = {
                            state.value = DataType.ARTICLE
                        }),
                contentAlignment = Alignment.Center) {
                    Text(text = stringResource(R.string.txt_articles), color =
                        if (state.value == DataType.ARTICLE) {
                            MaterialTheme.colorScheme.primary
                        } else MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight(700),style = smallLabel1Typography)
            }
            // Follows the same selection and colour rule as the articles tab, keyed on
            // DataType.EPISODE.
            Box(
                modifier = Modifier
                    .testTag("epsiodes")
                    .weight(1f)
                    .height(36.dp)
                    .background(if (state.value == DataType.EPISODE) {MaterialTheme.colorScheme.onSurface} else Color.Transparent, RoundedCornerShape(4.dp))
                    .noRippleClick(
                        onClick = {
                            state.value = DataType.EPISODE
                        }),
                contentAlignment = Alignment.Center) {
                Text(text = stringResource(R.string.title_episodes), color =
                    if (state.value == DataType.EPISODE) {
                        MaterialTheme.colorScheme.primary
                    } else MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight(700),style = smallLabel1Typography)
            }
            Box(
                modifier = Modifier
                    .testTag("podcast")
                    .weight(1f)
                    .height(36.dp)
                    .background(if (state.value == DataType.PODCAST) {MaterialTheme.colorScheme.onSurface} else Color.Transparent, RoundedCornerShape(4.dp))
                    .noRippleClick(
                        onClick = {
                            state.value = DataType.PODCAST
                        }),
                contentAlignment = Alignment.Center) {
                Text(text = stringResource(R.string.txt_podcast), color =
                    if (state.value == DataType.PODCAST) {
                        MaterialTheme.colorScheme.primary
                    } else MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight(700),style = smallLabel1Typography)
            }
        }
        // This spacer must mirror the leading one, or the tablet tab track would sit off-centre.
        if (isTablet()){
            Spacer(Modifier.weight(1f))
        }
    }
}
