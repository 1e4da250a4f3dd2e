/*
 * Shows the header preference screen and reacts to its switches: the theme switches set the app's
 * night mode, the breaking switch subscribes to or leaves an FCM topic, and the analytics and
 * CleverTap switches turn collection or opt-out on and off. The change listener is registered in
 * onResume and removed in onPause, so only changes made while the fragment is resumed are acted
 * on. onResume also pushes a settings screen-view event when the Google Analytics switch is on. In
 * several branches, and only while that switch is on, the current theme, breaking and CleverTap
 * states are sent together through AnalyticsUtils.setUserProperty.
 */
package net.renvivex.android.bo.activity.ui.settings

import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.ui.commons.util.AnalyticsUtils
import timber.log.Timber

class SettingsHeaderFragment : PreferenceFragmentCompat() {
    /**
     * These are keys the listener matches against the changed key, alongside the literal keys
     * system_theme, theme and breaking.
     */
    private val prefKeyGoogleAnalytics = "google_analytics"
    private val prefKeyBitmovinAnalytics = "bitmovin_analytics"
    private val prefKeyClevertap = "clevertap"
    /**
     * This is appended after the language segment to build the screen-view path; for example, an
     * app_lang of "en" gives "/en/settings/".
     */
    private val settingsPostfix = "/settings/"
    /**
     * These values are passed to setUserProperty for the breaking and CleverTap switches, mapped
     * from each switch's boolean.
     */
    private val stateOn = "on"
    private val stateOff = "off"
    /**
     * These theme values are passed to setUserProperty as its second argument; dark corresponds to
     * a checked theme switch.
     */
    private val themeLight = "light"
    private val themeDark = "dark"

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Inflates the header preference hierarchy, starting at rootKey when one is given.
        setPreferencesFromResource(R.xml.header_preferences, rootKey)
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered here and unregistered in onPause, so it runs only while the
        // fragment is resumed. The !! throws if the manager has no SharedPreferences.
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(listener)

        // The value is read with a false default, so a never-set analytics switch counts as off.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val googleAnalyticsEnabled: Boolean =
            sharedPreferences.getBoolean(prefKeyGoogleAnalytics, false)
        // Both conditions must hold; isVisible keeps the event from firing while the fragment is
        // hidden or its view is not attached.
        if (googleAnalyticsEnabled and isVisible) {
            // Passes the language, a path built from it plus settingsPostfix, a block of empty
            // strings and nulls, false, and a fixed platform label; what each slot means is
            // defined by AnalyticsUtils.
            AnalyticsUtils.pushScreenViewEvent(
                requireContext(),
                requireContext().resources.getString(R.string.app_lang),
                "/${resources.getString(R.string.app_lang)}${settingsPostfix}",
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
                "android mobile app"
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. The same listener instance must be passed, and
        // holding it in a property ensures that.
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(listener)
    }


    /**
     * Dispatches on the changed key, and keys matched by no branch are ignored. Each branch looks
     * up its SwitchPreferenceCompat with !!, so a key missing from the loaded XML throws here. The
     * Google Analytics flag is read once up front and gates every setUserProperty call.
     */
    val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs: SharedPreferences, key: String? ->
            val googleAnalyticsEnabled: Boolean =
                prefs.getBoolean(prefKeyGoogleAnalytics, false)

            // Night mode follows a two-switch rule. If system_theme is checked, the app follows
            // the system; otherwise a checked theme switch means dark and an unchecked one means
            // light. For example, system_theme off and theme on gives MODE_NIGHT_YES.
            if (key == "system_theme") {
                val pref: SwitchPreferenceCompat? = findPreference(key)
                if (pref!!.isChecked) {
                    // No user property is sent on this path, only when switching to an explicit
                    // light or dark mode.
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    )
                } else {
                    val prefTheme: SwitchPreferenceCompat? = findPreference("theme")
                    if (prefTheme!!.isChecked) {
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_YES
                        )

                        // Reports dark together with the current breaking and CleverTap states,
                        // each read with a false default and mapped to on or off.
                        if (googleAnalyticsEnabled) {
                            val breakingState =
                                if (prefs.getBoolean("breaking",
                                                     false)
                                ) stateOn
                                else stateOff

                            val cleverTapState =
                                if (prefs.getBoolean(prefKeyClevertap,
                                                     false)
                                ) stateOn
                                else stateOff

                            AnalyticsUtils.setUserProperty(requireContext(),
                                                           themeDark,
                                                           breakingState,
                                                           cleverTapState)
                        }
                    } else {
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_NO
                        )

                        // This is the same report as in the dark branch, but with themeLight.
                        if (googleAnalyticsEnabled) {
                            val breakingState =
                                if (prefs.getBoolean("breaking",
                                                     false)
                                ) stateOn
                                else stateOff

                            val cleverTapState =
                                if (prefs.getBoolean(prefKeyClevertap,
                                                     false)
                                ) stateOn
                                else stateOff

                            AnalyticsUtils.setUserProperty(requireContext(),
                                                           themeLight,
                                                           breakingState,
                                                           cleverTapState)
                        }
                    }
                }
            } else if (key == "theme") {
                // The theme switch takes effect only while system_theme is off. With system_theme
                // on, the new theme value is stored but the night mode stays on follow-system.
                val prefSystemTheme: SwitchPreferenceCompat? = findPreference("system_theme")
                if (!prefSystemTheme!!.isChecked) {
                    val pref: SwitchPreferenceCompat? = findPreference(key)
                    // Mirrors the explicit-theme half of the system_theme branch: checked gives
                    // dark and unchecked gives light, each reported when analytics is on.
                    if (pref!!.isChecked) {
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_YES
                        )

                        if (googleAnalyticsEnabled) {
                            val breakingState =
                                if (prefs.getBoolean("breaking",
                                                     false)
                                ) stateOn
                                else stateOff

                            val cleverTapState =
                                if (prefs.getBoolean(prefKeyClevertap,
                                                     false)
                                ) stateOn
                                else stateOff

                            AnalyticsUtils.setUserProperty(requireContext(),
                                                           themeDark,
                                                           breakingState,
                                                           cleverTapState)
                        }
                    } else {
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_NO
                        )

                        if (googleAnalyticsEnabled) {
                            val breakingState =
                                if (prefs.getBoolean("breaking",
                                                     false)
                                ) stateOn
                                else stateOff

                            val cleverTapState =
                                if (prefs.getBoolean(prefKeyClevertap,
                                                     false)
                                ) stateOn
                                else stateOff

                            AnalyticsUtils.setUserProperty(requireContext(),
                                                           themeLight,
                                                           breakingState,
                                                           cleverTapState)
                        }
                    }
                }
            } else if (key == "breaking") {
                val pref: SwitchPreferenceCompat? = findPreference(key)
                if (pref!!.isChecked) {
                    // Subscribing is asynchronous, and the completion callback only logs the
                    // outcome through Timber, so the switch stays checked whether or not the
                    // subscription succeeds.
                    FirebaseMessaging.getInstance()
                        .subscribeToTopic("breakingandroid")
                        .addOnCompleteListener { task: Task<Void?> ->
                            val msg =
                                if (!task.isSuccessful) "fcm subscription failed" else
                                    "fcm subscribed"
                            Timber.d("fcm subscription status: %s", msg)
                        }

                    // The breaking state is passed as the literal stateOn because this branch runs
                    // only when the switch is checked. The reported theme comes from the theme
                    // switch alone, whatever system_theme holds.
                    if (googleAnalyticsEnabled) {
                        val theme = if (
                            prefs.getBoolean("theme",
                                             false)
                        ) themeDark
                        else themeLight

                        val cleverTapState =
                            if (prefs.getBoolean(prefKeyClevertap,
                                                 false)
                            ) stateOn
                            else stateOff

                        AnalyticsUtils.setUserProperty(requireContext(),
                                                       theme,
                                                       stateOn,
                                                       cleverTapState)
                    }
                } else {
                    // No completion listener is attached when unsubscribing, so its result is not
                    // observed.
                    FirebaseMessaging.getInstance()
                        .unsubscribeFromTopic("breakingandroid")

                    // Mirrors the subscribe branch, with stateOff for breaking.
                    if (googleAnalyticsEnabled) {
                        val theme =
                            if (prefs.getBoolean("theme",
                                                 false)
                            ) themeDark
                            else themeLight

                        val cleverTapState =
                            if (prefs.getBoolean(prefKeyClevertap,
                                                 false)
                            ) stateOn
                            else stateOff

                        AnalyticsUtils.setUserProperty(requireContext(),
                                                       theme,
                                                       stateOff,
                                                       cleverTapState)
                    }
                }
            } else if (key == prefKeyGoogleAnalytics) {
                // Sets Firebase Analytics collection to match the switch, using the application
                // context. Later changes see the new value, since googleAnalyticsEnabled is
                // re-read from prefs on every call.
                val pref: SwitchPreferenceCompat? = findPreference(key)
                if (pref!!.isChecked) {
                    FirebaseAnalytics.getInstance(MainApplication.applicationContext)
                        .setAnalyticsCollectionEnabled(true)
                } else {
                    FirebaseAnalytics.getInstance(MainApplication.applicationContext)
                        .setAnalyticsCollectionEnabled(false)
                }
            } else if (key == prefKeyBitmovinAnalytics) {
                val pref: SwitchPreferenceCompat? = findPreference(key)
                pref!!.isChecked
            } else if (key == prefKeyClevertap) {
                // getDefaultInstance can return null, so the opt-out calls below use ?. and are
                // skipped in that case.
                val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(
                    MainApplication.applicationContext
                )
                val pref: SwitchPreferenceCompat? = findPreference(key)
                if (pref!!.isChecked) {
                    cleverTapDefaultInstance?.setOptOut(false)
                    // NotificationManager.IMPORTANCE_MAX belongs to API 24, so the channel is
                    // created only from Android N upward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Passes a fixed channel id, the two string resources as name and
                        // description, maximum importance and a final true flag.
                        CleverTapAPI.createNotificationChannel(
                            MainApplication.applicationContext,
                            "33",
                            requireContext().resources.getString(R.string.personalized_notifications),
                            requireContext().resources.getString(R.string.pref_personalized_notifications),
                            NotificationManager.IMPORTANCE_MAX,
                            true
                        )
                    }

                    // Reports CleverTap as on, with the theme taken from the theme switch and the
                    // breaking state read from prefs.
                    if (googleAnalyticsEnabled) {
                        val theme = if (prefs.getBoolean("theme",
                                                         false)
                        ) themeDark
                        else themeLight

                        val breakingAndroidTopic =
                            if (prefs.getBoolean("breaking",
                                                 false)
                            ) stateOn
                            else stateOff

                        AnalyticsUtils.setUserProperty(requireContext(),
                                                       theme,
                                                       breakingAndroidTopic,
                                                       stateOn)
                    }
                } else {
                    // Opts out of CleverTap; unlike the opt-in path, no channel call is made here.
                    cleverTapDefaultInstance?.setOptOut(true)

                    // Mirrors the opt-in report, with stateOff for CleverTap.
                    if (googleAnalyticsEnabled) {
                        val theme = if (
                            prefs.getBoolean("theme",
                                             false)
                        ) themeDark
                        else themeLight

                        val breakingAndroidTopic =
                            if (prefs.getBoolean("breaking",
                                                 false)
                            ) stateOn
                            else stateOff

                        AnalyticsUtils.setUserProperty(requireContext(),
                                                       theme,
                                                       breakingAndroidTopic,
                                                       stateOff)
                    }
                }
            }
        }
}
