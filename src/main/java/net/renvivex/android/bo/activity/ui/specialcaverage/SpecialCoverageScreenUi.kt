/*
 * Builds a full-screen special-coverage page with a title bar and a back arrow over content driven
 * by the section view model's state flow. The state is collected with lifecycle awareness, and
 * each new value recomposes the screen and picks a branch. Idle and loading states show a shimmer
 * placeholder. Loaded data goes to SpecialCoverageDetailUi along with both view models. Empty and
 * error states draw nothing below the bar.
 */
package net.renvivex.android.bo.activity.ui.specialcaverage

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailsArrowIcon
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.HomeShimmer
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel
import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpecialCoverageScreenUi(
    sectionComponentViewModel: SectionComponentViewModel,
    liveStreamViewModel: LiveStreamViewModel,
    isNight: Boolean,
    title: String
) {
    // The back button casts this context to Activity, so the screen must be hosted where
    // LocalContext is an Activity or a tap throws ClassCastException.
    val context = LocalContext.current
    // Reading value here ties recomposition to the flow, so every emission re-runs the when block
    // below with the newest state.
    val states = sectionComponentViewModel.sectionArticlesAndImagesStates.collectAsStateWithLifecycle().value

    // Tests find this scaffold through the "SavedArticlesUi" tag, so renaming the tag affects any
    // test that looks it up.
    Scaffold(
        Modifier.testTag("SavedArticlesUi").fillMaxSize(),
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(elevation = 20.dp, ambientColor = MaterialTheme.colorScheme.scrim)
            ) {
                // The title is held to one line and ends in an ellipsis, so long titles never push
                // the bar taller.
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = title,
                            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = p2Typography,
                            fontWeight = FontWeight.W700,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }, modifier = Modifier.fillMaxWidth(), navigationIcon = {
                        IconButton(onClick = { (context as Activity).finish() }, content = ArticleDetailsArrowIcon)
                    }, colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                    )
                )
                // The divider sits inside the shadowed column, so the 20dp shadow falls below the
                // divider rather than between it and the bar.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }, containerColor = MaterialTheme.colorScheme.primary
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
            when (states) {
                // Both cases leave the padded box empty, so only the top bar and the primary
                // background show.
                UIStates.EmptyData -> {}
                is UIStates.OnError -> {}
                // IDLE and Loading share the shimmer, and isTablet() picks its tablet or phone
                // layout.
                UIStates.IDLE, UIStates.Loading -> HomeShimmer(isTablet = isTablet())

                is UIStates.OnLoadData -> {
                    // A null data value becomes an empty map, so the detail UI always gets a
                    // non-null map, even before any sections are loaded.
                    SpecialCoverageDetailUi(
                        data = states.data ?: emptyMap(),
                        isNight = isNight,
                        liveStreamViewModel = liveStreamViewModel,
                        sectionComponentViewModel = sectionComponentViewModel
                    )
                }
            }
        }
    }
}
