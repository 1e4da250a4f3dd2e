/*
 * Fills an episode row from an Article: a banner loaded with Picasso, the title, and a
 * minutes:seconds duration label. As a GenericAdapter.Binder, it gets bind calls from the adapter
 * along with the adapter's shared click listener. It stores itself as the item view's tag so that
 * listener can reach the holder. If the article has a video, that listener is replaced by one that
 * opens VideoDetailActivity with the video and article details as extras.
 */
package net.renvivex.android.bo.activity.ui.components.vod

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.video.VideoDetailActivity
import net.renvivex.android.bo.activity.utils.getDoubleDigit
import net.renvivex.android.bo.activity.utils.getWebpUrl
import org.joda.time.Duration

class EpisodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<Article> {

    //Views

    private val videoBanner: AppCompatImageView = itemView.findViewById(R.id.video_banner)
    private val videoTitle: AppCompatTextView = itemView.findViewById(R.id.video_title)
    private val videoDuration: AppCompatTextView = itemView.findViewById(R.id.video_duration)

    override fun bind(article: Article, onItemClickListener: View.OnClickListener) {
        itemView.tag = this
        itemView.setOnClickListener(onItemClickListener)

        if (!article.images.isNullOrEmpty()) {
            // Takes the first image's URL whose ratio equals the ratio_16x9 string and converts it
            // with getWebpUrl. If no URL matches, null is passed to load.
            Picasso
                .get()
                .load(
                    article.images?.get(0)?.imageUrls?.find { url ->
                        url.ratio == itemView.resources.getString(
                            R.string.ratio_16x9
                        )
                    }
                        ?.url?.let { it.getWebpUrl() }
                )
                .into(videoBanner)
        } else {
            // Cancels any request still pending from an earlier bind, so it cannot fill this
            // recycled view, and then clears the banner.
            Picasso.get().cancelRequest(videoBanner)
            videoBanner.setImageDrawable(null)
        }

        videoTitle.text = article.title

        // The duration is in seconds and is converted to milliseconds. With no video or no
        // duration, Joda treats the null argument as a zero duration.
        val duration = Duration(article.video?.duration?.times(1000))
        // Videos under a minute are hidden, since their standardMinutes is 0. For example, 125 s
        // gives minutes 2 and seconds 125 − 120 = 5, and the 5 goes through getDoubleDigit.
        if (duration.standardMinutes > 0 && duration.standardSeconds > 0) {
            videoDuration.visibility = View.VISIBLE
            videoDuration.text =
                duration.standardMinutes.toString() + ":" + (duration.standardSeconds - (duration.standardMinutes * 60)).toInt().getDoubleDigit()
        } else
            videoDuration.visibility = View.GONE

        if (article.video != null) {
            // Replaces the adapter's listener set above, so taps on video articles go straight to
            // the video screen.
            itemView.setOnClickListener { view ->
                val intent = Intent(view.context, VideoDetailActivity::class.java);
                intent.putExtra("video_url", article.video?.url);
                intent.putExtra("screen_name", article.screenName);
                intent.putExtra("section", article.gaSection);
                intent.putExtra("sub_section", article.gaSubSection);
                intent.putExtra("article_id", article.uuid);
                intent.putExtra("article_pub_date", article.publishedDate);
                intent.putExtra("article_url", article.canonicalUrl);
                intent.putExtra("video_title", article.title);
                intent.putExtra("content_type", article.type);
                intent.putExtra("is_vod", true);
                view.context.startActivity(intent);
            }
        }
    }
}
