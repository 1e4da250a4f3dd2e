/*
 * Reports how far a viewer has got through a video by polling the player and sending one analytics
 * event as playback enters each band. createPlayerMessage fixes the band edges from the content
 * duration at call time. It then starts a timer that posts a position check to the main looper. A
 * milestone string held in the closure remembers the last band reported. triggerAnalyticsEvent
 * posts once more before tracking, and release stops the polling.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import java.util.Timer
import java.util.TimerTask
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import timber.log.Timber

class MediaPlayerHelper(private val analyticsTrackers: AnalyticsTrackers) {

    /**
     * Only one timer runs at a time: each setup cancels the previous one before replacing it, so
     * an earlier video's polling stops.
     */
    private var timer: Timer? = null
    /**
     * Bound to the main looper, so both the position checks and the analytics calls run on the
     * main thread rather than on the timer thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Setup analytics tracking of the playback milestones for the given player
     */
    fun createPlayerMessage(player: Player,
        videoTitle: String, section: String, screenName: String,
        subSection: String,  uuid: String,  publishDate: String,
        customPlatform: String, eventCategory: String) {
        timer?.cancel()
        timer = Timer()

        // The edges come from the duration read once here. For 10000 ms they are 2500, 5000, 7500
        // (2500 + 5000) and 9500 (7500 + 2000), each rounded down by integer division.
        val offset20Percent: Long = player.contentDuration * 20 / 100
        val positionAt25Percent: Long = player.contentDuration / 4

        val positionAt50Percent: Long = player.contentDuration / 2
        val positionAt75Percent: Long = positionAt25Percent + positionAt50Percent
        val positionAt95Percent: Long = positionAt75Percent + offset20Percent
        // The last band reported, and empty until playback first reaches the 25% edge. It is read
        // and written only inside main-looper posts.
        var milestone = ""


        // Starts with no delay and repeats every millisecond until release or the next setup
        // cancels the timer.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                    val currentPosition = player.contentPosition
                    // A mark matches from the mark until the next mark, so a late poll still
                    // sees it.
                    if (currentPosition in positionAt25Percent until positionAt50Percent) {
                        // Fires only on entering this band from another band, so seeking back and
                        // then forward again reports it once more.
                        if(milestone != "milestone25") {
                            triggerAnalyticsEvent(
                                "milestone25",
                                videoTitle, section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                            )
                        }
                        milestone = "milestone25"
                    } else if (currentPosition in positionAt50Percent until positionAt75Percent) {
                        if(milestone != "milestone50") {
                            triggerAnalyticsEvent(
                                "milestone50",
                                videoTitle, section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                            )
                        }
                        milestone = "milestone50"
                    } else if (currentPosition in positionAt75Percent until positionAt95Percent) {
                        if(milestone != "milestone75") {
                            triggerAnalyticsEvent(
                                "milestone75",
                                videoTitle, section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                            )
                        }
                        milestone = "milestone75"
                    } else if (currentPosition in positionAt95Percent..player.contentDuration && milestone != "milestone95+") {
                        triggerAnalyticsEvent(
                            "milestone95+",
                            videoTitle, section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                        )
                        milestone = "milestone95+"
                    } else if (currentPosition == (positionAt95Percent+1) && milestone != "milestone95+" ) {
                        triggerAnalyticsEvent(
                            "milestone95+",
                            videoTitle, section, screenName, subSection, uuid, publishDate, customPlatform, eventCategory
                        )
                    }
                }
            }
        }, 0, 1)
    }

    /**
     * Stops the tracking, when its screen leaves.
     */
    fun release() {
        // Stops new polls, but checks already posted to the handler can still run once.
        timer?.cancel()
    }

    private fun triggerAnalyticsEvent(milestone: String,
                                      videoTitle: String, section: String, screenName: String,
                                      subSection: String,  uuid: String,  publishDate: String,
                                      customPlatform: String, eventCategory: String) {
        // Posted again even though the caller already runs on the main thread, so the event goes
        // out on a later loop pass.
        handler.post {
            Timber.d("percentile position: $milestone")
            // The event takes the milestone second and screenName before section, an order that
            // differs from this method's parameters.
            analyticsTrackers.trackEvent(
                GoogleAnalyticsEvent.PushVideoEvent(
                    videoTitle,
                    milestone,
                    screenName,
                    section,
                    subSection,
                    uuid,
                    publishDate,
                    customPlatform,
                    eventCategory
                )
            )
        }
    }
}
