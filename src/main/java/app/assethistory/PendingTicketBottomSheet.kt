/*
 * Shows a bottom sheet listing the pending tickets for a barcode number and ticket id passed in as
 * arguments. onCreate reads the arguments, and onViewCreated overrides them with any saved state,
 * including a saved ticket list. It then either shows the saved list or collects a flow of Result
 * values from the view model. That flow drives the loading shimmer, the error panel and the list.
 * The adapter is lateinit, so setupRecyclerView must run before any list update, and retry re-runs
 * the observation.
 */
package app.assethistory

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.sheet.BottomSheetBaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.res3.StringIds
import app.ui.binding2.AssetPendingTicketSheetBinding
import app.extensions.toArrayList
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.m.android.model.PendingTicketModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.result.Result
import app.cyretor.PendingTicketViewModel

internal class PendingTicketBottomSheet :
    BottomSheetBaseFragment<AssetPendingTicketSheetBinding>() {
    private val viewModel: PendingTicketViewModel by viewModels()
    private lateinit var pendingTicketAdapter: PendingTicketAdapter
    private var ticketId: String? = null
    private var barcodeNumber: String? = null
    /**
     * Holds the last successful result; saving it lets a recreated sheet show it without fetching
     * again.
     */
    private var pendingTickets: List<PendingTicketModel> = emptyList()
    /**
     * Kept so a new observation, such as a retry, can cancel the previous collection before
     * starting another.
     */
    private var observeJob: Job? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): AssetPendingTicketSheetBinding {
        return AssetPendingTicketSheetBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ticketId = it.getString("ticket_id")
            barcodeNumber = it.getString("barcode_number")
        }
    }

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putString("ticket_id", ticketId)
            putString("barcode_number", barcodeNumber)
            // Converted to an ArrayList because the Bundle only stores Parcelable lists in that
            // form.
            putParcelableArrayList("save_pending_ticket", pendingTickets.toArrayList())
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.apply {
            textTitle.text = getString(StringRes.asset_pending_ticket_menu)
            textAction.text = getString(StringIds.text_close)
            textAction.setOnClickListener(::onCloseClick)
        }

        // Restored values replace those read from arguments in onCreate; a missing saved list
        // becomes empty.
        savedInstanceState?.let {
            pendingTickets =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableArrayList("save_pending_ticket", PendingTicketModel::class.java)?.toList()
                else it.getParcelableArrayList<PendingTicketModel>("save_pending_ticket")?.toList())
                    ?: emptyList()

            ticketId = it.getString("ticket_id")
            barcodeNumber = it.getString("barcode_number")
        }

        // Must run before updatePendingTicketList, which uses the lateinit adapter.
        setupRecyclerView()

        // An empty list, whether never loaded or restored as empty, leads to a fresh fetch, so a
        // successful empty result is requested again after recreation.
        if (pendingTickets.isEmpty()) {
            observePendingTicket()
        } else {
            updatePendingTicketList()
        }
    }

    private fun setupRecyclerView() {
        val context = requireContext()
        pendingTicketAdapter = PendingTicketAdapter(context, ::onItemSelected)
        pendingTicketAdapter.setItems(pendingTickets)
        binding.rvAssetPendingTicket.apply {
            layoutManager = LinearLayoutManager(this@PendingTicketBottomSheet.context)
            adapter = pendingTicketAdapter
        }
    }

    private fun onItemSelected(item: PendingTicketModel) {
        // Selecting a pending ticket triggers no action
    }

    private fun updatePendingTicketList() {
        pendingTicketAdapter.setItems(pendingTickets)
        // The empty-state view appears only when the current list has no items.
        binding.pendingTicketResultEmpty.isVisible = pendingTickets.isEmpty()
    }

    private fun observePendingTicket() {
        observeJob?.cancel()
        // If either value is missing, nothing is fetched and no loading or error view is shown,
        // though any earlier job has already been cancelled.
        val barcodeNumber = barcodeNumber ?: return
        val ticketId = ticketId ?: return
        observeJob = viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts once the view lifecycle is at least CREATED and is cancelled when
            // that state is left, restarting if it is reached again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.getPendingTickets(barcodeNumber, ticketId).collect { result ->
                    when (result) {
                        is Result.Failure -> {
                            // Loading is hidden first so that the error call, made last, leaves
                            // the list hidden.
                            setLoadingVisibility(false)
                            setErrorVisibility(true)
                        }

                        is Result.Loading -> {
                            // The order matters because both helpers set the list visibility:
                            // error first shows it, then loading hides it again.
                            setErrorVisibility(false)
                            setLoadingVisibility(true)
                        }

                        is Result.Success -> {
                            // Storing the result lets onSaveInstanceState keep it across
                            // recreation.
                            pendingTickets = result.data
                            setLoadingVisibility(false)
                            setErrorVisibility(false)
                            updatePendingTicketList()
                        }
                    }
                }
            }
        }
    }

    /**
     * The list is hidden while loading and shown otherwise; the shimmer animation runs only while
     * it is visible.
     */
    private fun setLoadingVisibility(isLoading: Boolean) {
        binding.shimmer.apply {
            isVisible = isLoading
        }
        binding.rvAssetPendingTicket.isVisible = !isLoading
        if (isLoading) {
            binding.shimmer.startShimmer()
        } else {
            binding.shimmer.stopShimmer()
        }
    }

    private fun setErrorVisibility(isError: Boolean) {
        // The retry listener is set on every call, whether or not the panel is shown.
        binding.pendingTicketRequestFailed.apply {
            root.isVisible = isError
            retryButton.setOnClickListener(::onRetryClick)
        }
        // Hides the list while the error panel is shown; callers order this call relative to
        // setLoadingVisibility.
        binding.rvAssetPendingTicket.isVisible = !isError
    }

    private fun onRetryClick(view: View) {
        observePendingTicket()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * Stores both values under the same keys that onCreate reads.
         */
        fun newInstance(barcodeNumber: String, tickedId: String): PendingTicketBottomSheet {
            return PendingTicketBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("barcode_number", barcodeNumber)
                    putString("ticket_id", tickedId)
                }
            }
        }
    }
}
