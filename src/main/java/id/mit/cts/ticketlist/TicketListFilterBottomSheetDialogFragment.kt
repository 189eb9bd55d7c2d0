/*
 * Shows a bottom sheet that loads ticket filter groups from the activity-shared view model and
 * renders them into the success container. It sends the user's picks back as a filter event.
 * onViewCreated wires the title, confirm button and retry button before it starts the load. Each
 * load result goes through handleFilterResult, which enables the confirm button only on success.
 * Tapping confirm reads the checked radio buttons, builds a map keyed by group id, passes it to
 * the view model's onEvent and closes the sheet.
 */
package id.mit.cts.ticketlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.binding3.LayoutDialogHeaderCtsBinding
import app.ui.binding3.CtsDialogWithHeaderBinding
import app.ui.binding3.StateLayoutBinding
import id.mit.cts.data.ApiResult
import id.mit.cts.data.TicketFilterGroup
import id.mit.cts.ticketlist.SharedTicketListViewModel.TicketListEvent
import id.mit.cts.ticketlist.SharedTicketListViewModel.TicketListUiState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ticket2.TicketFilter
import app.page.PageState
import app.page.collectResultLatest
import ticket.filter.renderGroup
import app.res2.StringResources
import app.sheet.DelegatingPage

internal class TicketListFilterBottomSheetDialogFragment : DelegatingPage<StateLayoutBinding, List<TicketFilterGroup>>() {
    companion object {
        fun create() = TicketListFilterBottomSheetDialogFragment()
    }

    private fun bindFilterButton(
        binding: CtsDialogWithHeaderBinding,
        formBinding: StateLayoutBinding,
        uiState: StateFlow<TicketListUiState>,
        onFilter: (TicketListEvent.Filter) -> Unit
    ) {
        binding.buttonConfirm.apply {
            buttonText = requireContext().getString(StringResources.cts_text_filter_label)
            setOnClickListener { onFilterClicked(formBinding, onFilter, it) }
        }
    }

    private fun onFilterClicked(
        formBinding: StateLayoutBinding,
        onFilter: (TicketListEvent.Filter) -> Unit,
        view: View
    ) {
        // Walks only the direct children of the success container. Each RadioGroup must carry its
        // TicketFilterGroup in its tag, and each of its radio buttons must carry a TicketFilter,
        // or the casts throw. Groups with nothing checked are left out of the map, and if two
        // groups share an id the later one wins. Example: if only group 2 has a checked button,
        // the map holds just key 2.
        val filterMap = mutableMapOf<Int, TicketFilter>()
        for (fgv in formBinding.successContainer.children) {
            if (fgv is RadioGroup) {
                val filterGroup = (fgv.tag as TicketFilterGroup).id
                // checkedRadioButtonId is -1 when nothing in the group is checked.
                if (fgv.checkedRadioButtonId >= 0) {
                    val rb = fgv.findViewById<RadioButton>(fgv.checkedRadioButtonId)
                    val filter = rb.tag as TicketFilter
                    filterMap[filterGroup] = filter
                }
            }
        }
        onFilter(TicketListEvent.Filter(filterMap))
        // The sheet closes after sending the event, even when the map is empty.
        dismiss()
    }

    private fun bindLoadButton(formBinding: StateLayoutBinding) {
        formBinding.errorState.retryButton.setOnClickListener { onLoadClicked(it) }
    }

    private fun bindFilterForm(
        binding: CtsDialogWithHeaderBinding,
        formBinding: StateLayoutBinding,
        uiState: StateFlow<TicketListUiState>,
        uiAction: (TicketListEvent) -> Unit
    ) {
        bindFilterButton(binding, formBinding, uiState, uiAction)
    }

    private fun bindTitle(binding: LayoutDialogHeaderCtsBinding) {
        contentBinding.title.text = requireContext().getString(StringResources.cts_text_ticket_filter)
    }

    private fun onLoadClicked(view: View?) {
        loadFilterList()
    }

    /**
     * Scoped to the activity, so this sheet uses the same instance as the screen that opened it.
     */
    private val viewModel: SharedTicketListViewModel by activityViewModels()

    private fun handleFilterResult(result: ApiResult<List<TicketFilterGroup>>) {
        // Clears the confirm button's loading state for both outcomes before deciding whether it
        // can be pressed.
        binding.buttonConfirm.setLoading(false)
        if (result is ApiResult.Success) {
            setButtonEnabled(true)
            result.value.forEach {
                // Every group is rendered with the selected filter map currently held in the view
                // model state.
                renderGroup(viewBinding, it, viewModel.uiState.value.selectedFilterMap)
            }
        } else {
            // Any non-success result leaves confirm disabled, so a failed load cannot send a
            // filter.
            setButtonEnabled(false)
        }
    }

    private fun loadFilterList() {
        // Every call, including each retry tap, launches a new coroutine. flowWithLifecycle stops
        // collecting below STARTED and resumes when the sheet is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            val ticketFilterGroups = viewModel.getTicketFilterGroups()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            ticketFilterGroups.collectResultLatest(this@TicketListFilterBottomSheetDialogFragment, true) {
                handleFilterResult(it)
            }
        }
    }

    override val contentView: View?
        get() = viewBinding.successContainer

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): StateLayoutBinding {
        return StateLayoutBinding.inflate(layoutInflater)
    }

    override fun getEmptyView(): View? {
        return viewBinding.emptyState.root
    }

    override fun getLoadingView(): View? {
        return viewBinding.loadingState
    }

    override fun getRetryView(): View? {
        return viewBinding.errorState.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoadingState(PageState.IDLE)
        bindTitle(contentBinding)
        bindFilterForm(binding, viewBinding, viewModel.uiState, viewModel.onEvent)
        bindLoadButton(viewBinding)
        loadFilterList()
    }

    override fun computeExpandedHeight(expandedHeight: Int): Int {
        // Caps the expanded sheet at 70% of the given height, truncated toward zero. For example,
        // 2000 gives 1400 and 999 gives 699.
        return (expandedHeight * .7f).toInt()
    }
}
