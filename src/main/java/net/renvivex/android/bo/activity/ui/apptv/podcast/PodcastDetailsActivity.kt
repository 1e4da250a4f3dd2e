package net.renvivex.android.bo.activity.ui.apptv.podcast

import android.content.Context
import android.content.Intent

/**
 * Both extras are always put, so an omitted color arrives as an empty string.
 */
fun openPodcastDetailsActivity(context: Context, uuid: String, color: String = "") {
    val intent = Intent(context, PodcastDetailsActivity::class.java)
    intent.putExtra(
        "article_uuid", uuid
    )
    intent.putExtra(
        "SECTION_COLOR", color
    )
    context.startActivity(intent)
}
