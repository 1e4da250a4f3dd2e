/*
 * Opens one article, either as a detail screen or as a timeline, from intent extras or from a
 * link's data URI. onCreate reads the extras, and its Compose content feeds connectivity into
 * articleViewModel. An effect keyed on that connectivity calls callApi, which loads the article by
 * URL and/or uuid and writes the resolved path and uuid into two remembered states. Effects keyed
 * on those states then load section position, tags, locations, related and editors' choice
 * articles. Back navigation stops the player and may start MainActivity first, and onPause pauses
 * the player unless AaApp.articleDetailsInBg is set.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.renvivex.android.bo.activity.AaApp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.article.timeline.ArticleTimeLineUi
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.analytics.TrackScreenViewStartEvent
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity

@AndroidEntryPoint
class ArticleDetailActivity : Hilt_ArticleDetailActivity() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var eventBus: EventBus

    internal val articleViewModel: ArticleViewModel by viewModels()
    internal val savedContentViewmodel: SavedContentViewmodel by viewModels()
    internal val playerViewModel: PlayerViewModel by viewModels()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With no ARTICLE_URL extra the data URI is string-templated, so a missing URI becomes the
        // literal text "null", which callApi later skips.
        val articleURL = intent.extras?.getString("ARTICLE_URL") ?: "${intent.data}"
        // Rather than reloading this screen in place, it launches the activity again through
        // openArticleDetailActivity, so timeline and ongoing flags fall back to false.
        openArticleDetailActivity(this, intent.extras?.getString("article_uuid"), articleURL)
    }

    override fun onPause() {
        // Playback keeps running when the app flag says article details may continue in the
        // background.
        if (!AaApp.articleDetailsInBg) {
            playerViewModel.player?.pause()
        }
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val uuid = intent.extras?.getString("article_uuid")
        val articleURL = intent.extras?.getString("ARTICLE_URL") ?: "${intent.data}"
        // getBoolean without a default already yields false for a missing key, so the elvis only
        // covers absent extras.
        val isTimeLine = intent.extras?.getBoolean("EXTRA_IS_TIME_LINE") ?: false
        val isOngoing = intent.extras?.getBoolean("IS_ONGOING", false) ?: false
        val isNotificationOngoing =
            intent.extras?.getBoolean("IS_NOTIFICATION_ONGOING", false) ?: false




        setContent {
            val appViewModel = hiltViewModel<AppViewModel>()

            val isDark = eventBus.receiveType().collectAsStateWithLifecycle(
                initialValue = appViewModel.isDark()
            )

            // articlePath and articleUuid stay empty until callApi's callbacks fill them, and the
            // effects below treat blank as not yet known.
            val articlePath = remember { mutableStateOf("") }
            val articleUuid = remember { mutableStateOf("") }

            RegisterNetworkCallback(
                onAvailable = { articleViewModel.setInternet(true) },
                onLost = { articleViewModel.setInternet(false) }
            )

            // The section-position load waits for a path, and prefers the uuid from the extras
            // over the one resolved from the URL.
            LaunchedEffect(articlePath.value) {
                if (articlePath.value.isNotBlank()) {
                    articleViewModel.getArticlesBySectionPositionStore(
                        uuid = uuid ?: articleUuid.value,
                        path = articlePath.value
                    )
                }
            }


            // For a URL-only launch this is where tags, locations, related and editors' choice get
            // loaded; it reruns only when the resolved uuid changes.
            LaunchedEffect(articleUuid.value) {
                if (articleUuid.value.isNotBlank()) {
                    savedContentViewmodel.isContentSaved(articleUuid.value)
                    articleViewModel.getArticleTags(articleUuid.value)
                    articleViewModel.getArticleLocations(articleUuid.value)
                    articleViewModel.getRelatedArticlesStore(articleUuid.value)
                    articleViewModel.getEditorsChoiceArticlesStore(articleUuid.value)
                }
            }

            val hasInternet by articleViewModel.hasInternet.collectAsStateWithLifecycle()

            // Runs on first composition and again on every connectivity change, so regaining
            // internet refetches everything through callApi.
            LaunchedEffect(hasInternet) {
                callApi(articleUrl = articleURL, articleUuid = uuid, articlePath, articleUuid)
            }

            BackHandler {
                // A launch from a data URI or an ongoing notification starts MainActivity before
                // this screen finishes.
                if (intent.data != null || isNotificationOngoing) {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                // Items are cleared as well as paused so the player holds nothing once the screen
                // finishes.
                playerViewModel.player?.let {
                    it.pause()
                    it.clearMediaItems()

                }
                finish()
            }

            AATheme(darkTheme = isDark.value) {
                ProvideAnalyticsTracker(analyticsTracker) {

                    // The timeline's back callback only finishes, without the MainActivity check
                    // used by the detail screen.
                    if (isTimeLine) ArticleTimeLineUi(
                        articleViewModel, savedContentViewmodel,
                        isDark.value
                    ) { finish() } else {
                        ArticleDetailsScreenUi(
                            articleViewModel, savedContentViewmodel, isDark.value,
                            playerViewModel, isOngoing, onRetry = {
                                callApi(
                                    articleUrl = articleURL,
                                    articleUuid = uuid,
                                    articlePath,
                                    articleUuid
                                )
                            }) {
                            if (intent.data != null || isNotificationOngoing) {
                                startActivity(Intent(this, MainActivity::class.java))
                            }
                            finish()
                        }

                    }

                    // articleAndRelations is a map whose first key supplies the article and its
                    // relations for the screen-view event.
                    val data =
                        articleViewModel.articleAndRelations.collectAsStateWithLifecycle().value

                    // No event is tracked while data is null or empty; section falls back from
                    // gaSection to the main section path, then to "".
                    data?.keys?.firstOrNull()?.apply {
                        TrackScreenViewStartEvent(
                            screenName = article.screenName,
                            section = article.gaSection.ifBlank { mainSection?.path ?: "" },
                            sectionTitle = mainSection?.title ?: "",
                            subSection = article.gaSubSection,
                            articlePubDate = article.publishedDate,
                            articleId = article.uuid,
                            title = article.title,
                            time = article.publishedDate,
                            contentType = article.type,
                            navigationType = "click",
                            readMode = false,
                            customPlatform = "android mobile app",
                            url = article.canonicalUrl ?: "",
                            articleTitle = article.title,
                            source = sources.joinToString(",") {
                                it.source.source
                            }
                        )
                    }


                }
            }
        }
    }

    /**
     * Starts every load for the screen; URL and uuid paths can both run, and results reach the
     * Compose side only by writing into the two passed states.
     */
    internal fun callApi(
        articleUrl: String?,
        articleUuid: String?,
        articlePath: MutableState<String>, activityUuid: MutableState<String>

    ) {
        val appCode = getString(R.string.app_code)
        articleUrl?.let {
            // Skips the "null" text produced when neither ARTICLE_URL nor a data URI was present.
            if (it != "null") {
                articleViewModel.getArticleDetailsByUrl(it, appCode) {
                    val firstItem = it.keys.firstOrNull()
                    activityUuid.value = firstItem?.article?.uuid ?: ""
                    // The path prefers the article's own path and falls back to its main section
                    // path, so the section-position effect can still fire.
                    articlePath.value = firstItem?.article?.path ?: firstItem?.mainSection?.path ?: ""
                }
            }
        }
        articleUuid?.let {
            savedContentViewmodel.isContentSaved(it)
            // Setting the path here triggers the section-position effect in onCreate.
            articleViewModel.getArticleByUUid(it) { path ->
                articlePath.value = path

            }
            articleViewModel.getArticleTags(it)
            articleViewModel.getArticleLocations(it)


            articleViewModel.getRelatedArticlesStore(it)
            articleViewModel.getEditorsChoiceArticlesStore(it)
        }

        // Runs even when both URL and uuid are null.
        articleViewModel.getBeforeGoArticles()
    }

}


/**
 * Builds the launch intent; it sets no IS_NOTIFICATION_ONGOING extra and no data URI, so back from
 * such a launch just finishes.
 */
fun openArticleDetailActivity(context: Context, uuid: String?, articleUrl: String? = null, isTimeline: Boolean = false, isOngoing: Boolean = false) {
    val intent = Intent(context, ArticleDetailActivity::class.java)
    intent.putExtra("article_uuid", uuid)
    intent.putExtra("EXTRA_IS_TIME_LINE", isTimeline)
    intent.putExtra("ARTICLE_URL", articleUrl)
    intent.putExtra("IS_ONGOING", isOngoing)
    context.startActivity(intent)
}
