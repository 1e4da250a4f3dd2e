/*
 * Shows one image detail page by inflating its layout through data binding. The factory is the
 * intended way to create it, since it stores the image number in the fragment's arguments bundle
 * rather than in a constructor parameter.
 */
package net.renvivex.android.bo.activity.ui.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.databinding.FragmentImageDetailBinding

class ImageDetailFragment : Fragment() {
    companion object {
        private const val ARG_IMAGE_NUMBER = "image_number"

        /**
         * JvmStatic lets Java callers write ImageDetailFragment.newInstance(n) without going
         * through the Companion object.
         */
        @JvmStatic
        fun newInstance(imageNumber: Int) =
                ImageDetailFragment().apply {
                    // The arguments bundle is kept and restored by the framework when it recreates
                    // the fragment, which a constructor argument would not survive.
                    arguments =
                            Bundle().apply {
                                putInt(ARG_IMAGE_NUMBER, imageNumber)
                            }
                }
    }

    private lateinit var binding: FragmentImageDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_detail, container, false)
        return binding.root
    }
}
