/*
 * Decides from stored counters whether to ask the user for a Play in-app review. Once the review
 * flow has run, it records when it ran and bumps a run counter. The stored time starts a cooldown,
 * and the counter caps how often the prompt can appear.
 */
package net.renvivex.android.commons.gms.utils

import android.app.Activity
import android.content.SharedPreferences
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import net.renvivex.android.bo.activity.commons.utils.daysAgo
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import timber.log.Timber

fun requestAppReview(activity: Activity, sharedPreferences: SharedPreferences) {
    // Lazy, so the review manager is only created when the eligibility check below passes.
    val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(activity) }
    val cancelledAppReviewDate = sharedPreferences.getString("APP_REVIEW_CANCEL_DATE", null)
    val appReviewCount = sharedPreferences.getInt("APP_REVIEW_COUNT", 0)
    var recentlyCancelled = false

    if (cancelledAppReviewDate != null) {
        try {
            recentlyCancelled = daysAgo(cancelledAppReviewDate) < 10
        } catch (e: Exception) {
            e.printStackTrace()
            // A stored date that cannot be read counts as a recent cancellation, so a bad value
            // blocks the prompt rather than allowing it.
            recentlyCancelled = true
        }
    }
    val articleReadCount = sharedPreferences.getInt("ARTICLES_READ_COUNT", 0)
    val appOpenCount = sharedPreferences.getInt("APP_OPENED_COUNT", 0)

    // Example: 5 articles read plus 3 opens gives 8 and qualifies. Counts 0 to 3 allow a launch,
    // so at most four recorded launches happen before the prompt stops.
    if ((articleReadCount + appOpenCount >= 8) && !recentlyCancelled && appReviewCount <= 3) {
        val requestReviewFlow = reviewManager.requestReviewFlow()
        requestReviewFlow.addOnSuccessListener { reviewInfo: ReviewInfo ->
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnSuccessListener {
                val editor = sharedPreferences.edit()
                val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZoneUTC()
                // Written only after the review flow finishes, in UTC with its Z suffix, in the form
                // daysAgo reads back above.
                editor.putString("APP_REVIEW_CANCEL_DATE", DateTime(DateTimeZone.getDefault()).toString(formatter))
                // Stored counts rise on every completed launch, whether or not the user actually
                // left a review.
                editor.putInt("APP_REVIEW_COUNT", appReviewCount + 1)
                editor.commit()
            }
        }.addOnFailureListener {
            Timber.d("requestAppReview : ${it.message}")
        }
    }
}
