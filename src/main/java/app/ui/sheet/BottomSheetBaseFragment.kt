package app.ui.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet over a view binding that the subclass creates. Each time the sheet shows,
 * setupBottomSheet sets the peek height from computePeekHeight.
 */
abstract class BottomSheetBaseFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    private var viewBinding: VB? = null

    /** Valid between onCreateView and onDestroyView. */
    protected val binding: VB
        get() = viewBinding!!

    fun requireBinding(): VB = viewBinding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { setupBottomSheet(this) }
        }

    /** The collapsed height for the sheet's full height; -1 leaves the behaviour's own. */
    open fun computePeekHeight(expanded: Int): Int = -1

    open fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val peek = computePeekHeight(sheet.height)
        if (peek != -1) bottomSheetDialog.behavior.peekHeight = peek
    }

    /** Moves the sheet to a BottomSheetBehavior state (STATE_EXPANDED, STATE_COLLAPSED ...). */
    fun setSheetState(state: Int) {
        (dialog as? BottomSheetDialog)?.behavior?.state = state
    }

    fun setDraggable(enabled: Boolean) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = enabled
    }

    /** Stretches the sheet to the window's height (or back to its content's); a full sheet opens expanded. */
    fun setFullHeight(fullHeight: Boolean) {
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.layoutParams = sheet.layoutParams.apply {
            height = if (fullHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (fullHeight) bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
