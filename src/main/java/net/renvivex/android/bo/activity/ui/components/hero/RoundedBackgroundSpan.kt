package net.renvivex.android.bo.activity.ui.components.hero

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text over a filled rectangle. The reported width grows by PADDING, so a run measuring
 * 100px takes 150px.
 */
class RoundedBackgroundSpan(private val mBackgroundColor: Int, private val mForegroundColor: Int) :
    ReplacementSpan() {
    private val mRect: RectF
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {

        return Math.round(paint.measureText(text, start, end) + RoundedBackgroundSpan.PADDING)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        // The rectangle covers the whole line height, from top to bottom, and its width matches
        // getSize.
        mRect[x, top.toFloat(), x + paint.measureText(text, start, end) + RoundedBackgroundSpan.PADDING] =
            bottom.toFloat()
        paint.color = mBackgroundColor
        canvas.drawRect(mRect, paint)
        // The shared paint is left in the foreground colour after drawing.
        paint.color = mForegroundColor

        // The text starts PADDING/2 = 25px in, leaving 25px on each side. The baseline is this
        // line's own baseline y.
        canvas.drawText(text, start, end,
            Math.round(x + RoundedBackgroundSpan.PADDING / 2).toFloat() /*used to put some space between background and text*/,
            y.toFloat(),
            paint)
    }

    companion object {
        private const val PADDING = 50f
    }

    init{
        mRect = RectF()
    }
}
