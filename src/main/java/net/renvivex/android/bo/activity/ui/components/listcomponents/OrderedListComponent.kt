/*
 * Shows one numbered list item as a number view beside an indented body text view. When XML
 * attributes are present, the constructor sets the font on both views and fills them from the
 * styled attributes. In all cases it then indents the body with setOrderedSpan. setNumber and
 * setText update the two views later, and setText applies the indent again.
 */
package net.renvivex.android.bo.activity.ui.components.listcomponents

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate
import net.renvivex.android.bo.activity.utils.typeFont

class OrderedListComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        inflate(R.layout.view_ordered_list_component)
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.OrderedListComponent, 0, 0)
                .apply {
                    // Fonts are set only inside this block, so a component built without
                    // attributes keeps the layout's own typeface.
                    findViewById<TextView>(R.id.txt_number).typeFont("font/renvivexBoutros2020-Light.ttf")
                    findViewById<TextView>(R.id.txt_body).typeFont("font/renvivexBoutros2020-Light.ttf")
                    // Attribute 1 holds the body text, attribute 0 the number
                    val body = getString(1)
                    val number = getString(0)
                    findViewById<TextView>(R.id.txt_body).text = body
                    findViewById<TextView>(R.id.txt_number).text = number
                    recycle()
                }
        }
        setOrderedSpan()
    }

    private fun setOrderedSpan(){
        val string = SpannableString(findViewById<TextView>(R.id.txt_body).text)
        // The 20 px margin applies to every line of the body, so wrapped lines line up with the
        // first; an empty body gets a zero-length span.
        string.setSpan(
            LeadingMarginSpan.Standard (20), 0, findViewById<TextView>(R.id.txt_body).text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.txt_body).setText(string)
        findViewById<TextView>(R.id.txt_body).invalidate()
    }

    fun setNumber(num: Int){
        // Formats the number with a trailing dot, for example 3 becomes "3.".
        findViewById<TextView>(R.id.txt_number).text ="$num."
        invalidate()
        requestLayout()
    }

    fun setText(text: String){
        // The plain String drops the previous span, so the indent is rebuilt on the next line.
        findViewById<TextView>(R.id.txt_body).text = text
        setOrderedSpan()
        invalidate()
        requestLayout()
    }

}
