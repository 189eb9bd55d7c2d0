package app.beldetra

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.result.Result
import app.ui.binding2.DialogAssetBeldeTraSearchBinding
import app.ui3.BindingDialogFragment
import app.viewmodel.AssetBeldeTraSearchViewModel
import app.viewmodel.AssetBeldeTraSearchViewModel.InputEvent
import app.viewmodel.AssetBeldeTraSearchViewModel.SearchEvent
import cyretor.AssetSearchPage
import id.mit.ineom.m.android.db.Asset.SearchMedia
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base of the asset search dialogs: it owns the search view model, hands its flows to [bindUi]
 * and reports what the search finds through the "key_navigation" fragment result that
 * AssetBeldeTraHelper and CyreTorController listen to.
 */
abstract class AssetBeldeTraSearchDialog : BindingDialogFragment<DialogAssetBeldeTraSearchBinding>() {

    companion object Factory {
        /**
         * The plain search page. isTicketOnline and taskticketSubType tell the view model whether
         * to ask the server, as in BeldeTraSearchDialog.newInstance. Its hosts set no jump or
         * no-serial-number handlers, so that link stays hidden.
         */
        fun newInstance(
            ticketId: Int,
            isOnline: Boolean = true,
            ticketSubtype: String? = null
        ): AssetBeldeTraSearchDialog {
            return AssetSearchPage.getInstance(ticketId, isOnline, isJumpButtonVisible = false).apply {
                requireArguments().putString("taskticketSubType", ticketSubtype)
            }
        }
    }

    protected val ticketId: Int
        get() = requireArguments().getInt("extra_ticket_id")

    open val viewModel: AssetBeldeTraSearchViewModel by viewModels {
        AssetBeldeTraSearchViewModel.create(ticketId, this)
    }

    /** Launches the barcode scanner; the subclass reads its "scan_result". */
    abstract val barcodeLauncher: ActivityResultLauncher<Intent>

    /**
     * Picks a photo and reads barcodes from it; the outcome arrives through the
     * barcodeScanResultFlow given to bindUi.
     */
    protected val imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { viewModel.processImageBarcodeScan(requireContext().contentResolver, it) }
        }

    abstract fun bindUi(
        binding: DialogAssetBeldeTraSearchBinding,
        searchMediaSelectionState: StateFlow<SearchMedia>,
        searchInputState: StateFlow<InputEvent?>,
        inputValidityFlow: StateFlow<Boolean>,
        searchRequestFlow: StateFlow<Pair<String, Result<List<FoundBeldeTraAsset>>>?>,
        searchAssetInFormFlow: Flow<Pair<String, Result<MaintenanceFormValue?>>?>,
        barcodeScanResultFlow: Flow<String?>,
        accept: (SearchEvent) -> Unit
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogAssetBeldeTraSearchBinding =
        DialogAssetBeldeTraSearchBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        viewModel.shouldFetch = args.getBoolean("isTicketOnline", true)
        args.getString("taskticketSubType")?.let { viewModel.subtype = it }
        bindUi(
            binding,
            viewModel.searchMediaState,
            viewModel.inputState,
            viewModel.hasInput,
            viewModel.searchResultState,
            viewModel.maintenanceFormState,
            viewModel.keywordState,
            viewModel.eventHandler
        )
    }

    /**
     * Sends the found assets to the asset list dialog; with dismiss false the search stays open
     * beneath it.
     */
    protected fun onFoundAssets(assets: List<FoundBeldeTraAsset>, dismiss: Boolean) {
        setFragmentResult(
            "key_navigation",
            bundleOf(
                "key_navigation_destination" to AssetBeldeTraHelper.DEST_ASSET_SELECTION,
                "key_found_asset" to ArrayList(assets)
            )
        )
        if (dismiss) dismiss()
    }

    /**
     * The searched value belongs to an asset already found elsewhere: reports it as the anomaly
     * destination and closes the search.
     */
    protected fun submitDeliveryStatus(value: String?) {
        setFragmentResult(
            "key_navigation",
            bundleOf(
                "key_navigation_destination" to AssetBeldeTraHelper.DEST_ERROR_ANOMALY,
                "key_navigate_to_anomaly_asset_barcode" to value
            )
        )
        dismiss()
    }
}
