/*
 * Horizontal slider of program cards. The constructor inflates the layout and creates one
 * ProgramsAdapter. setProgramsListing attaches a horizontal LinearLayoutManager and that adapter
 * to the inner RecyclerView with the given list.
 */
package net.renvivex.android.bo.activity.ui.components.vod

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImage
import net.renvivex.android.bo.activity.utils.inflate

/**
 * Horizontal listing of programs
 */
class ProgramsSliderComponent: LinearLayout {
    private val programsAdapter: ProgramsAdapter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(R.layout.view_programs_slider_component)
        orientation = VERTICAL

        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                it, R.styleable.ProgramsSliderComponent, 0, 0)
            attributes.recycle()
        }
        // The adapter outlives listing calls; each setProgramsListing replaces its items rather
        // than creating a new adapter.
        programsAdapter = ProgramsAdapter()
    }


    fun setProgramsListing(programs: List<ProgramAndImage>){
        val programsRecyclerView = findViewById<RecyclerView>(R.id.programs_slider_recyclerview)
        // A new layout manager is created on every call, so repeated calls show the list from its
        // first item again.
        programsRecyclerView.layoutManager = LinearLayoutManager(programsRecyclerView.context, RecyclerView.HORIZONTAL, false)
        programsAdapter.setListItems(programs)
        programsRecyclerView.adapter = programsAdapter
        // invalidate and requestLayout make the component redraw and re-measure with the new
        // content.
        invalidate()
        requestLayout()
    }
}
