/*
 * Shows the tags held by a TagViewModel in a vertical list. onCreate fetches the view model before
 * onCreateView calls setAdapter. setAdapter reads the model's adapter and attaches it with a
 * linear layout manager to the inflated binding. This fragment never calls setTags, so the list
 * shows whatever the model holds when the view is built.
 */
package net.renvivex.android.bo.activity.ui.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.databinding.FragmentTagsBinding
import net.renvivex.android.bo.activity.ui.base.BaseFragment

class TagsFragment : BaseFragment() {

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var tagViewModel: TagViewModel
    private lateinit var binding: FragmentTagsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) ties the model to this fragment, so it survives configuration
        // changes and is not shared with other fragments.
        tagViewModel = ViewModelProvider(this).get(TagViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tags, container, false)
        setAdapter()
        return binding.root
    }

    private fun setAdapter() {

        viewManager = LinearLayoutManager(activity)
        // Each read of adapter builds a new adapter, so every rebuilt view gets its own adapter
        // over the current tags.
        viewAdapter = tagViewModel.adapter
        binding.tagsRecyclerview.apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    companion object {
        fun newInstance() = TagsFragment()

    }




}
