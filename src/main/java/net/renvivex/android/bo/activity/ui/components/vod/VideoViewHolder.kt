/*
 * Binds one ArticleAndMultimedia item to a list row. The first image's 3:4 banner goes into
 * videoBanner and the video title into videoTitle. When the item has a video, tapping the row
 * opens VideoDetailActivity with the video and article fields as Intent extras. Without a video,
 * the tap goes to the listener the adapter passed in.
 */
package net.renvivex.android.bo.activity.ui.components.vod

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.video.VideoDetailActivity
import net.renvivex.android.bo.activity.utils.getWebpUrl

class VideoViewHolder(itemView: View):
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<ArticleAndMultimedia> {

    private val videoBanner: AppCompatImageView = itemView.findViewById(R.id.video_banner)
    private val videoTitle: AppCompatTextView = itemView.findViewById(R.id.video_title)

    override fun bind(articleAndMultimedia: ArticleAndMultimedia, onItemClickListener: View.OnClickListener) {
            // Tags the row with this holder, so a listener that gets only the clicked View can
            // still reach the holder.
            itemView.tag = this
            itemView.setOnClickListener(onItemClickListener)
        // Banner uses the 3:4 rendition of the first image, served as WebP
        Picasso.get().load(articleAndMultimedia.images?.firstOrNull()?.url3x4?.getWebpUrl())
            .into(videoBanner)
        // With no video the title is set to null, which clears any text left over from a recycled
        // row.
        videoTitle.text = articleAndMultimedia.video?.title
        if (articleAndMultimedia.video != null){
            // Replaces the listener set above, so rows with a video never call
            // onItemClickListener.
            itemView.setOnClickListener { view ->
                view.context.startActivity(Intent(
                    view.context, VideoDetailActivity::class.java
                ).apply {
                    putExtra("video_url",articleAndMultimedia.video?.url)
                    putExtra("screen_name", articleAndMultimedia.article.screenName)
                    putExtra("section", articleAndMultimedia.article.gaSection)
                    putExtra("sub_section", articleAndMultimedia.article.gaSubSection)
                    putExtra("article_id", articleAndMultimedia.article.uuid)
                    putExtra("article_url", articleAndMultimedia.article.canonicalUrl)
                    putExtra("content_type", articleAndMultimedia.article.type)
                    putExtra("article_pub_date", articleAndMultimedia.article.publishedDate)
                    putExtra("video_title", articleAndMultimedia.video?.title)
                    // is_vod is fixed to true for every launch from this holder.
                    putExtra("is_vod", true)
                }) }
        }
    }
}
