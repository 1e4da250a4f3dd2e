package net.renvivex.android.bo.activity.ui.article.timeline.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import net.renvivex.android.bo.activity.R

class DividerView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private  val ORIENTATION_VERTICAL = 1
    private  var ORIENTATION_HORIZONTAL = 0

    private var orientation = 0
    private val paint: Paint

    /**
     * Throws if context is null. The fallback sizes are raw pixels, not dp.
     */
    init {
        val typedArray =
            context!!.theme.obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0)
        val dashWidth: Int  // width of dash
        val dashGap: Int    // gap between dashes
        val strokeWidth: Int    // thickness of the line
        val color: Int      // color of the line

        try {
            dashWidth = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashedLineDashLength, 3)
            dashGap = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashedLineDashSpace, 5)
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashedLineStrokeWidth, 7)
            color = typedArray.getColor(R.styleable.DividerView_dashedLineColor, Color.TRANSPARENT)
            orientation = typedArray.getInt(R.styleable.DividerView_dashedLineVertical, ORIENTATION_HORIZONTAL)
        } finally {
            // In finally so the TypedArray is returned even if a read throws.
            typedArray.recycle()
        }

        // initialize a paint object with the given specification
        paint = Paint()
        paint.isAntiAlias = true
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        // The dash intervals are listed as dash width, then gap, so the drawn
        // pattern follows the attribute names.
        paint.pathEffect = DashPathEffect(
            floatArrayOf(dashWidth.toFloat(), dashGap.toFloat()),
            0f
        )
    }

    override fun onDraw(canvas: Canvas) {
        // draw a line either in horizontal or vertical orientation
        if (orientation == ORIENTATION_HORIZONTAL) {
            val centerY = height * 0.5f
            canvas.drawLine(0f, centerY, width.toFloat(), centerY, paint)
        } else {
            val centerX = width * 0.5f
            canvas.drawLine(centerX, 0f, centerX, height.toFloat(), paint)
        }
    }
}
