/*
 * Base RecyclerView adapter for a list of T where each item's layout id doubles as its view type:
 * getItemViewType gets it from getLayoutId, onCreateViewHolder inflates it, and onBindViewHolder
 * passes the item and the shared click listener to the holder's Binder.
 */
package net.renvivex.android.bo.activity.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

abstract class GenericAdapter<T> constructor(private var listItems: List<T> = listOf()) :
    Adapter<ViewHolder>() {
    var onItemClickListener: OnClickListener = OnClickListener { }

    fun setItemClickListener(clickListener: OnClickListener) {
        this.onItemClickListener = clickListener
    }

    protected abstract fun getLayoutId(position: Int, obj: T): Int

    abstract fun getViewHolder(view: View, viewType: Int): ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is the layout id from getItemViewType; attachToRoot is false because
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return getViewHolder(view, viewType)
    }

    /**
     * Holders from getViewHolder must implement Binder, or this cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as Binder<T>).bind(listItems[position], onItemClickListener)
    }

    override fun getItemCount(): Int = listItems.size

    override fun getItemViewType(position: Int): Int {
        return getLayoutId(position, listItems[position])
    }

    /**
     * Swaps the list without notifying; updateItems also calls notifyDataSetChanged.
     */
    fun setListItems(listItems: List<T>) {
        this.listItems = listItems
    }

    fun updateItems(items: List<T>) {
        this.listItems = items
        notifyDataSetChanged()
    }

    interface ClickCallback {
        fun onItemClick(position: Int)
    }

    interface Binder<T> {
        fun bind(data: T, onItemClickListener: OnClickListener)
    }
}
