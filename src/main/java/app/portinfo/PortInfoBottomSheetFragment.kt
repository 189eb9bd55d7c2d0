/*
 * Shows a "Port Info" bottom sheet whose body is an RfPortHelpDialogBinding, placed inside the
 * header and footer that HeaderFooterBottomSheet provides. After the base view setup, it sets the
 * header title and hides the header info text and the footer confirm button.
 */
package app.portinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.LayoutDialogHeaderFooterSearchBinding
import app.ui.binding2.RfPortHelpDialogBinding
import app.ui.sheet2.HeaderFooterBottomSheet

class PortInfoBottomSheetFragment : HeaderFooterBottomSheet<RfPortHelpDialogBinding>() {

    companion object {
        /**
         * An empty Bundle is still attached, so the fragment's arguments are never null.
         */
        fun newInstance(): PortInfoBottomSheetFragment {
            val args = Bundle()

            val fragment = PortInfoBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createContentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RfPortHelpDialogBinding {
        // The binding is inflated without a parent view, so the root layout's XML layout params
        // are not resolved against a container here.
        return RfPortHelpDialogBinding.inflate(inflater)
    }

    override fun computePeekHeight(expandedHeight: Int): Int {
        // Multiplying by 1f returns the expanded height unchanged: 800 gives 800, so the sheet
        // peeks at its full height.
        return (1f * expandedHeight).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, and the header and binding are read only after it.
        super.onViewCreated(view, savedInstanceState)

        requireHeaderBinding().apply {
            textTitle.text = "Port Info"
            textInfo.apply {
                // GONE frees the info text's space, so the title takes up the whole header.
                visibility = View.GONE
            }
        }

        // The `as` cast throws ClassCastException if the base binding is of any other type.
        val footerBar = requireBinding() as LayoutDialogHeaderFooterSearchBinding
        footerBar.confirmButton.apply {
            // INVISIBLE keeps the button's space, so the rest of the footer stays where it was.
            visibility = View.INVISIBLE
        }

    }
}
