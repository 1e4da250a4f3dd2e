/*
 * A LinearLayout that inflates a disclaimer layout and shows a disclaimer text. The text is
 * prefixed with the localized disclaimer label, and only the label is styled.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate

class ArticleDisclaimerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {

        inflate(R.layout.view_disclaimer_component)
        attrs?.let {
            val styledAttributes =
                context.obtainStyledAttributes(it, R.styleable.ArticleDisclaimerComponent, 0, 0)
            styledAttributes.recycle()
        }

    }

    /**
     * Sets the disclaimer text of the custom View, prefixed with a styled title.
     */
    fun setDisclaimer(disclaimerText: String) {
        val disclaimer =
            resources.getString(R.string.disclaimer) + ": " + disclaimerText
        val spannableDisclaimerText = SpannableString(disclaimer)

        // The span runs from index 0 up to the first colon, not including it. For example, "Note:
        // abc" puts DisclaimerTitle on indices 0–3 ("Note"). If the label itself contains a colon,
        // the span stops at that earlier colon.
        spannableDisclaimerText.setSpan(
            TextAppearanceSpan(context, R.style.DisclaimerTitle),
            0, disclaimer.indexOf(":"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.disclaimer_text).text = spannableDisclaimerText
        invalidate()
        requestLayout()
    }

    /**
     * Gets the disclaimer text of the custom View.
     */
    fun getDisclaimer(): CharSequence {
        // Returns the SpannableString that was set, so the label styling is included.
        return findViewById<AppCompatTextView>(R.id.disclaimer_text).text
    }

}
