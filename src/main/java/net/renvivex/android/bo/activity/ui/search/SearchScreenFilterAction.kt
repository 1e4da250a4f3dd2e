/*
 * Draws the filter button in the search screen's action row. The button is a filter icon whose
 * click opens SearchFilterActivity through the given result launcher, so the outcome comes back
 * through that launcher. The launched intent carries the shared searchFilter under
 * SEARCH_FILTER_KEY. While enableFilter is false, the icon is dimmed and searchFilter is cleared
 * during composition. A red badge shows count whenever it is positive.
 */
package net.renvivex.android.bo.activity.ui.search

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick

@Composable
fun RowScope.SearchScreenActionContent(
    enableFilter: MutableState<Boolean>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    count: MutableIntState
) {
    val modifier = Modifier
        .padding(start = 12.dp, end = 8.dp)
        .size(width = 40.dp, height = 32.dp)

    // Remembered on launcher and context so the click lambda keeps its identity across
    // recompositions. searchFilter is read inside the lambda, when it is clicked, so each launch
    // sends the filter's value at that moment rather than at the time it was remembered.
    val onFilterClick: () -> Unit = remember(launcher, context) {
        {
            val intent = Intent(context, SearchFilterActivity::class.java).apply {
                putExtra("SEARCH_FILTER_KEY", searchFilter)
            }
            launcher.launch(intent)
        }
    }

    // The enabled flag is handed to noRippleClick together with the handler on every
    // recomposition, so a change to enableFilter reaches the click modifier.
    Box(
        modifier = modifier
            .noRippleClick(enableFilter.value, onFilterClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // Alpha 0.3 marks filtering as off. The icon sits at the bottom centre of the 40x32 dp
        // box, while the box aligns other children to the top-left, so the 20 dp badge overlaps
        // the icon's upper corner.
        Icon(
            painter = painterResource(id = R.drawable.filters),
            contentDescription = "filters",
            modifier = Modifier
                .alpha(if (enableFilter.value) 1f else 0.3f)
                .align(Alignment.BottomCenter),
            tint = MaterialTheme.colorScheme.onSurface
        )
        // This is a side effect in the composable body. It runs on every composition in which
        // filtering is off, not just once when the flag changes.
        if(!enableFilter.value){
            searchFilter.clearFilter()
        }
        // The badge appears only for counts of 1 or more. For example, a count of 3 draws a red 20
        // dp circle with "3", while 0 or a negative count shows the icon alone.
        if (count.intValue > 0) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(color = liveRed01Color, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = count.intValue.toString(),
                    color = whiteColor,
                    style = smallLabel1Typography.copy(lineHeight = 0.sp),
                )
            }
        }
    }
}
