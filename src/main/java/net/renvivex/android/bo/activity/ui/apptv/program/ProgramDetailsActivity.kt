/*
 * Hosts a Compose screen for one program, identified by intent extras: an article uuid, a layout
 * path and a section color. On first composition it asks SectionComponentViewModel to load the
 * section components for that layout path and uuid. Once that model's programAndImages state
 * becomes non-null, ProgramViewModel loads related programs for the same uuid. Network callbacks
 * push connectivity changes into the section model, the theme follows dark-mode values from the
 * event bus, and a screen-view analytics event is built from the loaded program's fields.
 */
package net.renvivex.android.bo.activity.ui.apptv.program

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.analytics.TrackScreenViewStartEvent
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel

@AndroidEntryPoint
class ProgramDetailsActivity : Hilt_ProgramDetailsActivity() {

    /**
     * Scoped to the activity, so it survives configuration changes, and the instance that fetches
     * related programs is the same one handed to the screen.
     */
    val programViewModel : ProgramViewModel by viewModels()

    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Also activity-scoped; it supplies programAndImages, receives the connectivity flag and is
     * passed to the screen.
     */
    val viewModel : SectionComponentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent extras become empty strings, so the load calls below still run, with empty
        // arguments.
        val uuid = intent.extras?.getString("article_uuid") ?: ""
        val layoutPath = intent.extras?.getString("layout_path") ?: ""
        val color = intent.extras?.getString("SECTION_COLOR") ?: ""

        setContent {
            val appViewModel = hiltViewModel<AppViewModel>()
            val programAndImages = viewModel.programAndImages.collectAsStateWithLifecycle().value
            // Until the event bus emits, the dark flag comes from AppViewModel; the collected
            // value sets both the theme and the screen's first argument.
            val isDark = eventBus.receiveType().collectAsStateWithLifecycle(appViewModel.isDark())

            // Keyed on Unit, so the section load starts once when this content enters composition
            // and is not repeated on recomposition.
            LaunchedEffect(Unit) {
                viewModel.getSectionComponentsProgramAndEpisodes(layoutPath,uuid)
            }
            RegisterNetworkCallback(
                onAvailable = {
                    viewModel.setInternet(true)
                },
                onLost = {
                    viewModel.setInternet(false)
                }
            )

            // Restarts whenever programAndImages changes. While it is null nothing is requested,
            // and each new non-null value requests the related programs again.
            LaunchedEffect(programAndImages) {
                if (programAndImages != null) {
                    programViewModel.getRelatedProgramsAndImagesByUuid(uuid)
                }
            }

            AATheme(darkTheme = isDark.value) {
                ProvideAnalyticsTracker(analyticsTracker) {
                    ProgramDetailsScreen(
                        isDark.value,
                        viewModel = viewModel,
                        programViewModel = programViewModel,
                        color = color
                    )
                    // The analytics event is composed only once a program is loaded, and its null
                    // text fields are sent as empty strings.
                    programAndImages?.let {
                        TrackScreenViewStartEvent(
                            screenName = it.program.screenName.orEmpty(),
                            section = it.program.path.orEmpty(),
                            sectionTitle = it.program.mainScreen.orEmpty(),
                            subSection = it.program.gaSubSection.orEmpty(),
                            time = "",
                            articleId = it.program.uuid,
                            articleTitle = it.program.title,
                            articlePubDate = "",
                            contentType = it.program.channel,
                            navigationType = "click",
                            source = "",
                            readMode = false,
                            customPlatform = "android mobile app",
                            // Without a short URL, the site URL is built from the program path
                            url = it.program.shortUrl.takeIf { url ->
                                !url.isNullOrBlank()
                            }
                                ?: ("https://www.news-site.example" + it.program.path),
                            title = it.program.title,
                            domain = "",
                        )
                    }
                }
            }
        }
    }
}
