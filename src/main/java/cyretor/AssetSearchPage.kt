/*
 * A search screen for finding assets by serial number, by barcode or by either, where typing,
 * camera scans and picked images all become search events sent to the view model. User actions are
 * forwarded through the accept callback passed into bindUi, and the screen redraws from the flows
 * it is given. Results reach the host through onJumpClick, onNoSNClick, onAssetFound and the base
 * class's onFoundAssets. The hosting code should set the callbacks before the view is bound,
 * because each callback is read only at the moment it fires.
 */
package cyretor

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.camera.scanner.CameraLaunchConfig
import app.camera5.CameraLauncher
import app.dialog.showErrorFragment
import app.beldetra.AssetBeldeTraSearchDialog
import app.result.Result
import app.ui.binding2.DialogAssetBeldeTraSearchBinding
import app.viewmodel.AssetBeldeTraSearchViewModel.InputEvent
import app.viewmodel.AssetBeldeTraSearchViewModel.SearchEvent
import app.viewmodel.AssetBeldeTraVm
import app.camera.barcode.BarcodeType
import logging.ErrorLogger
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.Asset.SearchMedia
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.android.obj.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Asset search page built on [AssetBeldeTraSearchDialog].
 */
open class AssetSearchPage : AssetBeldeTraSearchDialog() {
    companion object Factory {
        private const val ARG_EXTRA_JUMP_BUTTON_VISIBLE = "extra_is_jump_button_visible"

        /**
         * Builds a page whose settings are stored in the fragment arguments. Because they are
         * arguments, they survive the fragment being re-created, and the page reads them back
         * lazily.
         */
        fun getInstance(
            ticketId: Int,
            isOnline: Boolean,
            isJumpButtonVisible: Boolean = true,
        ): AssetSearchPage {
            return AssetSearchPage().apply {
                arguments = bundleOf(
                    "extra_ticket_id" to ticketId,
                    "isTicketOnline" to isOnline,
                    ARG_EXTRA_JUMP_BUTTON_VISIBLE to isJumpButtonVisible,
                )
            }
        }
    }

    /**
     * Invoked when the cancel text is tapped. Nothing happens if this is left null.
     */
    var onJumpClick: (() -> Unit)? = null
    /**
     * Invoked from the local search text, which bindUi shows only when the jump button is enabled.
     */
    var onNoSNClick: (() -> Unit)? = null
    /**
     * Receives the typed or scanned input when a search succeeds with an empty list. The value may
     * be null if no input was ever recorded.
     */
    var onAssetFound: ((sn: String?) -> Unit)? = null

    /**
     * Falls back to true both when the key is absent and when the fragment has no arguments at
     * all, matching the default in getInstance.
     */
    private val isJumpButtonVisible by lazy {
        arguments?.getBoolean(ARG_EXTRA_JUMP_BUTTON_VISIBLE, true) ?: true
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires. A result with no data or no scan_result extra is ignored
     * silently.
     */
    private val requestBarcodeScan =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val bardCodeValue = result.data?.getStringExtra("scan_result")
            bardCodeValue?.let { code ->
                viewModel.eventHandler.invoke(SearchEvent.BarcodeScan(code))
                // The toast can fail if the fragment is no longer attached when the result
                // arrives. That failure is only logged, and the scan event has already been sent
                // by then.
                try {
                    val barcodeScanSuccessfull = getString(StringResourceIds.text_barcode_scan_is_successful)
                    Toast.makeText(context, barcodeScanSuccessfull, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
        }

    /**
     * Exposes the launcher to the base class, and launchBarcodeScanner hands it to the camera.
     */
    override val barcodeLauncher: ActivityResultLauncher<Intent> get() = requestBarcodeScan

    override fun bindUi(
        binding: DialogAssetBeldeTraSearchBinding,
        searchMediaSelectionState: StateFlow<SearchMedia>,
        searchInputState: StateFlow<InputEvent?>,
        inputValidityFlow: StateFlow<Boolean>,
        searchRequestFlow: StateFlow<Pair<String, Result<List<FoundBeldeTraAsset>>>?>,
        searchAssetInFormFlow: Flow<Pair<String, Result<MaintenanceFormValue?>>?>,
        barcodeScanResultFlow: Flow<String?>,
        accept: (SearchEvent) -> Unit
    ) {
        binding.cancelText.setOnClickListener { onJumpClick?.invoke() }
        // The search text hides the keyboard and sends ClearSearch rather than starting a search
        // itself. Its enabled state follows inputValidityFlow.
        binding.searchText.setOnClickListener {
            UiUtils.hideKeyboardFromToken(requireContext(), binding.searchText.windowToken)
            accept(SearchEvent.ClearSearch)
        }
        // The unchecked callback fires for the button that was deselected in the same change, so
        // it is skipped. This way only the newly checked button sends one SearchMediaSelection.
        binding.searchMediaToggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            // Any id other than the three toggles throws, so a new button added to the group must
            // be mapped here.
            val selectedValue = when (checkedId) {
                binding.autoToggleButton.id -> SearchMedia.AUTO
                binding.barcodeToggleButton.id -> SearchMedia.BARCODE
                binding.serialNumberToggleButton.id -> SearchMedia.SERIAL_NUMBER
                else -> throw IllegalArgumentException("Toggle with id $checkedId is not recognized")
            }
            accept(SearchEvent.SearchMediaSelection(selectedValue))
        }

        binding.barcodeImage.setOnClickListener {
            launchBarcodeScanner()
        }

        binding.selectImage.setOnClickListener {
            imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        binding.barcodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, c: Int, e: Int) {}
            // The clear button is shown only while the field holds non-blank text. For example, "
            // " keeps it hidden.
            override fun afterTextChanged(s: Editable?) {
                binding.clearInputButton.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            // Every edit, including setText from the collectors below, is sent as
            // InputSearchKeyword. A null CharSequence is sent as null.
            override fun onTextChanged(s: CharSequence?, start: Int, b: Int, count: Int) {
                accept(SearchEvent.InputSearchKeyword(s?.toString()))
            }
        })

        binding.clearInputButton.visibility = View.GONE
        // Setting the text to null goes through the TextWatcher, which sends a null keyword and
        // hides this button again.
        binding.clearInputButton.setOnClickListener { binding.barcodeEditText.text = null }

        // The jump-button argument controls the visibility of the local search text, not that of
        // the cancel text.
        binding.localSearchText.visibility = if (isJumpButtonVisible) View.VISIBLE else View.GONE
        binding.localSearchText.text = requireContext().getString(StringResourceIds.text_no_sn_nor_barcode) + "?"
        binding.localSearchText.setOnClickListener { onNoSNClick?.invoke() }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run while the view lifecycle is at least CREATED. They are cancelled
            // when the view is destroyed and restarted if it is created again, so each new view
            // gets fresh subscriptions.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Shows input values that did not come from typing
                    searchInputState.collect { state ->
                        state?.takeIf { state.fromTyping.not() }?.let {
                            // Only values that did not come from typing are written back. Writing
                            // typed values back would reset the field under the user and fire the
                            // TextWatcher again.
                            binding.barcodeEditText.setText(state.value)
                        }
                    }
                }
                launch {
                    // Keeps the checked toggle and the input hint in step with the selected media.
                    // Calling check fires the checked listener above, which reports the same
                    // selection back.
                    searchMediaSelectionState.collect {
                        val idMedia = when (it) {
                            SearchMedia.AUTO -> binding.autoToggleButton.id
                            SearchMedia.BARCODE -> binding.barcodeToggleButton.id
                            SearchMedia.SERIAL_NUMBER -> binding.serialNumberToggleButton.id
                        }

                        val hint = when (it) {
                            SearchMedia.AUTO -> getString(StringResourceIds.text_serial_number_or_barcode)
                            SearchMedia.BARCODE -> getString(StringResourceIds.text_barcode_number)
                            SearchMedia.SERIAL_NUMBER -> getString(StringResourceIds.text_serial_number)
                        }

                        binding.barcodeEditText.hint = hint
                        binding.searchMediaToggleGroup.check(idMedia)
                    }
                }

                // The search text is disabled while the view model reports the input as invalid.
                launch {
                    inputValidityFlow.collect {
                        binding.searchText.isEnabled = it
                    }
                }

                launch {
                    searchRequestFlow.collect {
                        // Only the result half of the pair is used. A null pair, or any other
                        // Result type, leaves the UI unchanged.
                        when (val result = it?.second) {
                            is Result.Failure -> {
                                binding.progressBar.visibility = View.GONE
                                binding.searchText.visibility = View.VISIBLE

                                // A FoundAssetException is not shown as an error. Instead, the
                                // current input value is submitted through submitDeliveryStatus.
                                when(result.throwable){
                                    is AssetBeldeTraVm.FoundAssetException -> {
                                        val payload = viewModel.inputState.value
                                        submitDeliveryStatus(
                                            value = payload?.value
                                        )
                                    }
                                    is ApiException ->{
                                        // An ApiException with code -1 opens an error dialog
                                        // showing its own message, or a generic text when the
                                        // message is null. Any other code, and any other
                                        // exception, shows only the generic toast.
                                        if(result.throwable.code==-1){

                                            val message = result.throwable.message
                                                ?: getString(StringResourceIds.text_failed_getting_data_try_again)

                                            showErrorFragment(
                                                title = getString(StringResourceIds.text_error),
                                                message = message,
                                            )
                                        }else{
                                            Toast.makeText(
                                                requireContext(),
                                                getString(StringResourceIds.text_failed_getting_data_try_again),
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                    else ->{
                                        Toast.makeText(
                                            requireContext(),
                                            getString(StringResourceIds.text_failed_getting_data_try_again),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            }

                            Result.Loading -> {
                                binding.progressBar.visibility = View.VISIBLE
                                // INVISIBLE keeps the space of the search text in the layout while
                                // the progress bar is shown.
                                binding.searchText.visibility = View.INVISIBLE
                            }

                            is Result.Success -> {
                                binding.progressBar.visibility = View.GONE
                                binding.searchText.visibility = View.VISIBLE
                                // A non-empty list, such as two found assets, goes to
                                // onFoundAssets(list, false). An empty list instead hands the
                                // current input, such as "SN123", to onAssetFound("SN123").
                                if (result.data.isNotEmpty()) {
                                    onFoundAssets(result.data, false)
                                } else {
                                    onAssetFound?.invoke(searchInputState.value?.value)
                                }
                            }

                            else -> Unit
                        }
                    }
                }
                launch {
                    // Values here come from the image picker path and follow a three-way contract.
                    // Null means no barcode could be read, an empty string means no barcode was
                    // found, and any other string is the barcode itself.
                    barcodeScanResultFlow.collect { value ->
                        if (value == null) {
                            val barcodeScanFailed =
                                getString(StringResourceIds.text_image_barcode_scan_failed)
                            val barcodeNotExtracted =
                                getString(StringResourceIds.text_barcode_invalid)
                            showErrorFragment(
                                title = barcodeScanFailed,
                                message = barcodeNotExtracted
                            )
                        } else if (value.isEmpty()) {
                            val barcodeScanFailed =
                                getString(StringResourceIds.text_image_barcode_scan_failed)
                            val barcodeNotFound =
                                getString(StringResourceIds.text_barcode_not_found)
                            showErrorFragment(
                                title = barcodeScanFailed,
                                message = barcodeNotFound
                            )
                        } else {
                            // A decoded barcode is sent the same way as a camera scan result.
                            accept(SearchEvent.BarcodeScan(value))
                            val barCodeSuccessfulText =
                                getString(StringResourceIds.text_barcode_scan_is_successful)
                            Toast.makeText(context, barCodeSuccessfulText, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans with every barcode type, and the result comes back through requestBarcodeScan.
     * requireActivity throws if the fragment is not attached, so this should only be called from a
     * live view.
     */
    private fun launchBarcodeScanner() {
        val context = requireActivity()
        CameraLauncher.launch(
            CameraLaunchConfig.Builder(context)
                .useResultScanner(
                    resultCode = 200,
                    launcher = barcodeLauncher
                )
                .setBarcodeTypes(BarcodeType.all())
                .build()
        )
    }
}
