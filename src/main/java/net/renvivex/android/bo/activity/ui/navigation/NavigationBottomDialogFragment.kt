/*
 * Shows a bottom-sheet dialog with a toolbar, an options menu and a vertical list of sections.
 * onCreateView inflates the data-bound layout, installs its toolbar as the host activity's action
 * bar, gets a view model and sets up the list. onCreateDialog separately makes the sheet open
 * fully expanded. Because onCreate turns on the options menu, the toolbar shows menu_navigation,
 * and choosing the edition item opens a popup of editions anchored to that item's action view.
 */
package net.renvivex.android.bo.activity.ui.navigation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.databinding.FragmentMegaNavigationBinding
import net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel
import net.renvivex.android.bo.activity.utils.typeFont

/**
 * This class is used to create ui part for the sections
 */
class NavigationBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the fragment
     * does and not the activity.
     */
    private lateinit var sectionViewModel: SectionViewModel
    private lateinit var binding: FragmentMegaNavigationBinding

    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Both are kept in fields for setAdapter; viewAdapter is attached to the list only once
     * something has assigned it.
     */
    private lateinit var viewAdapter: RecyclerView.Adapter<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected of this fragment are never
        // called.
        setHasOptionsMenu(true)
    }

    /**
     * The host must be an AppCompatActivity, because the binding's toolbar is installed as its
     * support action bar; any other host makes the cast throw.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout using databinding
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_mega_navigation, container, false)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)

        // Set the font of the popular title
        binding.popularTitle.typeFont("font/renvivexBoutros2020-Regular.ttf")

        sectionViewModel = ViewModelProvider(this).get(SectionViewModel::class.java)

        // Must run after binding is assigned, since setAdapter reads binding.sectionsRecyclerview.
        setAdapter()

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_navigation, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the edition item is handled here, and it is consumed by returning true; other items
        // fall through to the default handling.
        return if (item.itemId == R.id.action_edition) {
            showPopup(item.actionView)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun newInstance(): NavigationBottomDialogFragment = NavigationBottomDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's frame can be found only once the dialog is shown, so expansion is set in the
        // show listener; without it the sheet opens at its peek height.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(parentLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    private fun setAdapter() {

        viewManager = LinearLayoutManager(activity)
        binding.sectionsRecyclerview.apply {
            layoutManager = viewManager
            // isInitialized avoids reading the lateinit field before it is assigned, which would
            // throw; when it is unset the list is left without an adapter.
            if (this@NavigationBottomDialogFragment::viewAdapter.isInitialized) {
                adapter = viewAdapter
            }
            addItemDecoration(
                DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            )
        }
    }

    /**
     * Method triggered when edition menu is clicked.
     * It displays a popup with the editions menu
     * @param view the action view of the edition menu item
     */
    private fun showPopup(view: View) {
        // requireContext throws if the fragment is detached; the popup is anchored to the given
        // view and filled from menu_editions.
        val pop = PopupMenu(requireContext(), view)
        val inflater = pop.menuInflater
        inflater.inflate(R.menu.menu_editions, pop.menu)
        pop.show()
    }
}
