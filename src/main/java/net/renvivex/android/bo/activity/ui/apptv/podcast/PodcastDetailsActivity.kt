/*
 * Shows details for one podcast program chosen by a uuid passed as an intent extra. onCreate reads
 * the uuid, asks the program view model to load it, and renders content only once programAndImages
 * is non-null. The theme's dark mode follows event bus updates. openPodcastDetailsActivity builds
 * the launching intent with the uuid and a section color.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus

@AndroidEntryPoint
class PodcastDetailsActivity : Hilt_PodcastDetailsActivity() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Each delegate creates its view model on first access, from its own store, factory and extras
     * holder, not when the activity is constructed.
     */
    val programViewModel by ViewModelLazy(ProgramViewModel::class, PodcastDetailsViewModelStore1(this), PodcastDetailsViewModelProviderFactory1(this), PodcastDetailsCreationExtras1(null, this))
    val episodeViewModel by ViewModelLazy(EpisodeViewModel::class, PodcastDetailsViewModelStore2(this), PodcastDetailsViewModelProviderFactory2(this), PodcastDetailsCreationExtras2(null, this))
    val podcastViewModel by ViewModelLazy(PodcastViewModel::class, PodcastDetailsViewModelStore3(this), PodcastDetailsViewModelProviderFactory3(this), PodcastDetailsCreationExtras3(null, this))
    val savedContentViewmodel by ViewModelLazy(SavedContentViewmodel::class, PodcastDetailsViewModelStore4(this), PodcastDetailsViewModelProviderFactory4(this), PodcastDetailsCreationExtras4(null, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields an empty uuid, which is still passed to getProgramByUUid.
        val uuid = intent.extras?.getString("article_uuid") ?: ""
        setContent {
            val appViewModel = hiltViewModel<AppViewModel>()
            // Starts from the app view model's current dark setting, then switches whenever the
            // event bus emits a new value.
            val isDark = eventBus.receiveType().collectAsState(initial = appViewModel.isDark())
            val programAndImages = programViewModel.programAndImages.collectAsStateWithLifecycle().value
            // Keyed on uuid, so the load runs when this effect enters composition, not on every
            // recomposition.
            LaunchedEffect(uuid) { programViewModel.getProgramByUUid(uuid) }
            AATheme(isDark.value) {
                // Nothing is drawn inside the theme until programAndImages is non-null.
                programAndImages?.let { PodcastDetailsOnCreateContent(this, it, isDark)() }
            }
        }
    }
}


/**
 * color defaults to empty and is stored under SECTION_COLOR. The uuid goes under article_uuid, the
 * key onCreate reads back.
 */
fun openPodcastDetailsActivity(context: Context, uuid: String, color: String = "") {
    val intent = Intent(context, PodcastDetailsActivity::class.java)
    intent.putExtra(
        "article_uuid", uuid
    )
    intent.putExtra(
        "SECTION_COLOR", color
    )
    context.startActivity(intent)
}
