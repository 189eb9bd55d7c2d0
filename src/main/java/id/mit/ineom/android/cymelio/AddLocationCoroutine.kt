/*
 * Reacts to each state of an add-location request by driving the edit screen's update button and
 * progress bar. Loading shows the progress bar and hides and disables the button. Failure passes
 * the throwable to the fragment's error mapper and restores the button. Success first marks the
 * fragment for refresh. If the server accepted the add, a success alert is shown whose completion
 * callback pops the back stack; otherwise an error alert shows the returned message and restores
 * the button.
 */
package id.mit.ineom.android.cymelio

import app.res3.listenForDismiss
import android.view.View
import androidx.navigation.fragment.findNavController
import app.asset2.GeneralWrapper
import app.dialog.AlertOption
import app.dialog.showErrorFragmentBuilder
import app.dialog.showSuccessFragment
import app.extensions3.handleError
import cymelio.res.StringIds
import app.result.Result

internal class AddLocationCoroutine(
    private val fragment: AssetHierarchyEditLocationFragment,
) : suspend (Result<GeneralWrapper>) -> Unit {
    /**
     * Used as the dismiss callback for a mapped error, so dismissing that error does nothing
     * further.
     */
    private fun emptyResult() {
        // Intentionally empty
    }

    private fun showAddSuccess(
        fragment: AssetHierarchyEditLocationFragment,
        alert: AlertOption
    ) {
        // The receiver is the AlertOption being configured by the showSuccessFragment builder
        // lambda.
        alert.message = fragment.getString(StringIds.cymelio_success_add_location)
    }

    private fun navigateBackAfterAdd(fragment: AssetHierarchyEditLocationFragment) {
        // Leaves the edit screen by popping it off the navigation stack.
        fragment.findNavController().popBackStack()
    }

    private fun showAddError(result: Result<GeneralWrapper>, alert: AlertOption) {
        // Only called from the Success branch when data.success is false, so the cast holds. The
        // alert shows the message that came back with the rejected request.
        alert.message = (result as Result.Success).data.message
    }

    private fun restoreAddButtons(fragment: AssetHierarchyEditLocationFragment) {
        fragment.binding.updateButton.isEnabled = true
        fragment.binding.updateButton.visibility = View.VISIBLE
        fragment.binding.progressBar.visibility = View.GONE
    }

    override suspend fun invoke(result: Result<GeneralWrapper>) {
        when (result) {
            is Result.Failure -> {
                result.throwable?.also {
                    // A null throwable shows nothing, and a null result from handleError means no
                    // dismiss listener is attached.
                    it.handleError(fragment.errorResultMapper)?.listenForDismiss(fragment) { emptyResult() }
                }
                // The button is restored even when no error was shown, which undoes the Loading
                // state.
                fragment.binding.updateButton.isEnabled = true
                fragment.binding.updateButton.visibility = View.VISIBLE
                fragment.binding.progressBar.visibility = View.GONE
            }
            Result.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.updateButton.isEnabled = false
                fragment.binding.updateButton.visibility = View.INVISIBLE
            }
            is Result.Success -> {
                // This runs before success is checked, so a refresh is requested whether or not
                // the server accepted the add.
                fragment.markNeedRefresh()
                if (result.data.success) {
                    fragment.showSuccessFragment({
                        showAddSuccess(fragment, this)
                    }) {
                        navigateBackAfterAdd(fragment)
                    }
                } else {
                    fragment.showErrorFragmentBuilder({ showAddError(result, this) }) { restoreAddButtons(fragment) }
                }
            }
        }
    }
}
