/*
 * Draws a stroked, anti-aliased arc whose sweep and colour can change at runtime. Each setter
 * stores its value and calls invalidate, so onDraw repaints with it. angle starts at 360, a full
 * ring, and changes only through setAngle.
 */
package net.renvivex.android.bo.activity.ui.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The ring around the record button: an arc of [angle] degrees, drawn clockwise from the top.
 */
class CircleOutline(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f; color = Color.RED }
    private val rect = RectF()
    var angle = 360f
        private set

    fun setColor(color: Int) { paint.color = color; invalidate() }

    fun setAngle(angle: Float) { this.angle = angle; invalidate() }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the arc's path, so insetting by half its width keeps it inside
        // the view. With strokeWidth 8 on a 100 px view, the oval spans 4 to 96.
        val inset = paint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(rect, -90f, angle, false, paint)
    }
}
