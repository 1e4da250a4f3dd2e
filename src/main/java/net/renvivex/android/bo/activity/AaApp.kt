/*
 * Sets up Chartbeat tracking for an anonymous user at startup. It also keeps four process-wide
 * flags that record which kind of screen was paused last. The lifecycle callback sets a flag when
 * a video, article or podcast detail screen pauses, and clears the flags when any activity is
 * created, started or resumed. So a flag stays true only while nothing has returned to the
 * foreground.
 */
package net.renvivex.android.bo.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.chartbeat.androidsdk.Tracker

import dagger.hilt.android.HiltAndroidApp

import net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastDetailsActivity
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity
import net.renvivex.android.bo.activity.ui.video.VideoDetailActivity

@HiltAndroidApp
class AaApp : Hilt_AaApp() {

    override fun onCreate() {
        super.onCreate()
        Tracker.setupTracker("YOUR_CHARTBEAT_ACCOUNT_ID" , getString(R.string.chart_beat_domain), this)
        Tracker.setUserAnonymous()
        registerActivityLifecycleCallbacks(callBack)

    }

    // Tracks which kind of screen was last sent to the background
    private val callBack = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            AaApp.isVideoInBG = false
        }

        override fun onActivityStarted(activity: Activity) {
            AaApp.isVideoInBG = false
        }

        // mainInBg is kept on resume; only onActivityStopped of another screen or onActivityDestroyed clears it.
        override fun onActivityResumed(activity: Activity) {
            AaApp.articleDetailsInBg = false
            AaApp.isPodcastInBG = false
            AaApp.isVideoInBG = false
        }

        override fun onActivityPaused(activity: Activity) {
            // Each pause overwrites every flag, so only the last paused screen counts; e.g.
            // pausing an ArticleDetailActivity sets articleDetailsInBg and mainInBg to true and
            // the other two to false.
            AaApp.isVideoInBG =   activity is VideoDetailActivity
            AaApp.articleDetailsInBg = activity is ArticleDetailActivity
            AaApp.isPodcastInBG = activity is PodcastDetailsActivity
            // Reads articleDetailsInBg as assigned just above, so it must stay after that
            // assignment.
            AaApp.mainInBg = (activity is MainActivity) || AaApp.articleDetailsInBg

        }

        override fun onActivityStopped(activity: Activity) {
            // Main and article screens keep mainInBg when they stop; stopping any other screen
            // clears it.
            if (activity !is MainActivity && activity !is ArticleDetailActivity) {
                AaApp.mainInBg = false
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        // Destroying any activity, not just the last one, resets every flag.
        override fun onActivityDestroyed(activity: Activity) {
            AaApp.mainInBg = false
            AaApp.articleDetailsInBg = false
            AaApp.isPodcastInBG = false
            AaApp.isVideoInBG = false
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterActivityLifecycleCallbacks(callBack)
    }

    companion object {
        /**
         * Volatile so each flag written by the lifecycle callbacks is seen by reads on other
         * threads.
         */
        @Volatile
        var isVideoInBG = false

        @Volatile
        var articleDetailsInBg = false

        @Volatile
        var isPodcastInBG = false

        @Volatile
        var mainInBg = false
    }

}
