/*
 * Draws an ordered list number such as "3. " in the leading margin of a paragraph and reserves
 * room for it. drawLeadingMargin measures the label while drawing it and stores the width in
 * mWidth, which getLeadingMargin reads later. Until the first draw, the margin therefore equals
 * gapWidth. The label's text size follows the last AbsoluteSizeSpan on the first visible character
 * of the line.
 */
package net.renvivex.android.bo.activity.ui.components.listcomponents

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.LeadingMarginSpan
import kotlin.math.roundToInt

class NumberSpan(nr: Int, gapWidth: Int,isEmpty:Boolean,isFirst:Boolean,isLast:Boolean) : LeadingMarginSpan.Standard(gapWidth) {
    private val mNr: Int = nr
    private val mGapWidth: Int = gapWidth
    /**
     * An empty last item that is not also the first gets neither a margin nor a number.
     */
    private val mIgnoreSpan: Boolean = isEmpty&&isLast&&!isFirst

    private var mWidth = 0f

    val value: Boolean?
        get() = true

    override fun getLeadingMargin(first: Boolean): Int {
        // Example: a label width of 31.4 gives 33, and with gapWidth 40 the margin is 40, so
        // gapWidth acts as a minimum.
        return if (mIgnoreSpan) 0 else maxOf(mWidth.plus(2).roundToInt(), mGapWidth)
    }

    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, dir: Int,
                                   top: Int, baseline: Int, bottom: Int,
                                   text: CharSequence, start: Int, end: Int,
                                   first: Boolean, l: Layout) {
        val spanned = text as Spanned
        // Only the line where this span starts gets the number; wrapped lines keep a blank margin.
        if (!mIgnoreSpan && spanned.getSpanStart(this) == start) {
            // Style and size are saved here and restored after drawing, so the Paint passed in is
            // left as it was found.
            val style = p.style
            val textSize = p.textSize
            p.style = Paint.Style.FILL
            p.textSize = determineTextSize(spanned, start, end, textSize)
            mWidth = p.measureText("$mNr. ")
            c.drawText("$mNr. ", x.toFloat(), baseline.toFloat(), p)
            p.style = style
            p.textSize = textSize
        }
    }

    private fun determineTextSize(spanned: Spanned, start: Int, end: Int,
                                  defaultTextSize: Float): Float {
        val firstVisibleCharIndex = firstVisibleCharIndex(spanned, start, end)
        if (firstVisibleCharIndex >= 0) {
            // Spans touching that index are returned, and the last one in the array is used; with
            // none, the paint's own size stays.
            val spans = spanned.getSpans(firstVisibleCharIndex,
                firstVisibleCharIndex, AbsoluteSizeSpan::class.java)
            if (spans.isNotEmpty()) {
                return spans[spans.size - 1].size.toFloat()
            }
        }
        return defaultTextSize
    }

    private fun firstVisibleCharIndex(spanned: Spanned, start: Int, end: Int): Int {
        // Returns -1 when every character in the range is a zero-width space or U+FEFF, so no size
        // span is looked up.
        for (i in start until end) {
            if (isVisibleChar(spanned[i])) {
                return i
            }
        }
        return -1
    }

    private fun isVisibleChar(c: Char): Boolean {
        return c != '\u200B' && c != '\uFEFF'
    }


}
