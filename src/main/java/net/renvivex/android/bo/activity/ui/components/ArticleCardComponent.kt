package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate

class ArticleCardComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {

        // Inflated before the orientation is set, so the inflated children stack vertically.
        inflate(R.layout.view_article_card_component)
        this@ArticleCardComponent.orientation = VERTICAL

        // Load attributes
        attrs?.let {
            // No attributes are read. The array is only obtained and recycled.
            val styledAttributes =
                context.obtainStyledAttributes(it, R.styleable.ArticleCardComponent, 0, 0)
            styledAttributes.recycle()
        }

    }

    /**
     * Sets the titleText of the custom View.
     */
    fun setTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.article_title).text = title
        invalidate()
        requestLayout()
    }

    /**
     * Gets the title view of the custom View.
     */
    fun getTitle(): AppCompatTextView {
        return findViewById<AppCompatTextView>(R.id.article_title)
    }
    /**
     * Sets the section titleText of the custom View.
     */
    fun setSection(section: String) {
        findViewById<AppCompatTextView>(R.id.article_section).text = section
        invalidate()
        requestLayout()
    }

    /**
     * Gets the section view of the custom View.
     */
    fun getSection(): AppCompatTextView {
        return findViewById<AppCompatTextView>(R.id.article_section)
    }

}
