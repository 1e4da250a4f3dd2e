/*
 * Custom view that shows an editor's-choice block: a title label, two theme-coloured divider bars
 * and a horizontally paged list of articles. Callers set the title, colours and articles through
 * separate methods. Each method looks its views up in the layout inflated by init, so every lookup
 * depends on init having run. The list reuses one adapter per component, and
 * EditorChoiceItemsHolderFactory builds its rows from item_editor_choice.
 */
package net.renvivex.android.bo.activity.ui.components.editorchoice

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.inflate
import timber.log.Timber

class EditorChoiceComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    init {
        inflate(R.layout.view_editor_choice_component)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditorChoiceComponent, 0, 0)

            typedArray.recycle()
        }
    }

    /**
     * Property initializers run in declaration order, so this adapter is created after init. Every
     * row uses the same layout whatever its position or article.
     */
    private val largeItemsListingAdapter = object : GenericAdapter<ArticleAndMultimedia>() {
        override fun getLayoutId(position: Int, obj: ArticleAndMultimedia): Int {
            return R.layout.item_editor_choice
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return EditorChoiceItemsHolderFactory.create(view, viewType)
        }
    }


    /**
     * Each divider is recoloured only when its kicker colour is non-null, and the first three
     * values of getRGBColor are read as red, green and blue. A null kicker leaves that divider's
     * current colour unchanged.
     */
    fun setTitleBoxColor(theme: Theme) {
        val rgb1 = theme.kicker3?.getRGBColor()
        rgb1?.let {
            // Both dividers sit inside the vertical_divider container, so they are found through
            // it.
            val topHorizontalDivider = this.findViewById<ConstraintLayout>(R.id.vertical_divider).findViewById<AppCompatImageView>(R.id.top_divider)
            topHorizontalDivider.setBackgroundColor(Color.rgb(it[0], it[1], it[2]))
        }

        val rgb = theme.kicker2?.getRGBColor()
        rgb?.let {
            val bottomHorizontalDivider = this.findViewById<ConstraintLayout>(R.id.vertical_divider).findViewById<AppCompatImageView>(R.id.bottom_divider)
            bottomHorizontalDivider.setBackgroundColor(Color.rgb(it[0], it[1], it[2]))
        }


        this.invalidate()
        this.requestLayout()
    }

    fun setComponentTitle(label: String) {
        this.findViewById<AppCompatTextView>(R.id.txt_label).text = label
        this.invalidate()
        this.requestLayout()
    }

    fun setLargeItemsListing(articles: List<ArticleAndMultimedia>) {
        val editorChoiceList = findViewById<RecyclerView>(R.id.editor_choice_list)
        // Each call sets a new horizontal, non-reversed layout manager, replacing any earlier one.
        editorChoiceList.layoutManager = LinearLayoutManager(editorChoiceList.context, LinearLayoutManager.HORIZONTAL, false)
        // The items are handed to the adapter before it is attached to the list.
        largeItemsListingAdapter.setListItems(articles)
        editorChoiceList.adapter = largeItemsListingAdapter
        // With nested scrolling off, the list does not pass its scroll events to an enclosing
        // scrolling parent.
        editorChoiceList.isNestedScrollingEnabled = false
        try {
            with(editorChoiceList) {
                // A fling stops on one item at a time. On a second call the list already has a
                // fling listener from the earlier helper, so attachToRecyclerView throws
                // IllegalStateException. The catch logs that instead of crashing.
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(this)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        this.invalidate()
        this.requestLayout()
    }
}
