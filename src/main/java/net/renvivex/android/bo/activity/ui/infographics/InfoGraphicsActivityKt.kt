/*
 * Opens the infographics screen, passing the articles path, title, gaSection and gaSubsection as
 * intent extras.
 */
package net.renvivex.android.bo.activity.ui.infographics

import android.content.Context
import android.content.Intent

fun openInfoGraphicsActivity(
    context: Context,
    path: String,
    title: String,
    gaSection: String,
    gaSubsection: String,
) {
    val intent = Intent(context, InfoGraphicsActivity::class.java)
    // These key strings must match exactly what the receiving activity reads.
    intent.putExtra("articles_path", path)
    intent.putExtra("section_title", title)
    intent.putExtra("section_ga_section", gaSection)
    intent.putExtra("section_ga_subsection", gaSubsection)
    context.startActivity(intent)
}
