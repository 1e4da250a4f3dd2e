package net.renvivex.android.bo.activity.ui.landingpage

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.TaskStackBuilder
import androidx.core.content.edit
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.service.sendMessageToWear
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.ChangeStatusBarColor
import net.renvivex.android.bo.activity.ui.apptv.podcast.openPodcastDetailsActivity
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.analytics.localAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.media.PlayerPool
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.RegisterNetworkCallback
import net.renvivex.android.bo.activity.ui.video.VideoDetailActivity
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity
import net.renvivex.android.commons.gms.utils.AppUpdate
import net.renvivex.android.commons.gms.utils.MessagingImpl
import net.renvivex.android.commons.gms.utils.requestAppReview

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var appUpdate: AppUpdate

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    val sectionViewModel: SectionViewModel by viewModels()
    val articleViewModel: ArticleViewModel by viewModels()
    val savedContentViewmodel: SavedContentViewmodel by viewModels()


    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, including coming back from a detail screen,
        // so the pool holds no players while this screen is shown.
        PlayerPool.releaseAllPlayers()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // onNewIntent only covers intents delivered to an existing instance, so the launching
        // intent is handled here.
        handleDeepLink(intent)
        // Remember that the user declined the in-app update
        val activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode != RESULT_OK) {
                // Any result other than RESULT_OK, whether cancelled or failed, counts as skipped.
                // Nothing here clears the flag again.
                sharedPreferences.edit {
                    putBoolean("IS_IN_UPDATE_SKIPPED", true)
                }
            }
        }
        setContent {
            val appViewModel = hiltViewModel<AppViewModel>()
            // The theme starts from the stored value and follows the event bus after that.
            val darkTheme = eventBus.receiveType()
                .collectAsState(appViewModel.isDark())
            ChangeStatusBarColor(MaterialTheme.colorScheme.primary, darkTheme.value)

            LaunchedEffect(Unit) {
                // collectLatest cancels the handling of an earlier URL if a new one arrives first.
                eventBus.receiveArticleUrlSubscribed().collectLatest { id ->
                    openArticleDetailActivity(this@MainActivity, null, id)
                }
            }
            RegisterNetworkCallback(
                onAvailable = {
                    sectionViewModel.setHasInternet(true)
                },
                onLost = {
                    sectionViewModel.setHasInternet(false)
                }
            )
            // first() takes only the list current at launch, so later saves are not sent to the
            // watch from here. Gson writes a list as a JSON array, for example ["a","b"].
            LaunchedEffect(Unit) {
                withContext(Dispatchers.IO) {
                    val myGson = Gson()
                    // Convert the saved article uuids to a JSON string
                    val uuidsContent =
                        myGson.toJson(savedContentViewmodel.getArticlesUuids().first())
                    sendMessageToWear(uuidsContent, this@MainActivity)
                }
            }
            AATheme(
                darkTheme = darkTheme.value,
                dynamicColor = true
            ) {
                ProvideAnalyticsTracker(analyticsTracker) {
                    StartScreen(
                        darkTheme,
                        appViewModel,
                        sectionViewModel
                    )
                    CheckAppUpdate(activityResultLauncher)
                    requestAppReview(this,sharedPreferences)
                    HandlingMessagingSubscription()
                }
            }
        }
    }


    @Composable
    fun StartScreen(
        darkTheme: State<Boolean>,
        appViewModel: AppViewModel,
        sectionViewModel: SectionViewModel,
    ) {
        val breakingViewModel = hiltViewModel<BreakingViewModel>()

        HomeUi(
            sectionViewModel,
            breakingViewModel,
            savedContentViewmodel,
            darkTheme
        )
    }
    @Composable
    fun CheckAppUpdate(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        appUpdate.CheckAppUpdate(R.string.update_msg, activityResultLauncher)
    }

    @Composable
    fun HandlingMessagingSubscription() {
        // A new instance is made on each recomposition. Only the one from the first composition is
        // used, because the Unit-keyed effects below never restart.
        val messaging = MessagingImpl(trackers = localAnalyticsTracker.current, context = LocalContext.current)

        LaunchedEffect(Unit) {
            eventBus.receiveBreakingSubscribed().collectLatest { subscribed ->
                if (subscribed) {
                    // Subscribe and unsubscribe must pass the same topic and labels so that they
                    // act on the same subscription.
                    messaging.subscribeToBreakingTopic(
                        firebaseApp = FirebaseApp.getInstance(),
                        topicName = "breakingandroid",
                        customPlatform = "android mobile app",
                        sharedPrefKey = "breaking"
                    )
                } else {
                    messaging.unSubscribeToBreakingTopic(
                        firebaseApp = FirebaseApp.getInstance(),
                        topicName = "breakingandroid",
                        customPlatform = "android mobile app",
                        sharedPrefKey = "breaking"
                    )
                }
            }
        }
        LaunchedEffect(Unit) {
            eventBus.receiveCleverTapSubscribed().collectLatest { subscribed ->
                if (subscribed) {
                    messaging.subscribeToCleverTap("android mobile app")
                } else {
                    messaging.unSubscribeToCleverTap("android mobile app")
                }
            }
        }
    }
    private fun handleDeepLink(intent:Intent){
        // The URI in the intent data takes priority over the ARTICLE_URL extra.
        val deepLinkUri: String? = intent.data?.toString() ?: intent.extras?.getString("ARTICLE_URL")
        // This is null when the intent has no extras. Only an explicit true enters the
        // ongoing-media branch.
        val isOngoing = intent.extras?.getBoolean("IS_ONGOING")
        val currentMediaId = sharedPreferences.getString("EXTRA_CURRENT_MEDIA_ID", null)
        val programUuids = sharedPreferences.getString("EXTRA_PROGRAM_UUID", null)
        val isLiveStream = sharedPreferences.getBoolean("EXTRA_IS_LIVE_STREAM", false)
        val isArticle = sharedPreferences.getBoolean("EXTRA_IS_ARTICLE", false)
        val isEpisode = sharedPreferences.getBoolean("EXTRA_IS_EPISODE", false)
        val isVideo = sharedPreferences.getBoolean("EXTRA_IS_VIDEO", false)
        // This does not return early. A deep link and the ongoing media below can both open
        // screens.
        deepLinkUri?.let { openArticleDetailActivity(this,null, it) }
        if (isOngoing == true){
            programUuids?.let {

                openPodcastDetailsActivity(
                    this,
                    it
                )
            }
            // Without a stored media id, none of the media branches run. The live-stream, article
            // and video flags are checked independently, so more than one branch can start a
            // screen.
            currentMediaId?.let { it ->
                if (isLiveStream){
                    if (isInPictureInPictureMode){
                        // In picture-in-picture mode, a task stack is built with the app's launch
                        // intent first. Back from the detail screen then returns to the main
                        // screen, and this activity finishes afterwards.
                        val stackBuilder = TaskStackBuilder.create(this)
                        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                        launchIntent?.let { stackBuilder.addNextIntent(it) }
                        Intent(this, VideoDetailActivity::class.java).apply {
                            putExtra("EXTRA_CURRENT_MEDIA_ID", it)
                            putExtra("STREAM_TYPE", "LiveStream")
                            // Brings an existing VideoDetailActivity in the task to the front
                            // instead of stacking a second one.
                            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        }.run{
                            stackBuilder.addNextIntent(this)
                            stackBuilder.startActivities()
                            finish()
                        }
                    }else {
                        Intent(this, VideoDetailActivity::class.java).apply {
                            putExtra("EXTRA_CURRENT_MEDIA_ID", it)
                            putExtra("STREAM_TYPE", "LiveStream")
                            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        }.run {
                            startActivity(this)
                        }
                    }
                }
                if (isArticle){
                    if (isInPictureInPictureMode) {
                        val stackBuilder = TaskStackBuilder.create(this)
                        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                        launchIntent?.let { stackBuilder.addNextIntent(it) }
                        //This will preserve the back history
                        Intent(
                            this,
                            ArticleDetailActivity::class.java
                        ).apply {
                            putExtra("article_uuid", it)
                            putExtra("IS_ONGOING", true)
                        }.run {
                            stackBuilder.addNextIntent(this)
                            stackBuilder.startActivities()
                            // Unlike the video branches, this removes the whole task and not just
                            // this activity.
                            finishAndRemoveTask()
                        }
                    }else {
                        openArticleDetailActivity(this,currentMediaId,
                            null,false,true
                        )
                    }
                }
                if (isVideo){
                    if (isInPictureInPictureMode) {
                        val stackBuilder = TaskStackBuilder.create(this)
                        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                        launchIntent?.let { stackBuilder.addNextIntent(it) }
                        //This will preserve the back history
                        Intent(
                            this,
                            VideoDetailActivity::class.java
                        ).apply {
                            // The media id goes under "article_uuid" here, while the live-stream
                            // branch uses "EXTRA_CURRENT_MEDIA_ID".
                            putExtra("article_uuid", it)
                            putExtra("EXTRA_IS_EPISODE", isEpisode)
                            putExtra("STREAM_TYPE", "VideoStream")
                            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        }.run {
                            stackBuilder.addNextIntent(this)
                            stackBuilder.startActivities()
                            finish()
                        }
                    }else {
                        openVideoDetailActivity(
                            this,
                            currentMediaId,
                            null, false, isEpisode
                        )
                    }
                }

            }

        }
    }

}
