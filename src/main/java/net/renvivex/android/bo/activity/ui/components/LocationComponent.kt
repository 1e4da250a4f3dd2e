/*
 * Inflates the location layout into a vertical LinearLayout and declares no methods of its own, so
 * its content comes from the layout file or from callers finding its children by id.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.utils.inflate

class LocationComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle:Int=0):LinearLayout(context,attrs,defStyle){

    init{
        inflate(R.layout.view_location_component)
        orientation=LinearLayout.VERTICAL
        attrs?.let{
            val styled = context.obtainStyledAttributes(attrs,R.styleable.LocationComponent,0,0)

            invalidate()

            styled.recycle()
        }
    }

}
