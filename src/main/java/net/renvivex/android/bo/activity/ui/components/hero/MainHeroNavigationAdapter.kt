/*
 * Feeds a RecyclerView with one row per article from a list fixed at construction, and each row
 * shows the first image, the title and the main section. Rows are inflated from item_main_hero,
 * and the holder looks up their views once. Binding then fills those views and attaches a click
 * that opens the article's detail screen by its uuid.
 */
package net.renvivex.android.bo.activity.ui.components.hero

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption

class MainHeroNavigationAdapter(
    val articles: List<ArticleAndMultimedia>
) :
        RecyclerView.Adapter<MainHeroNavigationAdapter.MyViewHolder>() {

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The ids come from net.renvivex.english.android.R. item_main_hero must contain them,
         * because a missing view fails these non-null properties when the holder is created.
         */
        var imageComponent: ImageComponentWithoutCaption =
            view.findViewById(net.renvivex.english.android.R.id.image_component)
        var txtTitle: AppCompatTextView = view.findViewById(net.renvivex.english.android.R.id.txt_title)
        var txtSection: AppCompatTextView = view.findViewById(net.renvivex.english.android.R.id.txt_section)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The cast requires the root of item_main_hero to be a ConstraintLayout; any other root
        // type throws here.
        val view = inflater.inflate(R.layout.item_main_hero, parent, false) as ConstraintLayout
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Follows the list given to the constructor, so three articles give three rows.
        return articles.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val multimedia = articles[position]
        // Uses the first image's 16x9 URL. setImage is called on both branches so each bind sets
        // the image, even for an article with no images, instead of leaving a recycled holder's
        // earlier value.
        if (articles[position].images.isNotEmpty()) {
            holder.imageComponent.setImage(multimedia.images[0].url16x9)
        } else {
            holder.imageComponent.setImage(null)
        }
        holder.txtTitle.text = multimedia.article.title
        // A missing main section gives null, which the TextView shows as empty text.
        holder.txtSection.text = multimedia.mainSection?.title
        // Set on every bind so a recycled row opens the article now bound to it and not the one it
        // showed before; the captured multimedia belongs to this position.
        holder.itemView.setOnClickListener {
            val intent = Intent(it.context, ArticleDetailActivity::class.java)
            // The detail screen gets the uuid only under this key string.
            intent.putExtra("article_uuid", multimedia.article.uuid)
            it.context.startActivity(intent)
        }
    }

}
