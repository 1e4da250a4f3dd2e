/*
 * Shows the onboarding screen and, when the user completes it, records that onboarding was shown,
 * opens MainActivity and applies the user's push-notification choices. onCreate runs first-run
 * setup, registers a permission launcher, and composes the themed UI inside an analytics tracker
 * provider, creating the notification channels along the way. StartingScreen renders OnBoardingUi
 * and starts collectors that copy the event bus's subscription flags into two mutable fields. The
 * completion callback reads those fields in handlingMessagingSubscription to subscribe to or
 * unsubscribe from the breaking topic and CleverTap, so the flags hold whatever the bus last
 * emitted before the user finished.
 */
package net.renvivex.android.bo.activity.ui.onboarding

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl
import net.renvivex.android.bo.activity.ui.commons.analytics.ProvideAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.analytics.localAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity
import net.renvivex.android.commons.gms.utils.MessagingImpl

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTrackersImpl

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Written by the breaking-subscription collector and read when onboarding completes; it stays
     * false until the bus emits, and false leads to unsubscribing.
     */
    var isBreakingNewsEnable: Boolean = false

    /**
     * Written by the CleverTap collector and read when onboarding completes; it likewise defaults
     * to false.
     */
    var isCleverTapEnable: Boolean = false

    private val breakingViewModel: BreakingViewModel by viewModels()

    private lateinit var permissionLauncher : ActivityResultLauncher<String>

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSplash()
        // Registration happens in onCreate, before the activity is started, because
        // registerForActivityResult requires that; the grant result is not stored anywhere.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()){
            isGranted-> isGranted
        }
        setContent {
            val mainViewModel = hiltViewModel<AppViewModel>()

            // The theme starts from the view model's isDark() and switches to each value the event
            // bus emits after that.
            val isDarkTheme = eventBus.receiveType().collectAsState(mainViewModel.isDark()).value


            AATheme(isDarkTheme) {

                ProvideAnalyticsTracker(analyticsTracker) {
                    val windowSizeClass = calculateWindowSizeClass(this)
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                    val tracker = localAnalyticsTracker.current
                    val context = LocalContext.current
                    // This runs in the composition body, so the three channel-creation calls
                    // repeat whenever this block recomposes.
                    MessagingImpl(tracker,context).apply {
                        createBreakingChannel()
                        createClevertapChannel()
                        createRefreshingSectionChannel()
                    }
                    StartingScreen(windowSizeClass, this)
                }
            }
        }
    }

    @Composable
    fun StartingScreen(windowSizeClass: WindowSizeClass, context: Context) {
        enableEdgeToEdge()
        val tracker = localAnalyticsTracker.current

        OnBoardingUi(
            isTablet(windowSizeClass),
            eventBus
        ) {
            // Completion callback steps: request breaking news, store false under
            // SHOW_ON_BOARDING_KEY (apply writes asynchronously), start MainActivity, apply
            // subscriptions, then finish.
            breakingViewModel.requestBreaking()
            val editor = sharedPreferences.edit()
            editor.putBoolean("SHOW_ON_BOARDING_KEY", false)
            editor.apply()
            startActivity(Intent(context, MainActivity::class.java))

            // Uses the flag values as they stand at the moment of the click, after MainActivity
            // has been started but before this activity finishes.
            handlingMessagingSubscription(tracker, context)

            finish()
        }
        // Starts the collectors that keep isBreakingNewsEnable and isCleverTapEnable up to date
        // while this screen is shown.
        HandlingMessagingSubscription()
    }

    private fun initSplash() {
        // The default is true when the key is absent, so this block runs once per preference
        // store; commit writes synchronously before analytics collection is enabled.
        if (sharedPreferences.getBoolean("first_run", true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            val editor = sharedPreferences.edit()
            editor.putBoolean("first_run", false)
            editor.commit()
            val editor1 = sharedPreferences.edit()
            editor1.putBoolean("google_analytics", true)
            editor1.commit()
            val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
            firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        }
    }

    @Composable
    fun HandlingMessagingSubscription(){
        // LaunchedEffect(Unit) keeps each collector running for as long as this composable stays
        // in the composition, and every emission overwrites its field.
        LaunchedEffect(Unit) {
            eventBus.receiveBreakingSubscribed().collectLatest { value ->
                isBreakingNewsEnable = value
            }
        }

        LaunchedEffect(Unit) {
            eventBus.receiveCleverTapSubscribed().collectLatest { value ->
                isCleverTapEnable = value
            }
        }
    }
    fun handlingMessagingSubscription(tracker: AnalyticsTrackers, context: Context){
        MessagingImpl(tracker,context).apply {
            // For example, breaking true and CleverTap false subscribes to "breakingandroid" and
            // unsubscribes from CleverTap.
            if (isBreakingNewsEnable) {
                subscribeToBreakingTopic(
                    FirebaseApp.getInstance(),
                    "breakingandroid",
                    "android mobile app",
                    "breaking"
                )
            }else{
                unSubscribeToBreakingTopic(
                    FirebaseApp.getInstance(),
                    "breakingandroid",
                    "android mobile app",
                    "breaking"
                )
            }

            if (isCleverTapEnable) {
                subscribeToCleverTap(
                    "android mobile app"
                )
            }else{
                unSubscribeToCleverTap(
                    "android mobile app"
                )
            }
            // Flavors other than AA always end up unsubscribed from both
            if(currentFlavor() != AppVariants.AA){
                // This runs after the branches above, so on a non-AA flavor with both flags true
                // the code first subscribes and then immediately unsubscribes.
                unSubscribeToBreakingTopic(
                    FirebaseApp.getInstance(),
                    "breakingandroid",
                    "android mobile app",
                    "breaking"
                )
                unSubscribeToCleverTap(
                    "android mobile app"
                )
            }

        }
    }
}
