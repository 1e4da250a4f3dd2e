/*
 * Hosts a list of most-read articles in a RecyclerView, together with radio buttons, highlight
 * images and a time-selection card that callers reach through the getters. One MostReadAdapter is
 * created in the constructor and kept for the component's lifetime. setArticleListing hands it new
 * data and attaches it to the RecyclerView. The component adds no listeners of its own, so
 * switching between the button pairs is left to the caller.
 */
package net.renvivex.android.bo.activity.ui.components.mostread

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.inflate

class MostReadComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Created once in init; because it is public, callers can also update it directly.
     */
    val mostReadAdapter: GenericAdapter<Any?>

    init {
        inflate(R.layout.view_most_read_component)
        val mShortAnimationDuration: Int = resources.getInteger(android.R.integer.config_shortAnimTime)
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.MostReadComponent, 0, 0)
                .apply {

                    recycle()
                }
        }
        mostReadAdapter = MostReadAdapter()
    }


    /** RecyclerView Section
     * Use this function to initialize RV.
     */
    fun setArticleListing(articles: List<ArticleAndMultimedia>?) {
        findViewById<RecyclerView>(R.id.rv_most_read).apply {
            // A new vertical layout manager is set on every call, and null articles leave the
            // adapter's earlier items in place.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            articles?.let { data -> mostReadAdapter.setListItems(data) }
            adapter = mostReadAdapter
        }
    }

    /**
     * Returns the radio button with id read, which pairs with the image from
     * getViewedButtonHighlight.
     */
    fun getViewedButton(): RadioButton{
        return findViewById(R.id.read)
    }

    fun getViewedButtonHighlight(): AppCompatImageView{
        return findViewById<AppCompatImageView>(R.id.horizontal_divider_1)
    }

    fun getTrendingButton(): RadioButton{
        return findViewById(R.id.shared)
    }

    fun getTrendingButtonHighlight(): AppCompatImageView{
        return findViewById<AppCompatImageView>(R.id.horizontal_divider_2)
    }
    fun getTimeSelectionLayout(): CardView{
        return findViewById<CardView>(R.id.toggle_time_card)
    }
    /**
     * getDayTab returns the button with id off, and getWeekTab the one with id on.
     */
    fun getDayTab(): RadioButton{
        return findViewById(R.id.off)
    }
    fun getWeekTab(): RadioButton{
        return findViewById(R.id.on)
    }

}
