/*
 * Turns each save result into form and button state. Loading locks the form and disables save and
 * cancel. Failure reports the error and restores both buttons. Success notifies the fragment, then
 * shows a success message and navigates away.
 */
package id.mit.ineom.android.cymelio

import android.view.View
import app.dialog.AlertOption
import dialog.showSuccessFragmentDefaults
import errors.handleError
import app.asset.FormContext
import cymelio.res.StringIds
import app.result.Result

internal fun SaveResultHandler(
    fragment: AssetFormFragment,
    result: Result<Boolean>
) = when (result) {
    is Result.Failure -> {
        // The form is unlocked whether or not a throwable is attached, so its fields become
        // editable again.
        fragment.updateFormContext(FormContext(lock = false))
        result.throwable?.apply {
            handleError(this, fragment.errorContext())
        }
        with(fragment) {
            viewBinding.saveButton.isEnabled = true
            viewBinding.saveLoadingBar.visibility = View.GONE
            viewBinding.saveIcon.visibility = View.VISIBLE
            viewBinding.cancelButton.isEnabled = true
        }
        Unit
    }

    Result.Loading -> {
        with(fragment) {
            viewBinding.saveButton.isEnabled = false
            viewBinding.saveLoadingBar.visibility = View.VISIBLE
            viewBinding.saveIcon.visibility = View.GONE
            viewBinding.cancelButton.isEnabled = false
        }
        // The form stays locked while the save runs, and the disabled buttons above stop a second
        // save or cancel.
        fragment.updateFormContext(
            FormContext(
                lock = true
            ),
            true
        )
    }

    is Result.Success -> {
        fragment.onSaveSucceeded()
        // The snackbar message is always set to the edit-success text, and navigation happens only
        // in the completion callback.
        fragment.showSuccessFragmentDefaults(showSnackbar = { showSuccessSnackbar(fragment, it) }) { navigateAfterSave(fragment) }
    }
}

private fun showSuccessSnackbar(fragment: AssetFormFragment, alertOption: AlertOption) {
    alertOption.message = fragment.getString(StringIds.cymelio_success_edit_asset)
}

private fun navigateAfterSave(
    fragment: AssetFormFragment,
) = with(fragment) {
    // True when any field fails its check. For example, results true, false, true contain false,
    // so the user goes back, while an empty field set gives false.
    val anyInvalid =
        assetViewModel.fieldModes().map {
            assetViewModel.isFieldValid(it.key)
        }.contains(false)
    when (anyInvalid) {
        true -> navigateBack()
        false -> {
            // Only when every field is valid does a new asset open its detail screen; an existing
            // asset goes back.
            when (assetViewModel.isNewAsset()) {
                true -> {
                    navigateToAssetDetail()
                }

                false -> navigateBack()
            }
        }
    }


}
