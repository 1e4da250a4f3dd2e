/*
 * Provides a helper that launches BreakingNewsActivity with an explicit Intent.
 */
@file:JvmName("BreakingNewsActivityKt")

package net.renvivex.android.bo.activity.ui.breaking

import android.content.Context
import android.content.Intent

fun openBreakingNewsActivity(context: Context) {
    context.startActivity(Intent(context, BreakingNewsActivity::class.java))
}
