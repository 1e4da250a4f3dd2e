/*
 * Shows the transcript lines of a TranscriptViewModel in a vertical list. The view model is
 * fetched in onCreate. onCreateView inflates the binding and attaches the model's adapter with a
 * linear layout manager. The model builds that adapter once, so the same adapter is reused each
 * time the view is rebuilt. onDestroyView detaches it from the old RecyclerView.
 */
package net.renvivex.android.bo.activity.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.databinding.FragmentTranscriptBinding
import net.renvivex.android.bo.activity.ui.base.BaseFragment

class TranscriptFragment : BaseFragment() {

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var transcriptViewModel: TranscriptViewModel
    private lateinit var binding: FragmentTranscriptBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transcriptViewModel = ViewModelProvider(this).get(TranscriptViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transcript, container, false)
        setAdapter()
        return binding.root
    }

    private fun setAdapter() {

        viewManager = LinearLayoutManager(activity)
        // This adapter is a single instance owned by the view model, unlike the tags screen, where
        // each read builds a new one.
        viewAdapter = transcriptViewModel.adapter
        binding.transcriptRecyclerview.apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter drops the link between the dying RecyclerView and the adapter that
        // the view model keeps, so the old view is not held through it. This must run before
        // super, while binding still refers to that view.
        binding.transcriptRecyclerview.adapter = null
        super.onDestroyView()
    }



    companion object {
        fun newInstance() = TranscriptFragment()

    }

}
