package id.mit.ineom.android.cymelio

import alert.listenForDismiss
import android.view.View
import androidx.navigation.fragment.findNavController
import app.asset2.GeneralWrapper
import app.dialog.AlertOption
import dialog.showErrorFragmentBuilderDefaults
import dialog.showSuccessFragmentDefaults
import extensions.handleError
import cymelio.res.StringIds
import app.result.Result

/**
 * Handles each state of an add request. The submit button and progress bar swap visibility, so
 * only one of them shows at a time.
 */
internal class AddLocationCoroutine(
    private val fragment: AssetHierarchyEditLocationFragment,
) : suspend (Result<GeneralWrapper>) -> Unit {
    private fun emptyResult() {
        // Intentionally empty
    }

    private fun showAddSuccess(
        fragment: AssetHierarchyEditLocationFragment,
        alert: AlertOption
    ) {
        alert.message = fragment.getString(StringIds.cymelio_success_add_location)
    }

    private fun navigateBackAfterAdd(fragment: AssetHierarchyEditLocationFragment) {
        fragment.findNavController().Y()
    }

    private fun showAddError(result: Result<GeneralWrapper>, alert: AlertOption) {
        // The cast holds because this is only called from the Success branch when data.success is
        // false.
        alert.message = (result as Result.Success).data.message
    }

    private fun restoreAddButtons(fragment: AssetHierarchyEditLocationFragment) {
        fragment.binding.submitButton.isEnabled = true
        fragment.binding.submitButton.visibility = View.VISIBLE
        fragment.binding.progressBar.visibility = View.GONE
    }

    override suspend fun invoke(result: Result<GeneralWrapper>) {
        when (result) {
            is Result.Failure -> {
                // A null throwable shows no dialog, but the buttons below are still restored.
                result.throwable?.also {
                    it.handleError(fragment.hostViewModel)?.listenForDismiss(fragment) { emptyResult() }
                }
                fragment.binding.submitButton.isEnabled = true
                fragment.binding.submitButton.visibility = View.VISIBLE
                fragment.binding.progressBar.visibility = View.GONE
            }
            Result.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.submitButton.isEnabled = false
                // INVISIBLE keeps the button's layout space, so the form does not shift while
                // loading.
                fragment.binding.submitButton.visibility = View.INVISIBLE
            }
            is Result.Success -> {
                // Runs for every server reply, even one with success false, before any dialog
                // appears.
                fragment.markNeedRefresh()
                if (result.data.success) {
                    fragment.showSuccessFragmentDefaults({
                        showAddSuccess(fragment, this)
                    }) {
                        navigateBackAfterAdd(fragment)
                    }
                } else {
                    fragment.showErrorFragmentBuilderDefaults({ showAddError(result, this) }) { restoreAddButtons(fragment) }
                }
            }
        }
    }
}
