/*
 * Process-wide registry of activities: registerActivity skips duplicates, and unRegisterActivities
 * finishes every registered activity, then empties the list.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import android.app.Activity

object PipManager {
    val pipActivities: ArrayList<Activity> = arrayListOf()

    fun registerActivity(activity: Activity) {
        if (!pipActivities.contains(activity)) {
            pipActivities.add(activity)
        }
    }

    fun unRegisterActivities() {
        pipActivities.forEach { activity ->
            activity.finish()
        }
        pipActivities.clear()
    }
}
