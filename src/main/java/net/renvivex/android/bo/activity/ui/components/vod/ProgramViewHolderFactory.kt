/*
 * Creates the holder for program cards and binds each ProgramAndImage to it. Binding stores the
 * holder in the view tag and sets the adapter's click listener. It then loads the 3x4 banner in
 * WebP form with Picasso. Last, it registers a single-click listener that opens
 * ProgramDetailActivity with the program's path, title and section fields as extras.
 */
package net.renvivex.android.bo.activity.ui.components.vod

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImage
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.program.ProgramDetailActivity
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener

object ProgramViewHolderFactory {

    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Every viewType produces a ProgramViewHolder.
     */
    fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
        return ProgramViewHolder(view)
    }

    class ProgramViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        GenericAdapter.Binder<ProgramAndImage> {

        val programBanner: AppCompatImageView = itemView.findViewById(R.id.program_banner)

        override fun bind(programAndImage: ProgramAndImage, onItemClickListener: View.OnClickListener) {
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)

            //load banner image
            Picasso.get().load(
                programAndImage.image.dimensions.firstOrNull {
                    // Picks the first dimension whose ratio equals the ratio_3x4 string resource;
                    // when none matches, or its url is null, Picasso receives null.
                    it.ratio.equals(itemView.resources.getString(R.string.ratio_3x4))
                }?.url?.getWebpUrl()
            ).into(programBanner)

            // This listener is registered after the adapter's listener on the same itemView. Each
            // tap builds a fresh intent from the programAndImage captured at this bind, so a
            // recycled holder opens the item it was last bound to.
            itemView.setOnSingleClickListener {
                val episodesIntent = Intent(
                    it.context,
                    ProgramDetailActivity::class.java
                )
                episodesIntent.putExtra(
                    "episodes_path",
                    programAndImage.program.path
                )
                episodesIntent.putExtra("program_name",
                    programAndImage.program.title)
                episodesIntent
                    .putExtra(
                        "section_screen_name",
                        programAndImage.program.screenName
                    )
                episodesIntent
                    .putExtra(
                        "section_ga_section",
                        programAndImage.program.gaSection
                    )
                episodesIntent
                    .putExtra(
                        "section_ga_subsection",
                        programAndImage.program.gaSubSection
                    )
                it.context.startActivity(episodesIntent)
            }
        }
    }
}
