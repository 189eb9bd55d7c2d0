/*
 * Turns the status-change flow's results into screen feedback. Loading shows the task's loading
 * text. Failure and Success both hide it first; Failure then shows the error text, and Success
 * shows the ticket-status success message and finishes the activity once that message is
 * dismissed.
 */
package app.warehouse

import app.dialog.showErrorMessage
import app.dialog.showSuccessMessage
import app.result.Result
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.WHTask
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeStatusCollector(
    private val task: WHTask,
    private val fragment: WHTaskWorkspace
) : FlowCollector<Result<Unit>> {

    override suspend fun emit(value: Result<Unit>) {

        when (value) {

            is Result.Failure -> {

                task.hideLoading()

                fragment.showErrorMessage({
                    // Calling toString on the nullable message turns a missing throwable or
                    // message into the text "null".
                    message = value.throwable?.message.toString()
                })
            }

            Result.Loading -> {

                task.showLoadingMessage(
                    R.string.text_loading_dot
                )
            }

            is Result.Success -> {

                task.hideLoading()

                fragment.showSuccessMessage(
                    {
                        message =
                            fragment.getString(
                                R.string.text_success_change_ticket_status
                            )
                    }
                ) {
                    // When the fragment is no longer attached, activity is null and nothing is
                    // finished.
                    fragment.activity?.finish()
                }
            }
        }
    }
}
