/*
 * Shows a vertical list of people whose adapter is owned by PersonViewModel rather than by the
 * fragment. onCreate gets the view model, and onCreateView inflates the data-binding layout and
 * then wires the list, so the view model must exist before any view is built. onDestroyView
 * detaches the adapter, so the longer-lived adapter stops observing a view hierarchy that is being
 * torn down.
 */
package net.renvivex.android.bo.activity.ui.person

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.databinding.FragmentCelebritiesBinding
import net.renvivex.android.bo.activity.ui.base.BaseFragment

class CelebritiesFragment : BaseFragment() {

    companion object {
        fun newInstance() = CelebritiesFragment()
    }

    private lateinit var personViewModel: PersonViewModel
    private lateinit var binding: FragmentCelebritiesBinding
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, the view model and its adapter outlive view recreation and
        // configuration changes.
        personViewModel = ViewModelProvider(this).get(PersonViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_celebrities, container, false)
        // Must run after inflate, because setAdapter reads binding.
        setAdapter()
        return binding.root
    }

    private fun setAdapter() {
        viewManager = LinearLayoutManager(activity)
        viewAdapter = personViewModel.adapter
        binding.peopleRecyclerview.apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }

    }

    override fun onDestroyView() {
        // Clearing the adapter unregisters the RecyclerView's observer before the view is
        // released.
        binding.peopleRecyclerview.adapter = null
        super.onDestroyView()
    }

}
