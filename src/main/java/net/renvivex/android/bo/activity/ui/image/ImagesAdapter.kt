/*
 * Binds a fixed list of ImageAndDimensions to RecyclerView rows. Each row shows the image, which
 * Picasso loads from the getWebpUrl form of its url, with the image title as its caption.
 */
package net.renvivex.android.bo.activity.ui.image

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ImageAndDimensions
import net.renvivex.android.bo.activity.utils.getWebpUrl

class ImagesAdapter (
    val imagesAndDimensions: List<ImageAndDimensions>,
    val context: Context
) :
    RecyclerView.Adapter<ImagesAdapter.ImagesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return ImagesViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImagesViewHolder, position: Int) {
        val imageAndDimensions = imagesAndDimensions[position]
        // Picasso loads asynchronously and targets the holder's view, so a recycled row is
        // re-pointed at the new position's image.
        Picasso.get().load(imageAndDimensions.image.url.getWebpUrl()).into(holder.imageView)
        holder.caption.text = imageAndDimensions.image.title
    }

    /**
     * The count follows the list given at construction, and nothing here notifies the RecyclerView
     * of changes, so showing new data needs a new adapter.
     */
    override fun getItemCount(): Int = imagesAndDimensions.size

    /**
     * Views are looked up once per holder, so binding a row does no findViewById calls.
     */
    class ImagesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
            /**
             * The cast throws if the id is missing from the inflated layout or names a view of
             * another type.
             */
            val imageView = itemView.findViewById<View>(net.renvivex.english.android.R.id.article_image) as AppCompatImageView
            val caption = itemView.findViewById<View>(net.renvivex.english.android.R.id.image_caption) as AppCompatTextView
    }
}
