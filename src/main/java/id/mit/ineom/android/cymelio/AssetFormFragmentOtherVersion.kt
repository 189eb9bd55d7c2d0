/*
 * Drives asset creation from a form. A flow of load results turns the save controls on and off,
 * and a success dialog leads to a check that every mandatory field is configured. An optional
 * confirmation then decides whether the returned asset id is stored and the asset saved. Separate
 * coroutines listen to the status, position and ownership selectors and push each chosen item into
 * assetViewModel. Each path after the success dialog that does not save ends in resetSaveState.
 */
package id.mit.ineom.android.cymelio

import dialog.showConfirmationFragmentDefaults
import dialog.showSuccessFragmentDefaults

// Lines of AssetFormFragment that nothing calls and that read another version of the form
// (binding.itemSelector/ownerSelector/saveButton/saveItem, launch, setFormContext, errorContext,
// hideLoading, resetSaveState, validateOwnerChange, fetchAssetFlow, getMandatoryFieldConfigs).
// Kept out of the build (pending) until that version's members stand.
class AssetFormFragment {
    private fun doCreateAsset() = launch {

        // The selected item's name must parse as an integer: "42" gives lineId 42, an empty
        // selector throws IllegalArgumentException and a non-numeric name throws
        // NumberFormatException.
        val lineId = requireNotNull(binding.itemSelector.value?.item?.itemName?.toInt())
        // collectLatest cancels handling of an older result when a newer one arrives, so the
        // controls always reflect the latest state.
        assetViewModel.fetchAssetFlow(lineId).collectLatest { result ->
            when (result) {
                is Result.Failure -> {
                    // Failure re-enables the form and every save control that Loading disabled, so
                    // the user can retry.
                    setFormContext(FormContext(true))
                    result.error?.handleError(errorContext)?.listenForDismiss(this@AssetFormFragment) {}
                    binding.saveButton.isEnabled = true
                    binding.saveLoadingBar.isVisible = false
                    binding.saveIcon.isVisible = true

                    binding.saveItem.isEnabled = true
                }
                Result.Loading -> {
                    // Loading locks the form and swaps the save icon for the progress bar until a
                    // result arrives.
                    setFormContext(FormContext(false), editMode = true)
                    binding.saveButton.isEnabled = false
                    binding.saveLoadingBar.isVisible = true
                    binding.saveIcon.isVisible = false

                    binding.saveItem.isEnabled = false
                }
                is Result.Success -> {
                    hideLoading()
                    showSuccessFragmentDefaults(
                        init = {
                            text = getString(R.string.cymelio_success_add_asset)
                        },
                        onSubmitListener = {
                            checkAndConfirmDone(result)
                        }
                    )
                }
            }
        }
    }

    private fun checkAndConfirmDone(result: Result<String>) {
        // True only when no mandatory config is unconfigured, so [true, false] gives false; an
        // empty config list counts as completed.
        val isFormCompleted = assetViewModel.getMandatoryFieldConfigs().map { (assetFormMandatoryItems, _) ->
            assetViewModel.isFieldConfigured(assetFormMandatoryItems)
        }.contains(false).not()
        if (isFormCompleted) {
            if (assetViewModel.isCaptureEnabled()) {
                // The asset-done confirmation appears only when capture is enabled; otherwise
                // saving stops with a state reset.
                showConfirmationFragmentDefaults(
                    init = {
                        title = getString(CommonResIds.common_confirmation)
                        text = getString(R.string.cymelio_mark_asset_as_done_confirmation)
                    },
                    onPositiveButtonClick = {
                        applySelectedItem(result)
                    },
                    onSecondaryButtonClick = {
                        onConfirmDismissed()
                    }
                )
            } else {
                resetSaveState()
            }
        } else {
            resetSaveState()
        }
    }
    private fun applySelectedItem(result: Result<String>) {
        val markDone = assetViewModel.isChecked()
        if (markDone.not()) {
            // The cast holds because this is reached only from the Success branch; data "17"
            // becomes id 17 before saveAsset runs.
            val assetId = (result as Result.Success).data
            assetViewModel.updateId(assetId.toInt())
            saveAsset()
        } else {
            resetSaveState()
        }
    }

    private fun onConfirmDismissed() {
        hideLoading()
        resetSaveState()
    }
    /**
     * The selected item is cast to AssetStatus, so the selector must only offer that type or a
     * ClassCastException ends the collection.
     */
    private fun handleAssetStatusSelectionDialog(assetStatusSelector: SingleSelectionFormView)= launch {
        assetStatusSelector.valueChangesFlow.collectLatest{ value ->
            value?.item?.let { assetViewModel.updateLocation(it as AssetStatus) }
        }
    }

    private fun handleInstallationPositionSelectionDialog(installationPositionSelector:SingleSelectionFormView) = launch{
        installationPositionSelector.valueChangesFlow.collectLatest{value ->
            value?.item?.let{ assetViewModel.updateAssetClass(it as AssetPosition) }
        }
    }

    private fun handleOwnerShipSelectionDialog(ownershipSelector: SingleSelectionFormView) = launch {
        ownershipSelector.valueChangesFlow.collectLatest{value ->
            value?.item?.let {
                assetViewModel.updateAssetOwner(it as AssetOwner)
                // The owner selector must already hold a value here, or the non-null assertion
                // throws; its id and the new item's id go to validateOwnerChange.
                val previousItem = binding.ownerSelector.value?.item!!
                validateOwnerChange(previousItem.itemId,it.itemId)
            }
        }
    }
}
