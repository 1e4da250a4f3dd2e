/*
 * Shows a list of articles as rows built from item_section_image_horizontal_listing. Each row has
 * an image, a title and an optional kicker whose dividers are coloured by the article's
 * main-section theme. onCreateViewHolder inflates a row, and MyViewHolder looks up the child views
 * once and saves the dividers' original background states. onBindViewHolder then fills the row for
 * its position. Most views are set on both branches, so a recycled row does not keep the previous
 * article's state. Tapping a row opens ArticleDetailActivity with the article's uuid.
 */
package net.renvivex.android.bo.activity.ui.components.sectionlisting

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption
import net.renvivex.android.bo.activity.utils.getRGBColor

/**
 * Keeps the list it was given. getItemCount and onBindViewHolder both index into it directly by
 * position.
 */
class SectionListing2NavigationAdapter(val articles: List<ArticleAndMultimedia>) :
        RecyclerView.Adapter<SectionListing2NavigationAdapter.MyViewHolder>() {

    /**
     * Looks up every child view when the holder is created, so binding never searches the tree.
     */
    class MyViewHolder(constraintLayout: ConstraintLayout) :
            RecyclerView.ViewHolder(constraintLayout) {

        var imageComponent: ImageComponentWithoutCaption =
                constraintLayout.findViewById(R.id.image_component)
        var txtTitle: AppCompatTextView = constraintLayout.findViewById(R.id.txt_title)
        var kicker: AppCompatTextView = constraintLayout.findViewById(R.id.kicker)
        var topDivider: AppCompatImageView = constraintLayout.findViewById(R.id.top_divider)
        var bottomDivider: AppCompatImageView = constraintLayout.findViewById(R.id.bottom_divider)
        // The layout's divider backgrounds, put back when the theme has no kicker colour.
        val topDividerBackground = topDivider.background?.constantState
        val bottomDividerBackground = bottomDivider.background?.constantState
        var kickerLayout: ConstraintLayout = constraintLayout.findViewById(R.id.kicker_layout)
        var txtDescription: AppCompatTextView = constraintLayout.findViewById(R.id.txt_description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Passing attachToRoot as false leaves attaching to the RecyclerView. The cast requires
        // the layout's root to be a ConstraintLayout.
        val constraintLayout: ConstraintLayout = LayoutInflater.from(parent.context)
                .inflate(
                        R.layout.item_section_image_horizontal_listing,
                        parent, false
                ) as ConstraintLayout
        return MyViewHolder(constraintLayout)
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The description is never shown in this listing, so it is hidden on every bind.
        holder.txtDescription.visibility = View.GONE
        if (articles[position].images.isNotEmpty()) {

            // Uses the first image's 16:9 crop. If no crop matches that ratio, null is passed as
            // the URL. When the article has no images, null is passed as well.
            holder.imageComponent.setImage(articles[position].images[0].url16x9)

        } else {
            holder.imageComponent.setImage(null)
        }

        if (!articles[position].article.kicker.isNullOrEmpty()) {
            holder.kickerLayout.visibility = View.VISIBLE
            holder.kicker.text = articles[position].article.kicker
            // Starts from the light theme. If uiMode reports neither night nor day, neither when
            // branch matches, so light stays.
            var theme = articles[position].mainSection?.light

            // First theme is used for day mode, second for night mode
            when (holder.itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> theme = articles[position].mainSection?.light //Day
                Configuration.UI_MODE_NIGHT_YES -> theme = articles[position].mainSection?.night
            }

            // kicker3 colours the top divider. If it is missing, the divider gets its layout
            // background back.
            val kickerRGB = theme?.kicker3?.let { it.getRGBColor() }
            if (kickerRGB != null) {
                // getRGBColor's result is read as red, green and blue at indices 0, 1 and 2.
                // Color.rgb packs them into an opaque colour.
                holder.topDivider.setBackgroundColor(
                        Color.rgb(
                                kickerRGB[0],
                                kickerRGB[1],
                                kickerRGB[2]
                        )
                )
            } else {
                // newDrawable builds a fresh drawable from the saved state. If the layout gave the
                // divider no background, this sets null.
                holder.topDivider.background = holder.topDividerBackground?.newDrawable()
            }

            // kicker2 colours the bottom divider. When it is missing, the same fallback to the
            // layout background applies.
            val bgRGB = theme?.kicker2?.let { it.getRGBColor() }
            if (bgRGB != null) {
                holder.bottomDivider.setBackgroundColor(
                        Color.rgb(
                                bgRGB[0],
                                bgRGB[1],
                                bgRGB[2]
                        )
                )
            } else {
                holder.bottomDivider.background = holder.bottomDividerBackground?.newDrawable()
            }
        } else {
            // Only the kicker layout is hidden here. The dividers keep whatever the last bind gave
            // them.
            holder.kickerLayout.visibility = View.GONE
        }
        holder.txtTitle.text = articles[position].article.title
        holder.txtTitle.invalidate()
        // When tapped, the listener reads articles at the position captured during this bind. It
        // sends that article's uuid under "article_uuid".
        holder.itemView.setOnClickListener {
            val intent = Intent(it.context, ArticleDetailActivity::class.java)
            intent.putExtra(
                    "article_uuid",
                    articles[position].article.uuid
            )
            it.context.startActivity(intent)
        }
    }
}
