/*
 * Header block for a featured video: it inflates a layout holding an ImageComponent and name,
 * title and description text views. Callers either set the texts through the setters, each of
 * which redraws and re-measures the component, or take the image component and name view directly
 * to configure them.
 */
package net.renvivex.android.bo.activity.ui.components.vod

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.components.ImageComponent
import net.renvivex.android.bo.activity.utils.forceRTL
import net.renvivex.android.bo.activity.utils.inflate

/**
 * Used to display top video cover
 */
class VideoHeroComponent: LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(R.layout.view_video_hero_component)
        orientation = VERTICAL

        // forceRTL is applied to the title only when attrs is non-null, as when the view is
        // inflated from XML; the one-argument constructor passes null and skips it.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                it, R.styleable.VideoHeroComponent, 0, 0)
            findViewById<AppCompatTextView>(R.id.video_hero_title).forceRTL()
            attributes.recycle()
        }
    }

    /**
     * Each call looks the child up again with findViewById; the returned view is the live child,
     * so changes to it show directly in the hero.
     */
    fun getImageComponent(): ImageComponent {
        return findViewById(R.id.image_component)
    }

    fun getHeroName(): AppCompatTextView {
        return findViewById(R.id.video_hero_name)
    }

    /**
     * The name, title and description setters each rewrite one text view and then redraw and
     * re-lay-out the component.
     */
    fun setName(title: String) {
        findViewById<AppCompatTextView>(R.id.video_hero_name).text = title
        invalidate()
        requestLayout()
    }

    fun setTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.video_hero_title).text = title
        invalidate()
        requestLayout()
    }

    fun setDescription(description: String) {
        findViewById<AppCompatTextView>(R.id.video_hero_description).text = description
        invalidate()
        requestLayout()
    }
}
