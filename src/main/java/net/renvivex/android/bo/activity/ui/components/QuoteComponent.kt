/*
 * Shows a quote with a name and a source in a LinearLayout built from view_quote_component.
 * Callers set and read the three texts through paired setters and getters. Each accessor looks up
 * its TextView by id on every call, so those ids must exist in that layout, which init loads
 * before any accessor can run.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate

class QuoteComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        inflate(R.layout.view_quote_component)
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.QuoteComponent, 0, 0)
            array.recycle()
        }
    }

    /**
     * A new quote can change the text's line count and height, so the view asks for a redraw and a
     * fresh measure pass.
     */
    fun setQuote(quote: String) {
        findViewById<TextView>(R.id.txt_quote).setText(quote)
        invalidate()
        requestLayout()
    }

    fun getQuote(): CharSequence {
        return findViewById<TextView>(R.id.txt_quote).getText()
    }

    fun setQuoteName(name: String) {
        findViewById<TextView>(R.id.txt_name).setText(name)
        invalidate()
        requestLayout()
    }

    fun getQuoteName(): CharSequence {
        return findViewById<TextView>(R.id.txt_name).getText()
    }

    fun setQuoteSource(source: String) {
        findViewById<TextView>(R.id.txt_source).setText(source)
        invalidate()
        requestLayout()
    }

    fun getQuoteSource(): CharSequence {
        return findViewById<TextView>(R.id.txt_source).getText()
    }
}
