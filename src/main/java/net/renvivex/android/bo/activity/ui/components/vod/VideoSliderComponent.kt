/*
 * Horizontal slider of video thumbnails backed by a VideosAdapter created once in the constructor.
 * setVideoListing attaches a horizontal layout manager and the adapter to the inner RecyclerView.
 * It fills the list with the given videos and scrolls so the middle video sits near the start.
 * getViewAllMedia returns the view-all text view for callers to use.
 */
package net.renvivex.android.bo.activity.ui.components.vod

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.utils.getPixelsFromDps
import net.renvivex.android.bo.activity.utils.inflate

/**
 * Scrollable bunch of video thumbnails
 */
class VideoSliderComponent: LinearLayout {
    private val videosAdapter: VideosAdapter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(R.layout.view_video_slider_component)
        orientation = VERTICAL

        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                it, R.styleable.VideoSliderComponent, 0, 0)
            attributes.recycle()
        }
        videosAdapter = VideosAdapter()
    }


    fun setVideoListing(videos: List<ArticleAndMultimedia>){
        val videosRecyclerView = findViewById<RecyclerView>(R.id.video_slider_recyclerview)
        // A fresh LinearLayoutManager is set on each call, so the cast to LinearLayoutManager two
        // lines below always holds.
        videosRecyclerView.layoutManager = LinearLayoutManager(videosRecyclerView.context, RecyclerView.HORIZONTAL, false)
        videosAdapter.setListItems(videos)
        // After the adapter is attached, the list scrolls to index size/2, placed 50dp (converted
        // to pixels) from the leading edge; e.g. 7 videos give index 3, the fourth item, and an
        // empty list gives index 0.
        videosRecyclerView.adapter = videosAdapter
        (videosRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(videos.size/2, 50f.getPixelsFromDps())
        invalidate()
        requestLayout()
    }

    fun getViewAllMedia(): AppCompatTextView {
        return findViewById(R.id.view_all_media)
    }
}
