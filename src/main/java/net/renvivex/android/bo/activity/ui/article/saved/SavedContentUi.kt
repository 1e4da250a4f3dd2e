package net.renvivex.android.bo.activity.ui.article.saved

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.TrackScreenViewStartEvent

@Composable
fun SavedContentUi(
    isNight: Boolean,
    savedContentViewmodel: SavedContentViewmodel,
    programViewModel: ProgramViewModel,
) {

    // The screen path is prefixed with the localized app_lang resource, so each app language
    // reports its own saved-articles path.
    TrackScreenViewStartEvent(
        "/${stringResource(id = R.string.app_lang)}/saved-articles",
        "", "", "", "",
        null, null, null, null, null, null,
        false,
        "android mobile app",
        title = stringResource(id = R.string.title_saved),
        domain = stringResource(id = R.string.chart_beat_domain)
    )

    // Both flags are held here and passed as the same state objects to the top-bar navigation and
    // to SavedContentDetails, so a change made in one is seen by the other. rememberSaveable keeps
    // them across configuration changes such as rotation.
    val isEdit = rememberSaveable { mutableStateOf(false) }
    val showEdit = rememberSaveable { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier
            .testTag("SavedArticlesUi")
            .fillMaxSize(),
        topBar = {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 20.dp, ambientColor = MaterialTheme.colorScheme.scrim
                    )
            ) {

                CenterAlignedTopAppBar(
                    title = { SearchBackgroundScreenTextWidget() },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        SavedContentUiNavigation(
                            showEdit,
                            isEdit
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary),
                )

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(), thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.primary,
        content = { padding ->
            Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.TopStart) {
                // The Scaffold padding keeps the list from drawing under the top bar.
                SavedContentDetails(savedContentViewmodel, programViewModel, isNight, isEdit, showEdit)
            }
        },
    )
}
