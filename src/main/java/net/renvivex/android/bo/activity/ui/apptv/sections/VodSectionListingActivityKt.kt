/*
 * Starts VodSectionListingActivity with the section's path, title and media flag as intent extras.
 */
@file:JvmName("VodSectionListingActivityKt")

package net.renvivex.android.bo.activity.ui.apptv.sections

import android.content.Context
import android.content.Intent

fun openVodSectionListingActivity(context: Context, path: String, title: String, isMedia: Boolean = false) {
    val intent = Intent(context, VodSectionListingActivity::class.java)
    // These keys must match the ones read in onCreate, or the activity gets its empty defaults.
    intent.putExtra("articles_path", path)
    intent.putExtra("section_title", title)
    intent.putExtra("EXTRA_IS_MEDIA", isMedia)
    context.startActivity(intent)
}
