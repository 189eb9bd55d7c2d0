/*
 * Shows a bottom sheet of predefined choices where tapping one item returns it to the caller and
 * closes the sheet. newInstance stores the option in the arguments, onCreate reads it back into
 * selectionOption, and inflateContentBinding builds the list adapter from it. The adapter reads
 * selectionOption, so onCreate must set it first.
 */
package selectiondialog

import adapter.SelectionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding3.SingleSelectionDialogBinding
import id.mit.cts.data.SelectionItem
import app.res2.StringResources
import app.sheet.FilterableListBottomSheetDialogFragment
import app.sheet.PredefinedSourceSelectionOption
import app.sheet.SelectionResult

class SelectionOptionsFragment : FilterableListBottomSheetDialogFragment<SingleSelectionDialogBinding>() {
    override lateinit var selectionOption: PredefinedSourceSelectionOption

    companion object Companion {
        fun newInstance(options: PredefinedSourceSelectionOption): SelectionOptionsFragment {
            // The key must match the one read in onCreate.
            val args = bundleOf("selection_options" to options)
            return SelectionOptionsFragment()
                .apply {
                    arguments = args
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Creating the fragment without newInstance fails here, and the !! below throws if the
        // arguments lack the option.
        if (arguments == null) {
            throw IllegalStateException("Require FilterOptions")
        }
        val bundle = arguments
        selectionOption = bundle?.getParcelable<PredefinedSourceSelectionOption>("selection_options")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        getTitleView().text = selectionOption.getTitle()

        getActionButtonRight().visibility = View.VISIBLE
        getActionButtonRight().text = getString(StringResources.cts_cancel)
        getActionButtonRight().setOnClickListener { dismiss() }

        // INVISIBLE keeps the button's layout space; confirming is not needed because tapping an
        // item already finishes the dialog.
        actionConfirmButton.visibility = View.INVISIBLE
    }

    override fun inflateContentBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): SingleSelectionDialogBinding {
        val binding = SingleSelectionDialogBinding.inflate(
            layoutInflater,
            container,
            false
        )

        // On tap the item is wrapped in a one-element SelectionResult and posted under
        // "request_key" with key "selected_item", which the listening fragment must use, before
        // the sheet is dismissed.
        val adapter = SelectionAdapter(selectionOption.selectionListSource,
                action = { selectionItem: SelectionItem ->
                    setFragmentResult("request_key",
                        bundleOf(
                            "selected_item" to SelectionResult(
                                mutableListOf(selectionItem))))

                    dismiss()
                })
        binding.recyclerFilterItemList.adapter = adapter

        return binding
    }
}
