/*
 * Lets the user pick one value for a form field from a list that a view model loads. newInstance
 * stores the field id, code, column and optional reference id as arguments. onCreate reads them
 * back, and loadList passes them to SelectionItemViewModel to fetch the choices. Once the view
 * exists, the items are streamed into the adapter while the fragment is resumed. Choosing an item
 * passes its toParcelable form to the collector and then dismisses.
 */
package updatecenter

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import api.json.ServiceLocator
import app.res3.DrawableIds
import app.result.ListItem
import app.result.toParcelable
import app.viewmodel.SelectionItemViewModel
import app.viewmodel.ViewModelFactory
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector
import id.mit.ineom.mobile.android.ui.common.flowui.selectionFormSelector
import kotlinx.coroutines.launch
import selector.BaseItemSelectorBottomSheet
import selector.SingleListItemSelectorBase

class FormFieldSelectorSheet : SingleListItemSelectorBase<ListItem>() {
    /**
     * Set in onCreate and unwrapped with !! in loadList, so loadList must not run before onCreate.
     */
    private var formFieldId: Int? = null
    private lateinit var formFieldCode: String
    private lateinit var column: String
    private var referenceId: Int? = null

    private val selector by selectionFormSelector<ListItem>()
    /**
     * ownerProducer scopes the view model to this fragment, so each selector instance gets its
     * own, backed by a cached HTTP source.
     */
    private val formViewModel by viewModels<SelectionItemViewModel>(ownerProducer = { this }, factoryProducer = {
        ViewModelFactory(ServiceLocator.createCachedHttpSource())
    })

    override fun loadList() {
        formViewModel.loadSelectionItem(formFieldId!!, formFieldCode, column, referenceId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        formFieldId = arguments?.getInt("form_field_id")
            ?: throw IllegalArgumentException("Form field id is required")
        formFieldCode = arguments?.getString("form_field_code")
            ?: throw IllegalArgumentException("Form field code is required")
        // bundleOf stores a null referenceId as a null entry, for which getInt returns the -1
        // default, and takeIf turns -1 back into null; an explicit referenceId of -1 also ends up
        // as null.
        referenceId = arguments?.getInt("reference_id",-1).takeIf { it != -1 }
        column = arguments?.getString("column_name")
            ?: throw IllegalArgumentException("Column name is required")
    }

    override fun onItemSelected(item: ListItem) {
        collector.onItemSelected(item.toParcelable())
        dismiss()
    }

    override val collector: SelectorResultCollector<ListItem>
        get() = selector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRefreshBinding().actionButton
            .setIcon(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.flow_ic_refresh_cw
                )
            )
        getRefreshBinding().actionButton.setText(getString(StringResourceIds.text_refresh))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so the adapter gets items only while the fragment is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                formViewModel.items.collect {
                    adapter.submitData(it)
                }
            }
        }
    }

    companion object {
        /**
         * Creates a new instance of FormFieldSelectorSheet.
         *
         * @param formFieldId The ID of the form field.
         * @param formFieldCode The code of the form field.
         */
        fun newInstance(
            formFieldId: Int,
            formFieldCode: String,
            column: String,
            referenceId: Int?,
            selectorConfig: BaseItemSelectorBottomSheet.SelectorConfig
        ): FormFieldSelectorSheet {
            return FormFieldSelectorSheet().apply {
                arguments = bundleOf(
                    "form_field_id" to formFieldId,
                    "form_field_code" to formFieldCode,
                    "column_name" to column,
                    "reference_id" to referenceId
                )
                BaseItemSelectorBottomSheet.withSelectorConfig(this, selectorConfig)
            }
        }
    }

}
