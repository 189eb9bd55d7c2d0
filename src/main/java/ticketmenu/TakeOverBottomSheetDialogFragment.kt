/*
 * Shows a confirmation sheet asking whether to take over a ticket. On confirmation it sends the
 * take-over request for the host user and reports success back to the caller. newInstance puts the
 * ticket and the sheet texts into the arguments, and the ticket is read back lazily. The ticket's
 * subtype type info feeds the view model factory. sendResultAndDismiss collects the request flow,
 * shows loading while it runs, hands each final result to the activity's result handling,
 * publishes a fragment result on success and then dismisses.
 */
package ticketmenu

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.dispatchState
import app.common.handleResult
import app.common.newBuilderForActivity
import app.res2.ActivityEventStore
import app.res2.StringResources
import app.res2.hostUser
import app.result.User2
import app.sheet.ConfirmationDialogFragment
import app.sheet.ConfirmationOption
import app.ticket2.Ticket2
import app.page.ErrorActivity as BaseActivity
import id.mit.cts.data.ApiResult
import id.mit.cts.data.TicketTypeContext
import id.mit.cts.data.isSuccess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import viewmodels.TicketTypeViewModelFactory

class TakeOverBottomSheetDialogFragment : ConfirmationDialogFragment() {
    companion object {
        fun newInstance(context: Context, ticket: Ticket2): TakeOverBottomSheetDialogFragment {
            val firstBottomText = context.getString(StringResources.cts_ticketAction_takeOver)
            val titleText = context.getString(StringResources.cts_do_you_want_to_take_over, ticket.number)

            // dismissOnActionClick is set to false. This class calls dismiss itself, after the
            // request settles or when the user declines.
            val notificationOptions = ConfirmationOption(
                title = firstBottomText,
                message = titleText,
                dismissOnActionClick = false
            )

            return TakeOverBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    "extra_ticket" to ticket,
                    "extra_notification_options" to notificationOptions
                )
            }
        }
    }

    /**
     * The cast is unchecked, so a host activity of any other type throws ClassCastException the
     * first time this is read.
     */
    private val baseActivity: BaseActivity by lazy {
        activity as BaseActivity
    }

    private val ticket: Ticket2 by lazy {
        // Throws IllegalStateException when the sheet was built without newInstance's ticket
        // argument.
        arguments?.getParcelable("extra_ticket") ?: error("Must include ticket")
    }

    /**
     * Recomputed on every access, and read only when the view model factory first runs.
     */
    private val ticketRepository: TicketTypeContext
        get() = ticket.subtype.typeInfo

    private val viewModel: TicketActionViewModel by viewModels { TicketTypeViewModelFactory(ticketRepository, this) }

    override fun sendResultAndDismiss(confirm: Boolean) {
        if (confirm) {
            val user: User2? = ActivityEventStore.getHostModule().hostUser.dispatchState(baseActivity, baseActivity)
            // With no user, nothing is sent and the sheet stays open.
            if (user != null) {
                // Scoped to the view lifecycle, so dismissing the sheet also ends this collection.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.takeOver(ticket, user.username).collectLatest { requestState ->
                        when (requestState) {
                            is ApiResult.Loading -> {
                                setLoading(true)
                            }
                            else -> {
                                setLoading(false)
                                val handler = baseActivity.newBuilderForActivity(requestState).build()
                                handler.requestState.handleResult(handler.context, handler.eventHandler, false)
                                // Only a successful result sets the take-over flag. Failures are
                                // still handled above and then dismissed.
                                if (handler.requestState.isSuccess()) {
                                    setFragmentResult(
                                        "request_key_takeover",
                                        bundleOf("result_key_takeover" to true)
                                    )
                                }
                                dismiss()
                            }
                        }
                    }
                }
            }
        } else {
            dismiss()
        }
    }
}
