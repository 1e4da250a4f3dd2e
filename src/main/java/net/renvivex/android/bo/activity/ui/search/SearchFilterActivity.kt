package net.renvivex.android.bo.activity.ui.search

import android.content.Context
import android.content.Intent

/**
 * No new-task flag is added, so an Activity context is expected.
 */
fun openSearchFilterActivity(context: Context) {
    val intent = Intent(context, SearchFilterActivity::class.java)
    context.startActivity(intent)
}
