/*
 * Starts SpecialCoverageActivity with the layout path and title as extras, under the same keys its
 * onCreate reads back.
 */
@file:JvmName("SpecialCoverageActivityKt")

package net.renvivex.android.bo.activity.ui.specialcaverage

import android.content.Context
import android.content.Intent

fun openSpecialCoverageActivity(context: Context, layoutPath: String, title: String) {
    val intent = Intent(context, SpecialCoverageActivity::class.java)
    intent.putExtra("layout_path", layoutPath)
    intent.putExtra("EXTRA_TITLE", title)
    context.startActivity(intent)
}
