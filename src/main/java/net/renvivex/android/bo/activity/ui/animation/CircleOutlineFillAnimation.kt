package net.renvivex.android.bo.activity.ui.animation

import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns the [circle]'s arc from its current angle to [newAngle] over the animation's duration.
 */
class CircleOutlineFillAnimation(private val circle: CircleOutline, private val newAngle: Int) : Animation() {
    private val oldAngle = circle.angle

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        circle.setAngle(oldAngle + (newAngle - oldAngle) * interpolatedTime)
    }
}
