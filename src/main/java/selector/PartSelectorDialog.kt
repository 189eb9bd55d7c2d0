package selector

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.partselection.PartSelectionDialogViewModel
import app.result.ListItem
import app.result.Result
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector
import id.mit.ineom.mobile.android.ui.common.flowui.WizardSingleSelectionBottomSheet
import id.mit.ineom.mobile.android.ui.common.flowui.WizardSingleSelectionBottomSheet.Companion.Step
import id.mit.ineom.mobile.android.ui.common.flowui.selectionFormSelector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The asset form's part picker in PartSelectionDialogViewModel's three steps: physical group,
 * brand, part. The part picked on the last step goes to the form field.
 */
class PartSelectorDialog : WizardSingleSelectionBottomSheet<ListItem>() {
    private val viewModel: PartSelectionDialogViewModel by viewModels { PartSelectionDialogViewModel.createFactory() }

    private val selector by selectionFormSelector<ListItem>()

    @Suppress("UNCHECKED_CAST")
    override val collector: SelectorResultCollector<ListItem>
        get() = selector as SelectorResultCollector<ListItem>

    override fun getSelectionFlow(): SelectorResultCollector<ListItem> = collector

    override val maxStep: Int = 3

    override fun selectItem(item: ListItem) {
        viewModel.setSelectedItem(currentStep, item)
    }

    override fun loadList() {
        viewModel.setSearchEnabled(false)
        viewModel.loadDataBasedOnCurrentStep(currentStep, Step.LOAD)
    }

    override fun onSearch(keyword: String, step: Int, code: Step) {
        viewModel.setSearchEnabled(true)
        viewModel.setSearchKeyword(keyword)
        viewModel.loadDataBasedOnCurrentStep(step, code)
    }

    override fun onStepChanged(step: Int, code: Step) {
        if (step > maxStep) {
            collector.onItemSelected(viewModel.selectedItems.getValue(maxStep))
            dismiss()
        } else {
            viewModel.loadDataBasedOnCurrentStep(step, code)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultsState.collectLatest { result ->
                getLoadingBinding().root.visibility = if (result is Result.Loading) View.VISIBLE else View.GONE
                getErrorBinding().root.visibility = if (result is Result.Failure) View.VISIBLE else View.GONE
                if (result is Result.Success) {
                    viewModel.setPagesByStep(currentStep, result.data)
                    getListAdapter().submitData(PagingData.from(result.data))
                }
            }
        }
    }

    companion object {
        fun newInstance(config: BaseItemSelectorBottomSheet.SelectorConfig, ticketId: Int): PartSelectorDialog =
            BaseItemSelectorBottomSheet.withSelectorConfig(PartSelectorDialog(), config).apply {
                requireArguments().putInt("extra.ticket.id", ticketId)
            }
    }
}
