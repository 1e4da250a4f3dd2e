/*
 * Hosts the read-mode screen for one article. The launcher puts an article uuid and an optional
 * color code into the intent, and onCreate reads them back, loads the article through the
 * ArticleViewModel and shows ReadModeUi once data arrives. The dark-mode flag comes from the
 * injected event bus, seeded by the AppViewModel, and drives both the theme and the status bar
 * color.
 */
package net.renvivex.android.bo.activity.ui.article.readmode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.ChangeStatusBarColor
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus

@AndroidEntryPoint
class ReadModeActivity : Hilt_ReadModeActivity() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus

    private val articleViewModel: ArticleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string rather than null, so the load below still runs.
        val uuid = intent.extras?.getString("article_uuid") ?: ""
        val color = intent.extras?.getString("EXTRA_COLOR_CODE")

        setContent {
            // Stays null until the first emission, and nothing is drawn inside the theme until
            // then.
            var article by remember {
                mutableStateOf<Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>?>(
                    null
                )
            }
            val appViewModel = hiltViewModel<AppViewModel>()
            // Starts from the AppViewModel's stored value, then follows whatever the bus emits,
            // and collects only while the lifecycle is at least started.
            val isDark: Boolean by eventBus.receiveType()
                .collectAsStateWithLifecycle(initialValue = appViewModel.isDark())

            // Keyed on Unit, so the load starts once when this content enters composition;
            // collectLatest lets each newer result replace the one shown.
            LaunchedEffect(Unit) {
                articleViewModel.loadArticleMultiMapById(this@ReadModeActivity, uuid).collectLatest { result ->
                    article = result
                }
            }
            AATheme(isDark) {
                ChangeStatusBarColor(MaterialTheme.colorScheme.secondary, isDark)
                ProvideAnalyticsTracker(analyticsTracker) {
                    ProvideAnalyticsTracker(analyticsTracker) {
                        article?.let { ReadModeUi(it, isDark, articleViewModel, color) }
                    }
                }
            }
        }
    }
}

/**
 * The extra keys here must match those read in onCreate; a null color is stored as is and reaches
 * ReadModeUi as null.
 */
fun openReadModeActivity(context: Context, uuid: String, color: String?) {
    val intent = Intent(context, ReadModeActivity::class.java).apply {
        putExtra("article_uuid", uuid)
        putExtra("EXTRA_COLOR_CODE", color)
    }
    context.startActivity(intent)
}
