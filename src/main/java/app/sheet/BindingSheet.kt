/*
 * Wraps a subclass's content binding inside a shared action bottom sheet layout. createBinding
 * inflates the wrapper, asks inflateBinding for the content, adds the content root to the
 * wrapper's container, and returns the wrapper as the base binding. The content binding lives from
 * createBinding until onDestroyView clears it.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding3.DialogCtsActionBottomsheetBinding
import app.util.units.intDpToPx

abstract class BindingSheet<VB : ViewBinding> :
    BaseBottomSheet<DialogCtsActionBottomsheetBinding>() {

    private var binding3: VB? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding3 = null
    }

    protected fun computeSheetHeight(): Int {
        // Sums the hooker and title view heights plus 10 dp and 12 dp offsets. Before layout, both
        // view heights read 0, which leaves only the dp offsets.
        val actionsHeight = binding.dialogHooker.height +
                10.intDpToPx(requireContext()) +
                binding.textTitle.height
        return actionsHeight + 12.intDpToPx(requireContext())
    }

    protected fun getContentBinding(): VB {
        // Throws when called before createBinding or after onDestroyView, because the field is
        // null then.
        return this.binding3 !!
    }

    protected fun getActionButtonRight(): TextView {
        return binding.textActionButtonRight
    }

    protected fun getTitleView(): TextView {
        return binding.textTitle
    }

    final override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): DialogCtsActionBottomsheetBinding {
        val dialogBinding =
            DialogCtsActionBottomsheetBinding.inflate(layoutInflater, container, false)
        // inflateBinding receives the container as root, but attaching happens here through
        // addView. Its returned root must therefore not already have a parent.
        this.binding3 = inflateBinding(dialogBinding.containerDialog, inflater, container, savedInstanceState)
        dialogBinding.containerDialog.addView(getContentBinding().root)
        return dialogBinding
    }

    protected abstract fun inflateBinding(
        root: ViewGroup, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): VB
}
