/*
 * Starts the program detail screen, passing the program uuid, section color string and layout path
 * as string extras under fixed keys.
 */
package net.renvivex.android.bo.activity.ui.apptv.program

import android.content.Context
import android.content.Intent

fun openProgramDetailsActivity(
    context: Context,
    uuid: String,
    color: String,
    layoutPath: String
) {
    val intent = Intent(context, ProgramDetailsActivity::class.java)
    intent.putExtra("article_uuid", uuid)
    intent.putExtra("SECTION_COLOR", color)
    intent.putExtra("layout_path", layoutPath)
    context.startActivity(intent)
}
