/*
 * Adds a local search to a ticket-scoped asset search page and reports its outcome to the parent
 * as a fragment result. newInstance stores the ticket id, online flag and subtype as arguments,
 * and the view model is built from the ticket id. bindUi keeps the page's own bindings and then
 * wires the search text to hide the keyboard, run searchLocalData2 and post its callback values
 * under "selection_witch".
 */
package app.beldetra

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.result.Result
import app.ui.binding2.DialogAssetBeldeTraSearchBinding
import app.viewmodel.AssetBeldeTraSearchViewModel
import app.viewmodel.TicketAssetSearchViewModel
import cyretor.AssetSearchPage
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.mobile.android.util.UiUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class BeldeTraSearchDialog : AssetSearchPage() {

    /**
     * The viewModels delegate is lazy, so the factory, and its read of ticketId, runs only on
     * first access to viewModel9, after the arguments are set.
     */
    private val viewModel9: TicketAssetSearchViewModel by viewModels {
        createViewModelFactory()
    }

    /**
     * The base page and this dialog share this one instance.
     */
    override val viewModel: TicketAssetSearchViewModel
        get() = viewModel9

    private fun createViewModelFactory() = TicketAssetSearchViewModel.create(ticketId, this)

    override fun bindUi(
        binding: DialogAssetBeldeTraSearchBinding,
        searchMediaSelectionState: StateFlow<Asset.SearchMedia>,
        searchInputState: StateFlow<AssetBeldeTraSearchViewModel.InputEvent?>,
        inputValidityFlow: StateFlow<Boolean>,
        searchRequestFlow: StateFlow<Pair<String, Result<List<FoundBeldeTraAsset>>>?>,
        searchAssetInFormFlow: Flow<Pair<String, Result<MaintenanceFormValue?>>?>,
        barcodeScanResultFlow: Flow<String?>,
        accept: (AssetBeldeTraSearchViewModel.SearchEvent) -> Unit
    ) {
        // The base bindings are set up first; the click listener set below replaces any listener
        // already on searchText.
        super.bindUi(
            binding,
            searchMediaSelectionState,
            searchInputState,
            inputValidityFlow,
            searchRequestFlow,
            searchAssetInFormFlow,
            barcodeScanResultFlow,
            accept
        )

        // On search button clicked
        binding.searchText.setOnClickListener { onSearchButtonClicked(binding, it) }
    }

    private fun onSearchButtonClicked(
        binding: DialogAssetBeldeTraSearchBinding,
        view: View
    ) {
        // Hide the keyboard
        UiUtils.hideKeyboardFromToken(requireContext(), binding.searchText.windowToken)

        // Trigger the action
        viewModel9.searchLocalData2 { found, keyword, searchMedia ->
            handleSearchResult(found, keyword, searchMedia)
        }
    }

    /**
     * searchMedia may be null, and bundleOf stores it as null.
     */
    private fun handleSearchResult(found: Boolean, keyword: String, searchMedia: Asset.SearchMedia?) {
        setFragmentResult(
            "selection_witch", bundleOf(
                "local_data_found" to found,
                "local_data_search_keyword" to keyword,
                "local_data_search_media" to searchMedia
            )
        )
    }

    companion object {
        fun newInstance(ticketId: Int, isOnline: Boolean, ticketSubtype: String): BeldeTraSearchDialog {
            val fragment = BeldeTraSearchDialog()
            // The ticket id key is "extra_ticket_id", not the "TICKET_ID" used by the selection
            // dialogs.
            val arguments = bundleOf(
                "extra_ticket_id" to ticketId,
                "isTicketOnline" to isOnline,
                "taskticketSubType" to ticketSubtype
            )
            fragment.arguments = arguments
            return fragment
        }
    }
}
