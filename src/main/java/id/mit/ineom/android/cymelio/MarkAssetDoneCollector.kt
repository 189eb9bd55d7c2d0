/*
 * Drives the fragment's save controls and dialogs from each state of a mark-asset-done result.
 * Loading disables the app bar and shows the progress bar in place of the save icon. Failure stops
 * loading, restores those controls and shows an error dialog. Success stops loading and shows a
 * success or error dialog, chosen by the returned flag and message. Every dialog shown here calls
 * closeAfterMark when it is dismissed.
 */
package id.mit.ineom.android.cymelio

import android.view.View
import app.extensions3.createErrorDialog
import app.res3.listenForDismiss
import app.dialog.showErrorFragmentBuilderDefaults
import app.dialog.showSuccessFragmentDefaults
import app.resources2.CommonResIds
import app.result.Result
import cymelio.res.StringIds

class MarkAssetDoneCollector(private val fragment: AssetFormFragment) {
    suspend operator fun invoke(result: Result<Pair<Boolean, String?>>) {
        when (result) {
            is Result.Failure -> {
                fragment.stopLoading()
                // A failure with no throwable yields no dialog, so this branch then never reaches
                // closeAfterMark.
                val errorDialog = result.throwable?.createErrorDialog(fragment.errorHandler)
                errorDialog?.listenForDismiss(
                    fragment,
                    onDismiss = fragment::closeAfterMark
                )

                // Reverses the Loading branch's changes to the app bar, progress bar and save
                // icon.
                fragment.binding.appBar.isEnabled = true
                fragment.binding.saveLoadingBar.visibility = View.GONE
                fragment.binding.saveIcon.visibility = View.VISIBLE
            }
            is Result.Loading -> {
                fragment.binding.appBar.isEnabled = false
                fragment.binding.saveLoadingBar.visibility = View.VISIBLE
                fragment.binding.saveIcon.visibility = View.GONE
            }
            is Result.Success -> {
                fragment.stopLoading()
                // The pair holds a success flag and an optional error message.
                val (isSuccess, messageError) = result.data
                if (isSuccess) {
                    fragment.showSuccessFragmentDefaults(
                        extend = {
                            message = fragment.getString(StringIds.cymelio_success_mark_asset)
                        },
                        onListenDismiss = {
                            fragment.closeAfterMark()
                        }
                    )
                } else {
                    // Turn escaped "\n" sequences into real line breaks
                    val messageTransform =
                        messageError?.replace("\\n", System.lineSeparator())
                    fragment.stopLoading()
                    // A null message falls back to the generic mark-asset error string.
                    fragment.showErrorFragmentBuilderDefaults(
                        extend = {
                            title = fragment.getString(CommonResIds.common_error)
                            message = messageTransform
                                ?: fragment.getString(StringIds.cymelio_error_while_mark_asset)
                        },
                        onListenDismiss = { fragment.closeAfterMark() }
                    )
                }
            }
        }

    }
}
