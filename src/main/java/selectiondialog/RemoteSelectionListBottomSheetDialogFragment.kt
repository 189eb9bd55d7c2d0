package selectiondialog

import adapter.MultiSelectAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.res2.StringResources
import app.sheet.FilterableListBottomSheetDialogFragment
import app.sheet.RemoteSelectionOption
import app.sheet.SelectionResult
import app.sheet.SelectionType
import app.ticket2.Item
import app.ui.binding3.SingleSelectionDialogBinding
import id.mit.cts.data.TicketTypeContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import selectiondialog.RemoteListSelectionViewModel.RemoteListAction
import selectiondialog.RemoteListSelectionViewModel.SelectedItemEvent
import viewmodels.SelectionViewModelFactory

/**
 * Picker over a server list (RemoteListSelectionViewModel): the search field narrows the paged
 * list. Single choice answers with the tapped item; multiple choice collects checked items and
 * answers on confirm. The answer goes out as a fragment result under "request_key" /
 * "selected_item", as SelectionOptionsFragment's does.
 */
class RemoteSelectionListBottomSheetDialogFragment :
    FilterableListBottomSheetDialogFragment<SingleSelectionDialogBinding>() {

    override lateinit var selectionOption: RemoteSelectionOption

    private var ticketTypeContext: TicketTypeContext? = null

    private val viewModel: RemoteListSelectionViewModel by viewModels {
        SelectionViewModelFactory(selectionOption, ticketTypeContext, this)
    }

    private lateinit var listAdapter: MultiSelectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        selectionOption = bundle.getParcelable(ARG_SELECTION_OPTION)
            ?: throw IllegalStateException("Require RemoteSelectionOption")
        ticketTypeContext = bundle.getParcelable(ARG_TICKET_TYPE_CONTEXT)
    }

    override fun inflateContentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SingleSelectionDialogBinding {
        val binding = SingleSelectionDialogBinding.inflate(layoutInflater, container, false)
        listAdapter = MultiSelectAdapter(
            selectionOption.selectionType,
            viewModel.getSelectedItemState().value.setData,
            ::onItemClicked
        )
        binding.recyclerFilterItemList.adapter = listAdapter
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTitleView().text = selectionOption.getTitle()

        getActionButtonRight().visibility = View.VISIBLE
        getActionButtonRight().text = getString(StringResources.cts_cancel)
        getActionButtonRight().setOnClickListener { dismiss() }

        // A tap already answers a single choice; a multiple choice answers with the confirm button.
        if (selectionOption.selectionType == SelectionType.MULTIPLE) {
            actionConfirmButton.visibility = View.VISIBLE
            actionConfirmButton.setOnClickListener {
                submit(viewModel.getSelectedItemState().value.setData.toList())
            }
        } else {
            actionConfirmButton.visibility = View.INVISIBLE
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.map { it.pagingData }.distinctUntilChanged()
                        .collectLatest { listAdapter.submitData(it) }
                }
                launch {
                    // A new search's list starts at its top, once per query.
                    viewModel.uiState.collect { state ->
                        if (state.hasNotScrollForCurrentSearch) {
                            binding3.recyclerFilterItemList.scrollToPosition(0)
                            viewModel.getOnAction()(RemoteListAction.Scroll(state.query))
                        }
                    }
                }
                launch {
                    viewModel.getSelectedItemState().collect { state ->
                        val changed = state.lastUpdatedItem
                        listAdapter.updateSelection(changed?.item?.itemName.orEmpty(), changed != null, state.setData)
                    }
                }
            }
        }
    }

    override fun onSearchTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onSearchTextChanged(s, start, before, count)
        viewModel.getOnAction()(RemoteListAction.Search(s?.toString()))
    }

    private fun onItemClicked(position: Int, isChecked: Boolean, item: Item) {
        if (selectionOption.selectionType == SelectionType.MULTIPLE) {
            viewModel.getOnAction()(
                RemoteListAction.UpdateSelected(
                    SelectedItemEvent(fromChip = false, item = item, isSelected = isChecked),
                    viewModel.getSelectedItemState().value.setData
                )
            )
        } else {
            submit(listOf(item))
        }
    }

    private fun submit(items: List<Item>) {
        setFragmentResult("request_key", bundleOf("selected_item" to SelectionResult(items.toMutableList())))
        dismiss()
    }

    companion object {
        private const val ARG_SELECTION_OPTION = "selection_option"
        private const val ARG_TICKET_TYPE_CONTEXT = "ticket_type_context"

        fun create(
            option: RemoteSelectionOption,
            ticketTypeContext: TicketTypeContext?,
        ): RemoteSelectionListBottomSheetDialogFragment =
            RemoteSelectionListBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    ARG_SELECTION_OPTION to option,
                    ARG_TICKET_TYPE_CONTEXT to ticketTypeContext,
                )
            }
    }
}
