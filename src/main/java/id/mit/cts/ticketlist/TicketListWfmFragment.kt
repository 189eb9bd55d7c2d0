package id.mit.cts.ticketlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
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
import app.res2.StringResources
import app.res2.hostUser
import app.ui.binding3.TicketListBinding2
import id.mit.cts.ticketlist.SharedTicketListViewModel.TicketListEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The ticket list of TicketListWfmActivity (its fragment_ticket_list container): the view model's
 * paged tickets in rows, a search box, pull to refresh and the filter sheet. A tapped ticket goes
 * to the activity under "select_item_request_key"; "refresh_request_key" from the activity
 * reloads the list.
 */
class TicketListWfmFragment : Fragment() {

    /** The activity's view model, shared with the filter sheet. */
    private val viewModel: SharedTicketListViewModel by activityViewModels()

    private var binding: TicketListBinding2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TicketListBinding2.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The list reports through its activity's error handler; TicketListWfmActivity is one. In
        // any other host (a bare layout inflation) it stays unbound.
        val host = activity as? ErrorActivity ?: return
        // Without a signed-in user the host's error handler is told and the list stays empty.
        val user = ActivityEventStore.getHostModule().hostUser.dispatchState(host, host) ?: return

        val ticketAdapter = HistoryListAdapter(user) { ticket, _ ->
            ticket?.let {
                parentFragmentManager.setFragmentResult("select_item_request_key", bundleOf("select_item_result_key" to it))
            }
        }
        binding.ticketRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.ticketRecycler.adapter = ticketAdapter

        binding.buttonText.text = getString(StringResources.cts_text_filter_label)
        binding.filterButton.setOnClickListener {
            TicketListFilterBottomSheetDialogFragment.create().show(parentFragmentManager, null)
        }
        binding.swipeRefresh.setOnRefreshListener { ticketAdapter.refresh() }
        binding.errorView.retryButton.setOnClickListener { ticketAdapter.retry() }

        with(binding.searchBinding) {
            searchInput.setText(viewModel.uiState.value.query)
            searchInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.onEvent(TicketListEvent.Search(searchInput.text?.toString()?.trim()))
                    true
                } else {
                    false
                }
            }
            searchIcon.setOnClickListener {
                viewModel.onEvent(TicketListEvent.Search(searchInput.text?.toString()?.trim()))
            }
            clearIcon.setOnClickListener {
                searchInput.text = null
                viewModel.onEvent(TicketListEvent.Search(null))
            }
        }

        // A scroll marks the current query as scrolled, so a later load of it keeps the position.
        binding.ticketRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy != 0) viewModel.onEvent(TicketListEvent.Scroll(viewModel.uiState.value.query))
            }
        })

        parentFragmentManager.setFragmentResultListener("refresh_request_key", viewLifecycleOwner) { _, _ ->
            ticketAdapter.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.tickets.collectLatest { ticketAdapter.submitData(it) }
                }
                launch {
                    // uiState only updates while collected; the scroll check below and the
                    // filter sheet read its value.
                    viewModel.uiState.collectLatest { }
                }
                launch {
                    ticketAdapter.loadStateFlow.collectLatest { states ->
                        val refresh = states.source.refresh
                        val isListEmpty = refresh is LoadState.NotLoading && ticketAdapter.itemCount == 0
                        binding.shimmerLoading.isVisible = refresh is LoadState.Loading && !binding.swipeRefresh.isRefreshing
                        binding.errorView.root.isVisible = refresh is LoadState.Error && ticketAdapter.itemCount == 0
                        binding.emptyList.root.isVisible = isListEmpty
                        binding.containerSuccess.isVisible = !isListEmpty && !binding.errorView.root.isVisible
                        if (refresh !is LoadState.Loading) {
                            binding.swipeRefresh.isRefreshing = false
                            // A new search or filter starts at the top until the user scrolls it.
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
