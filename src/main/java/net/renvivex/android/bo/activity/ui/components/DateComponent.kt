/*
 * A vertical LinearLayout with two text views, whose text is set through setPublishDate and
 * setUpdatedDate.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * An article's publish date above its update date.
 */
class DateComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    /**
     * Both views are added during construction, in this order. Each stays empty until its setter
     * is called.
     */
    private val publishDate = AppCompatTextView(context).also { addView(it) }
    private val updatedDate = AppCompatTextView(context).also { addView(it) }

    init {
        // Vertical orientation stacks the two views rather than placing them side by side.
        orientation = VERTICAL
    }

    fun setPublishDate(date: String) {
        publishDate.text = date
    }

    fun setUpdatedDate(date: String) {
        updatedDate.text = date
    }
}
