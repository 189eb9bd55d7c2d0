/*
 * Configures a Material bottom sheet dialog once it is shown. The show listener finds the
 * design_bottom_sheet frame and sets its height from computeDefaultHeight. It then derives the max
 * and expanded heights through overridable hooks and applies hideable, fit-to-contents,
 * skip-collapsed and the expanded offset to the sheet's behavior. The frame is stored in a
 * lateinit field, so members that touch it work only after the dialog has been shown.
 */
package app.sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.page.BindingBottomSheet
import app.res2.StyleIds
import app.window.windowHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheet<VB : ViewBinding> : BindingBottomSheet<VB>() {

    override fun getTheme(): Int {
        return StyleIds.CtsBottomSheetDialogTheme
    }

    /**
     * Both values are 0 until setupBottomSheet runs on show. maxHeight holds computeMaxHeight of
     * the default height, and expandedHeight holds the value derived from it.
     */
    private var maxHeight = 0
    private var expandedHeight = 0

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun computeDefaultHeight(): Int {
        return windowHeight
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun getPeekHeight(): Int {
        return BottomSheetBehavior.from(bottomSheet).peekHeight
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun getMaxHeight(): Int {
        return maxHeight
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun getExpandedHeight(): Int {
        return expandedHeight
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private var hideable = false

    @Suppress("MemberVisibilityCanBePrivate")
    open fun isHideable(): Boolean {
        return hideable
    }

    @Suppress("MemberVisibilityCanBePrivate", "RedundantVisibilityModifier")
    private val skipCollapsed = true

    @Suppress("MemberVisibilityCanBePrivate")
    open fun isSkipCollapsed(): Boolean {
        return skipCollapsed
    }

    @Suppress("MemberVisibilityCanBePrivate", "RedundantVisibilityModifier")
    private val fitToContents = true

    @Suppress("MemberVisibilityCanBePrivate")
    open fun isFitToContents(): Boolean {
        return fitToContents
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun getSheetInsets(): BottomSheetInset {
        return BottomSheetInset(0, 0, 0, 0)
    }

    @Suppress("MemberVisibilityCanBePrivate", "UNUSED_PARAMETER")
    protected open fun computeMaxHeight(maxHeight: Int): Int {
        return maxHeight
    }

    @Suppress("MemberVisibilityCanBePrivate", "UNUSED_PARAMETER")
    protected open fun computeExpandedHeight(expandedHeight: Int): Int {
        // The default divides by 1.7 and truncates. A max height of 1700 px gives 1000, and 2000
        // gives 1176.
        return (expandedHeight/1.7).toInt()
    }

    protected fun setSheetState(state: Int) {
        // Calls made before the dialog is shown are ignored, since the sheet view is only assigned
        // in the show listener.
        if ((::bottomSheet).isInitialized) {
            BottomSheetBehavior.from(bottomSheet).state = state
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), this.theme)
        // Sheet setup waits for the show event, so nothing is configured if the dialog is never
        // shown.
        bottomSheetDialog.setOnShowListener(::onDialogShown)
        return bottomSheetDialog
    }

    private fun onDialogShown(di: DialogInterface) {
        setupBottomSheet(di as BottomSheetDialog)
    }

    protected open fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        // If the frame is not found, the whole setup is skipped and bottomSheet stays
        // uninitialized.
        bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { baseSheet ->
            bottomSheet = baseSheet
            BottomSheetBehavior.from(baseSheet).state = BottomSheetBehavior.STATE_COLLAPSED
            val bottomSheetLayoutParams = bottomSheet.layoutParams
            // Only the params object changes here. The new height takes effect when the params are
            // reassigned below.
            bottomSheetLayoutParams.height = computeDefaultHeight()
            maxHeight = computeMaxHeight(bottomSheetLayoutParams.height)
            // -1 means the expanded height falls back to the sheet's measured height
            expandedHeight = computeExpandedHeight(maxHeight).takeUnless { it == -1 } ?: bottomSheet.height
            // The params are reassigned after the heights are computed, so a -1 fallback reads the
            // sheet's height from before this resize.
            bottomSheet.layoutParams = bottomSheetLayoutParams
            BottomSheetBehavior.from(bottomSheet).isHideable = isHideable()
            val insets = getSheetInsets()
            // The offset sums the expanded height with the top and bottom insets. For example, an
            // expanded height of 1000 with a top inset of 24 and a bottom inset of 0 gives 1024.
            BottomSheetBehavior.from(bottomSheet).expandedOffset = expandedHeight + insets.top + insets.bottom
            BottomSheetBehavior.from(bottomSheet).isFitToContents = isFitToContents()
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = isSkipCollapsed()
        }
    }

    private lateinit var bottomSheet: View

    companion object
}
