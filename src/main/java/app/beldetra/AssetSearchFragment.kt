/*
 * Shows an asset search dialog for one ticket and, when the search text is tapped, filters locally
 * held assets and returns the matches as a fragment result. The asset source is held only between
 * onViewCreated and onDestroyView, and the view model is built lazily from the ticket id.
 */
package app.beldetra

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.maintenance.DependencyProvider
import app.result.Result
import app.ui.binding2.DialogAssetBeldeTraSearchBinding
import app.viewmodel.AssetBeldeTraSearchViewModel
import app.viewmodel.AssetSearchViewModel
import cyretor.AssetSearchPage
import asset.ui.AssetSource
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.mobile.android.util.UiUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class AssetSearchFragment : AssetSearchPage() {

    /**
     * The factory runs on first access of the view model, so ticketId is read then, not when the
     * fragment is constructed.
     */
    private val searchViewModel by viewModels<AssetSearchViewModel> { createViewModelFactory() }
    override val viewModel: AssetSearchViewModel get() = searchViewModel
    private var assetProvider: AssetSource? = null

    private fun createViewModelFactory(): ViewModelProvider.Factory =
        AssetSearchViewModel.createViewModelProvider(ticketId, this)

    companion object {
        // The ticket id goes into the arguments under "extra_ticket_id", which survive fragment
        // recreation.
        fun newInstance(ticketId: Int): AssetSearchFragment = AssetSearchFragment().apply {
            this.arguments = bundleOf(
                "extra_ticket_id" to ticketId
            )
        }
    }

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
        // Set after super.bindUi, so this replaces any click listener the base binding put on the
        // same view.
        binding.searchText.setOnClickListener {
            onSearchClick(binding, it)
        }
    }

    private fun onSearchClick(
        binding: DialogAssetBeldeTraSearchBinding,
        it: View
    ) {
        UiUtils.hideKeyboardFromToken(requireContext(), binding.searchText.windowToken)
        // checkNotNull throws IllegalStateException if no provider is held; the callback gets the
        // matches plus the keyword and media used.
        viewModel.filterLocalAssets(
            checkNotNull(assetProvider) {
                "Asset data provider is not initialized yet"
            }
        ) { foundAssets, searchKeyword, searchMedia ->
            publishSelection(
                foundAssets,
                searchKeyword,
                searchMedia
            )
        }
    }

    private fun publishSelection(
        foundAssets: List<Asset>,
        searchKeyword: String,
        searchMedia: Asset.SearchMedia
    ) {
        // Copying into an ArrayList lets bundleOf store the list as a Serializable value under the
        // "selection_witch" result key.
        setFragmentResult(
            requestKey = "selection_witch",
            bundleOf(
                "found_local_asset_list" to ArrayList(foundAssets),
                "local_data_search_keyword" to searchKeyword,
                "local_data_search_media" to searchMedia,
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fetched before super.onViewCreated so the provider already exists when the base class
        // sets up the view.
        assetProvider = DependencyProvider.getProvider("asset_selection_asset_provider")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the provider from outliving the view; the next
        // onViewCreated fetches it again.
        this.assetProvider = null
    }

}
