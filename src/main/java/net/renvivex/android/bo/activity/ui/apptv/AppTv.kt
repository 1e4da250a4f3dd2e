/*
 * Shows the TV screen's video sections from SectionViewModel: it collects the sections flow with
 * lifecycle awareness, shows a centered spinner while the value is null, and hands a non-empty
 * list to MainContentUi, which renders each section through VodSectionsDetailsUi.
 */
package net.renvivex.android.bo.activity.ui.apptv

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.ui.apptv.sections.VodSectionsDetailsUi
import net.renvivex.android.bo.activity.ui.landingpage.MainContentUi
import net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel

@Composable
fun AppTvUi(
    isNight: State<Boolean>,
    sectionViewModel: SectionViewModel,
    scrollingIndex: MutableIntState
) {
    val context = LocalContext.current

    val videoSections = sectionViewModel.videoSections.collectAsStateWithLifecycle().value
    // This is called on every composition of this function, after the current value has been read.
    sectionViewModel.getVideoSections()

    // A null value means the sections are not loaded yet; an empty list matches neither branch and
    // draws nothing.
    if (videoSections == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.onSurface)
        }
    } else if (videoSections.isNotEmpty()) {
        MainContentUi(isNight, videoSections, scrollingIndex, sectionViewModel,
            { section, _, componentViewModel, pagerState, _ -> VodSectionsDetailsUi(isNight, section, componentViewModel, pagerState) },
            true
        )
    }

}
