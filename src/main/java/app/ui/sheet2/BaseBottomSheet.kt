/*
 * Adds a BottomSheetDialog whose sheet is sized and configured once the dialog is shown. On show,
 * setupDialog sets the sheet height and records maxHeight and expandedHeight. It then applies peek
 * height, hideability, dragging and fit-to-contents from overridable members. Subclasses tune the
 * result through getDefaultHeight, applyMaxHeight, computePeekHeight and createInsets.
 */
package app.ui.sheet2

import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.window.windowHeight
import id.mit.ineom.m.android.StyleIds

abstract class BaseBottomSheet<VB : ViewBinding> : BaseBindingBottomSheet<VB>() {

    companion object {
    }

    protected var maxHeight = 0
        private set
    protected var expandedHeight = 0
        private set
    open val isHideable = false
    open val isDraggable = true
    open val isFitToContents = true

    override fun getTheme() = StyleIds.BottomSheetDialogTheme

    protected open fun getDefaultHeight() = windowHeight

    protected open fun applyMaxHeight(height: Int) = height

    /**
     * Example: an expanded height of 1700 gives a peek of 1000.
     */
    protected open fun computePeekHeight(expandedHeight: Int) = (expandedHeight / 1.7).toInt()

    open fun createInsets(): SheetInset {
        return SheetInset(0, 0, 0, 0)
    }
    private fun onDialogShow(dialogInterface: DialogInterface){
        setupDialog(dialogInterface as BottomSheetDialog)
    }
    /**
     * Setup waits for the show event so that the sheet container exists when setupDialog looks it
     * up.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(::onDialogShow)
        }

    protected open fun setupDialog(bottomSheetDialog: BottomSheetDialog) {
        // If the Material sheet container is not found, nothing is configured and maxHeight and
        // expandedHeight stay 0.
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        (BottomSheetBehavior.from(bottomSheet)).state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheet.apply {
            layoutParams.height = getDefaultHeight()
            maxHeight = applyMaxHeight(layoutParams.height)
            // A result of -1 from computePeekHeight falls back to the sheet's current measured
            // height.
            expandedHeight = computePeekHeight(maxHeight).let {
                if (it == -1) this.height else it
            }
            // Assigning layoutParams again makes the view apply the changed height.
            layoutParams = layoutParams
        }
        BottomSheetBehavior.from(bottomSheet).isHideable = isHideable
        val inset = createInsets()
        // The peek height is expandedHeight plus the top and bottom insets. The left and right
        // insets are not used here.
        BottomSheetBehavior.from(bottomSheet).peekHeight =
            expandedHeight + inset.top + inset.bottom
        BottomSheetBehavior.from(bottomSheet).isDraggable = isDraggable
        BottomSheetBehavior.from(bottomSheet).isFitToContents = isFitToContents
    }
}
