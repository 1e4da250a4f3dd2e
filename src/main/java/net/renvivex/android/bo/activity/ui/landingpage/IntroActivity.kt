/*
 * Startup screen that decides where the app opens and forwards any article link it was given.
 * onCreate reads flags from SharedPreferences, starts the breaking-news and section requests, then
 * sets Compose content that records a screen view. That content then either draws the launcher
 * icon itself (before Android S) or holds the system splash screen, and in both cases calls
 * openNextActivity, which starts onboarding or MainActivity and finishes this activity. The class
 * is also registered as a CleverTap push listener: a clicked notification carrying a deep link
 * opens ArticleDetailActivity above MainActivity.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.TaskStackBuilder
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.newsBlue01Color
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.analytics.TrackScreenViewStartEvent
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.onboarding.OnBoardingActivity

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity(), Player.Listener, CTPushNotificationListener {

  @Inject
  lateinit var analyticsTracker: AnalyticsTrackersImpl
  @Inject
  lateinit var eventBus: EventBus
  @Inject
  lateinit var sharedPreferences : SharedPreferences

  /**
   * Loaded in onCreate before setContent reads it. It defaults to true when the key was never
   * written, so a fresh install goes to onboarding; nothing in this class writes that key.
   */
  private var showOnBoarding = false

  private val sectionViewModel: SectionViewModel by viewModels()
  private val breakingViewModel: BreakingViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    // installSplashScreen runs before super.onCreate, as the AndroidX splash screen library
    // requires; its handle is kept for the Android S and later branch.
    enableEdgeToEdge()
    // Handle the splashscreen transition.
    val splashScreen = installSplashScreen()
    super.onCreate(savedInstanceState)
    WindowCompat.setDecorFitsSystemWindows(window, false)

    val defaultInstance = CleverTapAPI.getDefaultInstance(applicationContext)
    // When getDefaultInstance returns null, no listener is registered and notification clicks
    // never reach onNotificationClickedPayloadReceived.
    defaultInstance?.setCTPushNotificationListener(this@IntroActivity)

    // Keep track of whether if it's the first run.
    val firstRun = sharedPreferences.getBoolean(
      KEY_FIRST_RUN,
      true
    )

    showOnBoarding = sharedPreferences.getBoolean(
      "SHOW_ON_BOARDING_KEY",
      true
    )
    // Runs once per install: KEY_FIRST_RUN defaults to true, then is written false with commit,
    // which writes synchronously. This also stores the analytics opt-in and enables Firebase
    // collection.
    if (firstRun) {
      // Initialize dark mode.
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
      // Update the flag.
      sharedPreferences.edit().putBoolean(KEY_FIRST_RUN, false).commit()
      // We are opting into the tracking by default.
      sharedPreferences.edit().putBoolean("google_analytics", true).commit()
      FirebaseAnalytics.getInstance(applicationContext).setAnalyticsCollectionEnabled(true)
    }

    // Request breaking earlier on.
    breakingViewModel.requestBreaking()

    // Refresh the categories.
    sectionViewModel.getSections()
    setContent {
      val resources = LocalContext.current.resources
      // The theme starts from AppViewModel.isDark() and follows whatever the event bus emits after
      // that.
      AATheme(
        darkTheme =
          eventBus.receiveType()
            .collectAsStateWithLifecycle(
              initialValue =
                hiltViewModel<AppViewModel>().isDark(),
            )
            .value,
      ) {
        ProvideAnalyticsTracker(
          analyticsTracker,
        ) {
          // The screen name is built from the app_lang string resource; if it resolved to "en",
          // the name would be "/en/intro_video".
          TrackScreenViewStartEvent(
            screenName =
              "/" +
                this@IntroActivity
                  .getString(R.string.app_lang) +
                "/intro_video",
            "",
            "",
            "",
            "",
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            "android mobile app",
          )
          // Below Android S the activity draws its own splash. If the launcher mipmap is not an
          // AdaptiveIconDrawable, the safe cast yields null and only the blue background is shown.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Adaptive icon drawable for versions < S.
            val adaptiveIcon =
              ResourcesCompat.getDrawable(resources, R.mipmap.ic_launcher, theme)
                .let { it as? AdaptiveIconDrawable }
            Box(
              modifier = Modifier.fillMaxSize().background(color = newsBlue01Color),
              contentAlignment = Alignment.Center,
            ) {
              adaptiveIcon?.apply {
                Image(
                  modifier = Modifier.size(150.dp),
                  bitmap = toBitmap().asImageBitmap(),
                  contentScale = ContentScale.Crop,
                  contentDescription = "",
                )
              }
            }
            // Keyed on Unit, so it starts once when it enters composition. It waits 1000 ms before
            // opening MainActivity, while onboarding opens at once.
            LaunchedEffect(Unit) {
              if (!showOnBoarding) {
                delay(timeMillis = 1000)
              }
              openNextActivity()
            }
          } else {
            // Returning true keeps the system splash visible until this activity finishes, so the
            // user never sees this activity's own content.
            splashScreen.setKeepOnScreenCondition { true }
            openNextActivity()
          }
        }
      }
    }
  }

  fun openNextActivity() {
    if (showOnBoarding) {
      startActivity(
        Intent(
          this,
          OnBoardingActivity::class.java,
        ),
      )
    } else {
      val bundle: Bundle? = intent.extras
      // Only a String extra under ARTICLE_URL is forwarded. Without one, MainActivity starts with
      // no extras.
      val articleUrl = bundle?.getString("ARTICLE_URL")
      val mainIntent =
        if (articleUrl != null) {
          Intent(this, MainActivity::class.java).apply {
            putExtra("ARTICLE_URL", articleUrl)
          }
        } else {
          Intent(this, MainActivity::class.java)
        }
      startActivity(mainIntent)
    }
    // Finishing removes the intro from the back stack, so pressing back from the next screen does
    // not return here.
    finish()
  }

  override fun onNotificationClickedPayloadReceived(payload: HashMap<String?, Any?>?) {
    // A missing wzrk_dl key yields "", which is blank, so no activity is started.
    val value = payload?.getOrDefault("wzrk_dl", "")
    if (value.toString().isBlank().not()) {
      // Create the intent for the target activity
      val intent = Intent(this, ArticleDetailActivity::class.java)
      // Prefers the payload's articleUrl entry and falls back to the deep-link value itself.
      intent.putExtra("ARTICLE_URL", payload?.getOrDefault("articleUrl", value).toString())

      // Create the intent for the back stack (MainActivity in this case)
      val mainIntent = Intent(this, MainActivity::class.java)

      // Create a TaskStackBuilder for the back stack
      val stackBuilder = TaskStackBuilder.create(this)
      // MainActivity is added first so that pressing back from the article detail lands on it
      // instead of closing the app.
      stackBuilder.addNextIntent(mainIntent) // Add the main activity
      stackBuilder.addNextIntentWithParentStack(intent) // Add the target activity
      stackBuilder.startActivities() // Start the entire stack
    }
  }

  private companion object {
    private const val KEY_FIRST_RUN = "first_run"
  }
}
