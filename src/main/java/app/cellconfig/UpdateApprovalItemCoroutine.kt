/*
 * Handles the result of an approval item update; only a failure has an effect, showing an error
 * dialog with the parsing error message.
 */
package app.cellconfig

import app.approval.ApprovalResultResponse
import app.result.Result
import id.mit.ineom.m.android.StringRes
import app.dialog.showErrorFragmentBuilderDefaults

/**
 * Handler hasil update approval item
 */
private fun NEApprovalItemFragment.updateApprovalItemResult(
    result: Result<ApprovalResultResponse>
) {

    when (result) {
        is Result.Failure -> {
            // requireContext throws if the fragment is not attached.
            showErrorFragmentBuilderDefaults {
                message = requireContext().getString(StringRes.message_error_parsing_data)
            }
        }

        Result.Loading -> {
            //no-op
        }

        is Result.Success -> {
            //no-op
        }
    }
}
