package id.mit.cts.ticketlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.HistoryListAdapter
import app.common.dispatchState
import app.page.ErrorActivity
import app.res2.ActivityEventStore
import app.res2.hostUser
import app.ui.binding3.TicketListBinding2
import ixsavel.TicketRelationFilterFragment
import ixsavel.TicketRelationTypeSelectionFragment
import ixsavel.TicketSelectionListViewModel
import ixsavel.TicketSelectionListViewModel.Action
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import viewmodels.SavedStateViewModelFactory

/**
 * The ticket list of TicketSelectionListActivity (its fragment_ticket_list container): the view
 * model's paged tickets in check-box rows. A tapped row toggles its ticket in the selection; the
 * activity's toolbars follow the selection events. Until a filter is applied the filter landing
 * stands in for the list. The toolbar's "Filter" (Submit) opens TicketRelationFilterFragment and
 * its save button (Dismiss) opens TicketRelationTypeSelectionFragment, which creates the
 * relations. The list reports "activity.show-list", "activity.empty" or "activity.failed" to the activity.
 */
class TicketSelectionListFragment : Fragment() {

    /** The activity's view model, shared with the filter and relation type sheets. */
    private val viewModel: TicketSelectionListViewModel by activityViewModels {
        SavedStateViewModelFactory(requireActivity())
    }

    private var binding: TicketListBinding2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TicketListBinding2.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The list reports through its activity's error handler, as the relation type sheet does;
        // in any other host (a bare layout inflation) it stays unbound.
        val host = activity as? ErrorActivity ?: return
        val user = ActivityEventStore.getHostModule().hostUser.dispatchState(host, host) ?: return

        val ticketAdapter = HistoryListAdapter(
            user,
            multiSelection = true,
            isSelected = { ticket, _ -> ticket != null && viewModel.selectedTickets.value.containsKey(ticket.number) },
            action = { ticket, position ->
                if (ticket != null && position != null) {
                    viewModel.actionHandler(Action.TicketSelectionAction(ticket, position))
                }
            }
        )
        binding.ticketRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.ticketRecycler.adapter = ticketAdapter

        // The activity's toolbar holds the filter button; the landing's button opens the same sheet.
        binding.filterButton.isVisible = false
        binding.filterLanding.landingButton.setOnClickListener { viewModel.actionHandler(Action.Submit) }
        binding.swipeRefresh.setOnRefreshListener { ticketAdapter.refresh() }
        binding.errorView.retryButton.setOnClickListener { ticketAdapter.retry() }

        with(binding.searchBinding) {
            searchInput.setText(viewModel.uiState.value.query)
            searchInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.actionHandler(Action.Search(searchInput.text?.toString()?.trim()))
                    true
                } else {
                    false
                }
            }
            searchIcon.setOnClickListener {
                viewModel.actionHandler(Action.Search(searchInput.text?.toString()?.trim()))
            }
            clearIcon.setOnClickListener {
                searchInput.text = null
                viewModel.actionHandler(Action.Search(null))
            }
        }

        binding.ticketRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy != 0) viewModel.actionHandler(Action.Scroll(viewModel.uiState.value.query))
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.paged.collectLatest { ticketAdapter.submitData(it) }
                }
                launch {
                    viewModel.uiState.collectLatest {
                        binding.filterLanding.root.isVisible = it.filter == null
                    }
                }
                launch {
                    // Redraws the row whose check box changed.
                    viewModel.selectionEvents.collect { ticketAdapter.notifyItemChanged(it.peek().first) }
                }
                launch {
                    viewModel.submitEvents.collect {
                        it.take()?.let { TicketRelationFilterFragment.create().show(parentFragmentManager, null) }
                    }
                }
                launch {
                    viewModel.cancelEvents.collect {
                        it.take()?.let { TicketRelationTypeSelectionFragment.create().show(parentFragmentManager, null) }
                    }
                }
                launch {
                    ticketAdapter.loadStateFlow.collectLatest { states ->
                        val refresh = states.source.refresh
                        val isListEmpty = refresh is LoadState.NotLoading && ticketAdapter.itemCount == 0
                        binding.shimmerLoading.isVisible = refresh is LoadState.Loading && !binding.swipeRefresh.isRefreshing
                        binding.errorView.root.isVisible = refresh is LoadState.Error && ticketAdapter.itemCount == 0
                        binding.emptyList.root.isVisible = isListEmpty && viewModel.uiState.value.filter != null
                        binding.containerSuccess.isVisible = !isListEmpty && !binding.errorView.root.isVisible
                        if (refresh !is LoadState.Loading) {
                            binding.swipeRefresh.isRefreshing = false
                            viewModel.actionHandler(
                                Action.ChangeActivityState(
                                    when {
                                        refresh is LoadState.Error -> "activity.failed"
                                        isListEmpty -> "activity.empty"
                                        else -> "activity.show-list"
                                    }
                                )
                            )
                            if (viewModel.uiState.value.hasNotScrollForCurrentSearch) {
                                binding.ticketRecycler.scrollToPosition(0)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
