/*
 * Binds one video article to a thumbnail card in a RecyclerView. It loads a banner with Picasso,
 * shows the article title and a minutes:seconds duration, and sets up the card's click. The
 * adapter's click listener is attached first, and the holder is stored in the view tag. When the
 * item has a video, that listener is replaced by one that opens VideoDetailActivity, passing the
 * video and article fields as intent extras.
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
import net.renvivex.android.bo.activity.utils.getDoubleDigit
import net.renvivex.android.bo.activity.utils.getWebpUrl
import org.joda.time.Duration

class KetchupViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<ArticleAndMultimedia> {
    /**
     * Views are looked up once per holder and reused on every bind; the title id comes from the
     * net.renvivex.english.android.R class, not this module's R.
     */
    private val videoBanner = itemView.findViewById<AppCompatImageView>(R.id.video_banner)
    private val videoTitle = itemView.findViewById<AppCompatTextView>(net.renvivex.english.android.R.id.video_title)
    private val videoDuration = itemView.findViewById<AppCompatTextView>(R.id.video_duration)

    /**
     * The banner is the first image's url16x9 passed through getWebpUrl; if there are no images or
     * that url is null, Picasso receives null.
     */
    override fun bind(articleAndMultimedia: ArticleAndMultimedia, onItemClickListener: View.OnClickListener) {
        // Storing the holder in the tag lets the shared onItemClickListener get back to this
        // holder from the clicked view.
        itemView.tag = this
        itemView.setOnClickListener(onItemClickListener)

        //load banner image
        Picasso.get()
                .load(
                        articleAndMultimedia.images?.firstOrNull()?.url16x9?.getWebpUrl()
                ).into(videoBanner)

        //set video title
        videoTitle.text = articleAndMultimedia.article.title

        //set video duration
        Duration(articleAndMultimedia.video?.duration?.times(1000)).let {
            // The video duration is multiplied by 1000 into milliseconds; minutes are whole
            // minutes and seconds are the remainder, e.g. 125 gives 125000 ms, 2 minutes and 125 -
            // 120 = 5 seconds, with 5 passed to getDoubleDigit.
            videoDuration.text = "${it.standardMinutes}:${(it.standardSeconds - (it.standardMinutes*60)).toInt().getDoubleDigit()}"
        }

        // Setting a new click listener replaces the one set above, so the adapter's listener stays
        // only on items without a video.
        if (articleAndMultimedia.video != null) {
            itemView.setOnClickListener {
                val videoDetailIntent = Intent(it.context, VideoDetailActivity::class.java)
                videoDetailIntent.putExtra("video_url", articleAndMultimedia.video?.url)
                videoDetailIntent.putExtra("screen_name", articleAndMultimedia.article.screenName)
                videoDetailIntent.putExtra("section", articleAndMultimedia.article.gaSection)
                videoDetailIntent.putExtra("sub_section", articleAndMultimedia.article.gaSubSection)
                videoDetailIntent.putExtra("article_id", articleAndMultimedia.article.uuid)
                videoDetailIntent.putExtra("article_pub_date", articleAndMultimedia.article.publishedDate)
                videoDetailIntent.putExtra("article_url", articleAndMultimedia.article.canonicalUrl)
                videoDetailIntent.putExtra("content_type", articleAndMultimedia.article?.type)
                videoDetailIntent.putExtra("video_title", articleAndMultimedia.video?.title)
                videoDetailIntent.putExtra("is_vod", true)
                it.context.startActivity(videoDetailIntent)
            }
        }
    }
}
