package net.renvivex.android.bo.activity.ui.presenter

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import kotlin.jvm.JvmStatic
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.data.model.Script
import net.renvivex.android.bo.activity.databinding.FragmentScriptDetailBinding
import net.renvivex.android.bo.activity.ui.base.BaseFragment

/**
 * Use the [ScriptDetailFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ScriptDetailFragment : BaseFragment() {
    /**
     * Scoped to the activity, so expand, visibility and scroll state are shared with the host and
     * its other fragments.
     */
    private val scriptViewModel: ScriptViewModel by activityViewModels {
        ScriptViewModelFactory(
            (MainApplication.applicationContext as MainApplication).scriptRepository,
            resources.getString(R.string.app_lang)
        )
    }
    private var animScroll: ObjectAnimator? = null

    private var _binding: FragmentScriptDetailBinding? = null
    private val binding get() = _binding!!

    /**
     * This becomes null when the fragment was created without the script argument.
     */
    private var scriptText: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scriptText = arguments?.getString(ARG_SCRIPT_TEXT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScriptDetailBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.scriptText.text = scriptText

        binding.expandScriptButton.setOnClickListener {
            scriptViewModel.updateExpandButtonVisibilityState(false)
            scriptViewModel.updateScriptExpandState(true)
        }

        scriptViewModel.expandButtonVisibilityState.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                binding.expandScriptButton.visibility = View.VISIBLE
            } else {
                binding.expandScriptButton.visibility = View.GONE
            }
        }

        scriptViewModel.scriptVisibilityState.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                binding.scriptText.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the text's layout space, so the scroll view's size does not
                // change while the script is hidden.
                binding.scriptText.visibility = View.INVISIBLE
            }
        }

        scriptViewModel.scriptScrollState.observe(viewLifecycleOwner) { isScroll ->
            if (isScroll) {
                // 60000 ms gives one minute for the full scroll.
                startScriptScroll(60000)
            } else {
                stopScriptScroll()
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopScriptScroll()
        animScroll = null
        _binding = null
    }

    /**
     * Scrolls the script from the top over the given duration,
     * running the animation on the UI thread.
     */
    private fun startScriptScroll(scrollDuration: Long) {
        stopScriptScroll()
        // The animator starts from the current scrollY, so it is reset to the top first. The end
        // value is the content height minus the scroll view's height in pixels. For example,
        // 3000 px of content in an 800 px tall view ends at scrollY 2200.
        binding.scriptScrollview.scrollTo(0, 0)
        animScroll =
            ObjectAnimator.ofInt(binding.scriptScrollview, "scrollY",
                binding.scriptScrollview.getChildAt(0).height - binding.scriptScrollview.height).apply {
                duration = scrollDuration // miliseconds
            }

        binding.scriptScrollview.post {
            animScroll?.start()
        }
    }

    private fun stopScriptScroll() {
        // Skips the reset when no scroll has ever been started, for example on an initial false
        // value.
        if (animScroll != null) {
            animScroll!!.cancel()
            binding.scriptScrollview.scrollTo(0, 0)
        }
    }

    companion object {
        private const val ARG_SCRIPT_TEXT = "script_text"
        private const val ARG_SCRIPT_NUMBER = "script_number"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ScriptDetailFragment.
         */
        @JvmStatic
        fun newInstance(position: Int, scriptList: List<Script>) =
            ScriptDetailFragment().apply {
                arguments = Bundle().apply {
                    // Stored 1-based, so position 0 is saved as 1.
                    putInt(ARG_SCRIPT_NUMBER, position + 1)
                    // position must be a valid index into scriptList, or this throws.
                    putString(ARG_SCRIPT_TEXT, scriptList[position].script)
                }
            }
    }
}
