/*
 * A LinearLayout that inflates its own layout and shows a single "also read" label. The label can
 * come from the alsoReadText XML attribute at construction time, or from setTitle later on.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate

class AlsoReadComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        inflate(R.layout.view_also_read_component)
        // attrs is null when the view is built in code, and then the label keeps the text from the
        // inflated layout.
        attrs?.let {
            val styledAttributes =
                context.obtainStyledAttributes(it, R.styleable.AlsoReadComponent, 0, 0)
            try {
                val titleText =
                    styledAttributes.getText(R.styleable.AlsoReadComponent_alsoReadText)
                // The label is overwritten only when the attribute is present, so the layout's
                // default text survives otherwise.
                if (titleText != null) {
                    findViewById<AppCompatTextView>(R.id.txt_also_read).text = titleText
                }

            } finally {
                styledAttributes.recycle()
            }
        }
    }

    /**
     * Sets the titleText of the custom View.
     */
    fun setTitle(title: String) {
        // Requesting a layout lets the view resize when the new text has a different length.
        findViewById<AppCompatTextView>(R.id.txt_also_read).text = title
        invalidate()
        requestLayout()
    }

    /**
     * Gets the titleText of the custom View.
     */
    fun getTitle(): CharSequence {
        return findViewById<AppCompatTextView>(R.id.txt_also_read).text
    }
}
