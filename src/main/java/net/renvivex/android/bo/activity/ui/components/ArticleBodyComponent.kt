/*
 * A LinearLayout that inflates a body-text layout and sets up its text view from XML attributes: a
 * fixed font file, the initial text and a size in pixels. The setters change the text or size
 * later and then request a redraw and a new layout.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate
import net.renvivex.android.bo.activity.utils.typeFont

/**
 * attrs is non-nullable, so this view can only be built with an attribute set, as happens when it
 * is inflated from XML.
 */
class ArticleBodyComponent(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    init {

        inflate(R.layout.view_articlebody_component)

        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ArticleBodyComponent, 0, 0)
        try {
            val textView = findViewById<AppCompatTextView>(R.id.txt_body)
            textView.typeFont("font/renvivexBoutros2020-Light.ttf")

            // If bodyText is not set, getText returns null, and the text view is then given null.
            val bodyText = styledAttributes.getText(R.styleable.ArticleBodyComponent_bodyText)
            findViewById<AppCompatTextView>(R.id.txt_body).text =
                bodyText
            // The fallback is the article_body dimension in pixels. Because the size is applied
            // with COMPLEX_UNIT_PX, an XML value is read as pixels too: a value of 16 gives 16 px,
            // not 16 sp.
            val bodyTextSize: Float = styledAttributes.getFloat(
                R.styleable.ArticleBodyComponent_bodyTextSize,
                styledAttributes.resources.getDimension(R.dimen.article_body)
            )
            findViewById<AppCompatTextView>(R.id.txt_body).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                bodyTextSize
            )

        } finally {
            styledAttributes.recycle()
        }
    }

    /**
     * Sets the body text of the custom View.
     */
    fun setText(text: String) {
        findViewById<AppCompatTextView>(R.id.txt_body).text = text
        invalidate()
        requestLayout()
    }

    /**
     * Gets the body text of the custom View.
     */
    fun getText(): CharSequence {
        return findViewById<AppCompatTextView>(R.id.txt_body).text
    }
    /**
     * Unlike the constructor, this method lets the caller pick the unit, for example
     * TypedValue.COMPLEX_UNIT_SP.
     */
    fun setTextSize(valueType: Int,textSize:Float) {
        findViewById<AppCompatTextView>(R.id.txt_body).setTextSize(
            valueType,
            textSize
        )
        invalidate()
        requestLayout()
    }
}
