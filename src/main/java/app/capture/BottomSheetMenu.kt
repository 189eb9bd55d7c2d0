/*
 * Shows a grid of menu items in a bottom sheet dialog and reports the tapped item's code to a
 * registered ItemListener. The items arrive as a parcelable list in the fragment arguments on
 * first creation, and come back from saved state after recreation. onCreate fills menuItems and
 * builds the adapter. onCreateDialog then inflates the layout, sizes the grid from the screen
 * width and binds the adapter. onStart collapses the sheet. The listener must be set before the
 * dialog is created, because the click callback is wired up only in onCreateDialog.
 */
package app.capture

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.contract.ui.MoreMenuAdapter
import app.ui.binding2.BottomMoreMenuBinding
import app.ui.decoration.ItemDecorations.GridSpacingDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.m.android.model.etsa.IneomMoreMenuItemBase
import id.mit.ineom.mobile.android.util.DeviceUtils

/**
 * Simple bottom-sheet menu (grid).
 */
class BottomSheetMenu : BottomSheetDialogFragment() {
    /**
     * Receives the code of the item the user tapped, after the sheet has been dismissed.
     */
    interface ItemListener {
        fun onItemSelected(code: Int)
    }

    lateinit var binding: BottomMoreMenuBinding
    lateinit var adapter: MoreMenuAdapter
    /**
     * Assigned in onCreateDialog and read in onStart, which relies on the dialog being created
     * before the fragment starts.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * While this is null, onCreateDialog leaves the adapter's click listener unassigned, so taps
     * neither dismiss the sheet nor report a code.
     */
    private var handler: ItemListener? = null
    /**
     * Only ever appended to by readMenuItems, so a second read into the same instance would
     * duplicate every entry.
     */
    var menuItems: ArrayList<IneomMoreMenuItemBase> = ArrayList()

    fun setItemListener(handler: ItemListener) {
        this.handler = handler
    }

    private fun readMenuItems(bundle: Bundle) {
        // The cast is to a non-null list, so a bundle without MENU_KEY makes this line throw
        // instead of yielding an empty menu.
        val items = bundle.getParcelableArrayList<IneomMoreMenuItemBase>(MENU_KEY) as ArrayList<IneomMoreMenuItemBase>
        menuItems.addAll(items)
    }

    companion object Defaults {
        /**
         * Arguments and saved state share this key, so callers must put the item list under it.
         */
        private const val MENU_KEY = "menu_key"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog, which is why the cast holds.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        binding = BottomMoreMenuBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        val parent = binding.root.parent
        // setContentView wraps the layout in the sheet container, so the behavior is looked up on
        // the root's parent rather than on the root itself.
        bottomSheetBehavior = BottomSheetBehavior.from(parent as View)
        // Lets the behavior work out the collapsed height itself instead of using a fixed pixel
        // value.
        bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                when(newState){
                    // Swiping the sheet fully down only hides it; dismissing here also removes the
                    // fragment.
                    BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                }
            }

            // Slide progress is not used.
            override fun onSlide(view: View, slideOffset: Float) {
            }
        })

        // Creates child padding and grid layout.
        val spanCount = DeviceUtils.calculateColumnCount(activity, 90f)
        // The decoration gets the same span count as the layout manager, so its spacing follows
        // the computed column count.
        val decoration = GridSpacingDecoration(10, spanCount)
        binding.recyclerviewMoreMenu.layoutManager = GridLayoutManager(activity, spanCount)
        binding.recyclerviewMoreMenu.addItemDecoration(decoration)

        // Creates items and their callbacks.
        handler?.let { adapter.itemClickListener = { actionId -> dismiss(); it.onItemSelected(actionId) } }
        // The adapter was created in onCreate, which runs before onCreateDialog.
        binding.recyclerviewMoreMenu.adapter = adapter
        adapter.menus = menuItems
        // A full refresh, because the whole list is assigned at once.
        adapter.notifyDataSetChanged()

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state, when present, already holds the items, so arguments are read only on first creation.
        if (savedInstanceState != null) readMenuItems(savedInstanceState)
        else arguments?.let { readMenuItems(it) }
        // onCreate runs while the fragment is attached, so the context is available for the
        // adapter.
        adapter = MoreMenuAdapter(context!!)

        // Styles this dialog fragment.
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.AppBottomSheetDialogTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the whole current list, including the items that came from arguments, so onCreate
        // can rebuild the menu from saved state alone.
        outState.putParcelableArrayList(MENU_KEY, menuItems)
    }

    /**
     * Every start, including a return from the background, resets the sheet to its collapsed peek
     * height.
     */
    override fun onStart() {
        super.onStart()
        // Collapse the sheet.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
