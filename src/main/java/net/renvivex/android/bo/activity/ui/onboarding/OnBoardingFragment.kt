/*
 * Shows one onboarding page whose title, description, icon and layout variant come from its
 * arguments bundle. newInstance packs the position, title, description and icon resource into that
 * bundle. onCreate unpacks them into fields. onCreateView then inflates the data-binding layout,
 * chooses by position which of the icon, tinted circle and three image groups are visible, and
 * fills in the text and icon. Keeping the values in arguments lets the framework recreate the
 * fragment with the same content.
 */
package net.renvivex.android.bo.activity.ui.onboarding

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.databinding.FragmentOnBoardingBinding

/**
 * These bundle keys are written by newInstance and read back by onCreate, so both sides must use
 * the same strings.
 */
private const val ARG_POSITION = "position"
private const val ARG_TITLE = "title"
private const val ARG_DESCRIPTION = "description"
private const val ARG_ICON = "icon"

class OnBoardingFragment : Fragment() {
    private lateinit var binding: FragmentOnBoardingBinding
    /**
     * These defaults stay in effect when no arguments are set: position 0, null title and
     * description, and icon 0.
     */
    private var position: Int = 0
    private var title: String? = null
    private var description: String? = null
    private var icon: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null only if the fragment was built without a bundle, for example not
        // through newInstance, and then the field defaults above remain.
        arguments?.let {
            position = it.getInt(ARG_POSITION)
            title = it.getString(ARG_TITLE)
            description = it.getString(ARG_DESCRIPTION)
            icon = it.getInt(ARG_ICON)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding, container, false)

        // Even positions 0, 2 and 4 show the icon over a circle tinted with MULTIPLY in a per-page
        // color. Odd positions 1, 3 and 5 hide both and show exactly one of images, phone or
        // images2. Any other position matches no branch, so every view keeps the visibility set in
        // the layout.
        when (position) {
            0 -> {
                binding.onboardingIcon.visibility = View.VISIBLE
                binding.onboardingIconCircle.visibility = View.VISIBLE
                binding.onboardingIconCircle.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.live_red
                    ), PorterDuff.Mode.MULTIPLY
                )
                binding.images.visibility = View.GONE
                binding.phone.visibility = View.GONE
                binding.images2.visibility = View.GONE
            }
            1 -> {
                binding.onboardingIcon.visibility = View.GONE
                binding.onboardingIconCircle.visibility = View.GONE
                binding.images.visibility = View.VISIBLE
                binding.phone.visibility = View.GONE
                binding.images2.visibility = View.GONE
            }
            2 -> {
                binding.onboardingIcon.visibility = View.VISIBLE
                binding.onboardingIconCircle.visibility = View.VISIBLE
                binding.onboardingIconCircle.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.news_petrol
                    ), PorterDuff.Mode.MULTIPLY
                )
                binding.images.visibility = View.GONE
                binding.phone.visibility = View.GONE
                binding.images2.visibility = View.GONE
            }
            3 -> {
                binding.onboardingIcon.visibility = View.GONE
                binding.onboardingIconCircle.visibility = View.GONE
                binding.images.visibility = View.GONE
                binding.phone.visibility = View.VISIBLE
                binding.images2.visibility = View.GONE
            }
            4 -> {
                binding.onboardingIcon.visibility = View.VISIBLE
                binding.onboardingIconCircle.visibility = View.VISIBLE
                binding.onboardingIconCircle.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.vod_teal
                    ), PorterDuff.Mode.MULTIPLY
                )
                binding.images.visibility = View.GONE
                binding.phone.visibility = View.GONE
                binding.images2.visibility = View.GONE
            }
            5 -> {
                binding.onboardingIcon.visibility = View.GONE
                binding.onboardingIconCircle.visibility = View.GONE
                binding.images.visibility = View.GONE
                binding.phone.visibility = View.GONE
                binding.images2.visibility = View.VISIBLE
            }
        }
        // Text and icon are set for every position, even where the icon view is hidden. A null
        // title or description shows empty text.
        binding.onboardingTitle.text = title
        binding.onboardingDescription.text = description
        binding.onboardingIcon.setImageResource(icon)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int, title: String, description: String, icon: Int) =
            OnBoardingFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putString(ARG_TITLE, title)
                    putString(ARG_DESCRIPTION, description)
                    putInt(ARG_ICON, icon)
                }
            }
    }
}
