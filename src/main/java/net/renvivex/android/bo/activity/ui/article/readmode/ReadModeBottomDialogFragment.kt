/*
 * A bottom sheet with two read-mode controls for one article. Its button opens ReadModeActivity
 * for the uuid stored in the arguments, and its slider passes each progress value to a registered
 * listener as a float text size. newInstance writes the uuid under "article_uuid" and onCreateView
 * reads it back under the same key. A caller must register the listener with
 * setOnTextSizeChangedListener before the slider moves, because the callback field is lateinit.
 */
package net.renvivex.android.bo.activity.ui.article.readmode

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import androidx.databinding.DataBindingUtil

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.databinding.FragmentArticleDetailBinding
import net.renvivex.android.bo.activity.databinding.FragmentReadModeBottomSheetBinding
import net.renvivex.android.bo.activity.utils.forceRTL
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener
import net.renvivex.android.bo.activity.utils.typeFont

class ReadModeBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set only through setOnTextSizeChangedListener and read on every slider change.
     */
    private lateinit var callback: OnTextSizeChangedListener
    private lateinit var articleDetailBinding: FragmentArticleDetailBinding
    private lateinit var binding: FragmentReadModeBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_read_mode_bottom_sheet, container, false)
        articleDetailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_article_detail, container, false)
        // Without arguments this falls back to an empty string, so the button still starts
        // ReadModeActivity.
        val uuid = arguments?.getString("article_uuid") ?: ""

        binding.readModeBottomLayout.forceRTL()

        binding.readModeTitle.typeFont("font/renvivexBoutros2020-Regular.ttf")
        binding.readModeButton.typeFont("font/renvivexBoutros2020-Bold.ttf")

        // The uuid is passed on under the same "article_uuid" key that newInstance uses.
        binding.readModeButton.setOnSingleClickListener {
            val intent = Intent(context, ReadModeActivity::class.java)
            intent.putExtra("article_uuid", uuid)
            activity?.startActivity(intent)
        }

        binding.textSizeSlider.setOnSeekBarChangeListener(object  : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The listener gets every change, whether it came from the user or from code,
                // because fromUser is ignored; for example, progress 14 reaches the listener as
                // 14.0f.
                callback.onTextSizeChanged(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        return binding.root
    }

    /**
     * This is implemented by whoever shows the sheet, so it can resize the article text as the
     * slider moves.
     */
    interface OnTextSizeChangedListener {
        fun onTextSizeChanged(size: Float)
    }

    fun setOnTextSizeChangedListener(callback: OnTextSizeChangedListener) {
        this.callback = callback
    }

    companion object {

        /**
         * Use this to create the sheet so the uuid survives fragment recreation through the
         * arguments Bundle.
         */
        fun newInstance(uuid: String) = ReadModeBottomDialogFragment().apply {
            arguments = Bundle().apply {
                putString("article_uuid", uuid)
            }
        }
    }

}
