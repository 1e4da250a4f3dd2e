/*
 * Inflates the timeline article layout, obtains this fragment's view model and sets up the
 * expandable timeline list so that opening a group records it and scrolls its header to the top.
 * Two helpers bring a nested view into sight inside a custom scroll view: one sums the view's
 * offsets up its parent chain and smooth-scrolls to that y, while the other asks the scroll view
 * to show the view's hit rectangle. A factory passes a title through the arguments bundle.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ExpandableListView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.view.AaScrollView
import net.renvivex.android.bo.activity.ui.article.timeline.customviews.NonScrollExpandableListView
import net.renvivex.android.bo.activity.ui.base.BaseFragment

class TimelineArticleFragment : BaseFragment() {

    private lateinit var viewModel: TimelineArticleViewModel
    /**
     * Maps a group position to 1 once that group has been expanded.
     */
    private var groupStates = HashMap<Int, Int>()
    private var childrenCount = HashMap<Int, Int>()
    private var childList: List<Article> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_timeline_article, container, false)
        // Passing this scopes the view model to the fragment, so it outlives view recreation.
        viewModel = ViewModelProvider(this).get(TimelineArticleViewModel::class.java)
        initExpandableAdapter(view)


        return view
    }

    private fun initExpandableAdapter(view: View) {

        val elv = view.findViewById<View>(R.id.rv_timeline) as NonScrollExpandableListView
        val rvHighlight = view.findViewById<View>(R.id.rv_highlights) as RecyclerView


        // Remember the expanded group and scroll the list when a group opens
        elv.setOnGroupExpandListener { groupPosition ->
            if (elv.isGroupExpanded(groupPosition)) {
                groupStates[groupPosition] = 1
                // Converts the group index to a packed position, then to a flat row index, and
                // scrolls that row to offset 0 from the top.
                elv.smoothScrollToPositionFromTop(elv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)), 0)
            }
        }

    }

    private fun scrollToView(SVParent: AaScrollView, SV: View) {
        val scrollToYPos = Point()
        getDeepChildOffset(SVParent, SV.parent, SV, scrollToYPos)

        // x stays 0, so only vertical scrolling happens.
        SVParent.smoothScrollTo(0, scrollToYPos.y)
    }

    /**
     * Requires mainParent to be an ancestor of child. Each step adds the child's left and top
     * within its parent, then recurses with that parent as the child; a view at top 40 in a layout
     * at top 100 under mainParent gives y 140.
     */
    private fun getDeepChildOffset(
        mainParent: ViewGroup,
        parent: ViewParent,
        child: View,
        accumulatedOffset: Point
    ) {
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        if (parentGroup == mainParent) {
            return
        }
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    fun scrollToView(scrollView: AaScrollView, scrollableContent: ViewGroup?, viewToScroll: net.renvivex.android.bo.activity.ui.article.timeline.customviews.NonScrollExpandableListView) {
        val relativeRect = Rect()
        // The hit rectangle is in the coordinates of the view's parent, so it matches
        // scrollableContent only when that is the direct parent; false requests an animated
        // scroll.
        viewToScroll.getHitRect(relativeRect);
        scrollView.requestChildRectangleOnScreen(scrollableContent, relativeRect, false)
    }

    companion object {
        fun newInstance(title: String): TimelineArticleFragment {

            val fragment = TimelineArticleFragment()
            val args = Bundle()
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }


}
