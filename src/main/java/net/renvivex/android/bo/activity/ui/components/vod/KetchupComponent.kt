/*
 * A vertical LinearLayout that inflates view_ketchup_component. It shows a video list in a
 * vertical RecyclerView and two tab titles with dividers, which callers reach by id. Nothing is
 * attached to the RecyclerView until setVideoListing is called. Each call sets a new layout
 * manager and hands the list to the same VideosAdapter instance. The tab getters and setters look
 * up their views on every call.
 */
package net.renvivex.android.bo.activity.ui.components.vod

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.utils.inflate

class KetchupComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    init {
        inflate(R.layout.view_ketchup_component)
        orientation = VERTICAL

        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(
                attributeSet, R.styleable.KetchupComponent, 0, 0
            ).recycle()
        }
    }

    /**
     * One adapter lives as long as the view. It is initialised after the init block, which does
     * not use it.
     */
    private val videosAdapter = VideosAdapter()

    /**
     * Gives the list to the adapter before attaching it, then asks for a redraw and a new layout
     * pass.
     */
    fun setVideoListing(videos: List<ArticleAndMultimedia>) {
        findViewById<RecyclerView>(R.id.video_slider_recyclerview).let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            videosAdapter.setListItems(videos)
            it.adapter = videosAdapter
            invalidate()
            requestLayout()
        }
    }

    fun getTab1(): AppCompatTextView {
        return findViewById(R.id.tab1)
    }

    fun setTab1(title: String) {
        findViewById<AppCompatTextView>(R.id.tab1).text = title
    }

    fun getTab1Divider(): AppCompatImageView {
        return findViewById(R.id.horizontal_divider_1)
    }

    fun getTab2(): AppCompatTextView {
        return findViewById(R.id.tab2)
    }

    fun setTab2(title: String) {
        findViewById<AppCompatTextView>(R.id.tab2).text = title
    }

    fun getTab2Divider(): AppCompatImageView {
        return findViewById(R.id.horizontal_divider_2)
    }
}
