/*
 * Binds one ArticleAndMultimedia to an editor's-choice card, filling in the title, section, update
 * time and a resized WebP 16:9 image loaded by Picasso. Because rows are recycled, each bind
 * overwrites every field and either loads or clears the image. Tapping the card opens
 * ArticleDetailActivity for that article.
 */
package net.renvivex.android.bo.activity.ui.components.editorchoice

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getTimePeriod
import net.renvivex.android.bo.activity.utils.getWebpUrl
import org.joda.time.DateTime

class EditorChoiceViewHolder(view: View) : RecyclerView.ViewHolder(view), GenericAdapter.Binder<ArticleAndMultimedia> {

    private val imgEditorChoice: AppCompatImageView = view.findViewById(R.id.img_editor_choice)
    /**
     * The title and section ids come from the net.renvivex.english.android R class, while the
     * image and time ids come from this module's R.
     */
    private val txtTitle: AppCompatTextView = view.findViewById(net.renvivex.english.android.R.id.txt_title)
    private val txtSection: AppCompatTextView = view.findViewById(net.renvivex.english.android.R.id.txt_section)
    private val txtTime: AppCompatTextView = view.findViewById(R.id.txt_time)

    override fun bind(data: ArticleAndMultimedia, onItemClickListener: View.OnClickListener) {
        // Storing the holder as the view's tag lets code that receives only the view recover its
        // holder.
        itemView.setTag(this)
        itemView.setOnClickListener(onItemClickListener)

        txtTitle.text = data.article.title
        // A null main section sets null text, which clears any title left over from a recycled
        // row.
        txtSection.text = data.mainSection?.title
        // The update date is converted to epoch milliseconds before getTimePeriod formats it for
        // display.
        val date = DateTime(data.article.updatedDate)
        txtTime.text = date.millis.getTimePeriod()

        // With no images, any pending load is cancelled and the image view is cleared.
        if (!data.images.isNullOrEmpty()) {
            // Only the first image is used. Its 16:9 URL goes through getWebpUrl and then
            // getResizedImage, which receives the card's width and height dimensions in pixels.
            // The placeholder shows until the load finishes.
            Picasso.get().load(data.images[0].url16x9?.getWebpUrl()?.getResizedImage(
                    itemView.context.resources.getDimension(R.dimen.editors_choice_image_width), itemView.context.resources.getDimension(R.dimen.editors_choice_image_height))).placeholder(R.drawable.placeholder_regular)
                    .into(imgEditorChoice)
        } else {
            Picasso.get().cancelRequest(imgEditorChoice)
            imgEditorChoice.setImageDrawable(null)
        }

        itemView.setOnClickListener {
            // The uuid travels under the extra key article_uuid, and this string must match the
            // key the detail screen reads.
            val intent = Intent(it.context,ArticleDetailActivity::class.java)
            intent.putExtra("article_uuid",data.article.uuid)
            it.context.startActivity(intent)
        }


    }
}
