/*
 * Builds BottomSheetLauncher instances for ticket actions on an ErrorActivity. Each launcher is
 * tied to the activity's support fragment manager and lifecycle and passes a Boolean result to
 * onSuccess. Most sheets share the wfm request and result keys through createSheetWithFactory,
 * while reopen and takeover use their own key pairs. Each fragment is supplied through a factory
 * lambda that captures the ticket.
 */
package app.common

import android.content.Context
import app.page.ErrorActivity
import app.ticket2.Ticket2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import reopen.ReopenTicketBottomSheetDialogFragment
import ticketmenu.AddWorkInfoBottomSheet
import ticketmenu.ChangeTicketServiceStatusSheet
import ticketmenu.ChangeTicketStatusBottomSheetDialogFragment
import ticketmenu.ProblemStatusSheet
import ticketmenu.RedispatchBottomSheetDialogFragment
import ticketmenu.ResolutionBottomSheet
import ticketmenu.TakeOverBottomSheetDialogFragment

fun ErrorActivity.createTicketSheet(
	ticket: Ticket2,
	onSuccess: (Boolean) -> Unit,
): BottomSheetLauncher<Boolean> = createSheetWithFactory(onSuccess) {
	AddWorkInfoBottomSheet.newInstance(ticket)
}

fun ErrorActivity.createDefaultSheet(
	ticket: Ticket2,
	onSuccess: (Boolean) -> Unit,
): BottomSheetLauncher<Boolean> = createSheetWithFactory(onSuccess) {
	// The first matching check wins: an active ticket gets ProblemStatusSheet even if
	// isInactiveType would also hold. A ticket of neither type gets the generic status-change
	// sheet.
	when {
		ticket.isActiveType() -> ProblemStatusSheet.newInstance(ticket)
		ticket.isInactiveType() -> ChangeTicketServiceStatusSheet.newInstance(ticket)
		else -> ChangeTicketStatusBottomSheetDialogFragment.create(ticket)
	}
}

fun ErrorActivity.createCheckSheet(
	ticket: Ticket2,
	onSuccess: (Boolean) -> Unit,
): BottomSheetLauncher<Boolean> = createSheetWithFactory(onSuccess) {
	RedispatchBottomSheetDialogFragment.newInstance(ticket)
}

/**
 * Uses its own reopen key pair instead of the shared wfm keys, so its result arrives under a
 * separate request.
 */
fun ErrorActivity.createReopenSheet(
	ticket: Ticket2,
	onSuccess: (Boolean) -> Unit,
): BottomSheetLauncher<Boolean> = BottomSheetLauncher(
	requestKey = "request_key_reopen",
	resultKey = "result_key_reopen",
	fragmentManager = this.getSupportFragmentManager(),
	lifecycleOwner = this,
	onResult = onSuccess,
	fragmentFactory = { ReopenTicketBottomSheetDialogFragment.newInstance(ticket) },
)

fun ErrorActivity.createCompletionSheet(
	ticket: Ticket2,
	onSuccess: (Boolean) -> Unit,
): BottomSheetLauncher<Boolean> = createSheetWithFactory(onSuccess) {
	ResolutionBottomSheet.newInstance(ticket)
}

/**
 * The extra Context is captured by the factory and passed with the ticket to the takeover
 * fragment.
 */
fun ErrorActivity.createTakeoverSheet(
	context: Context,
	ticket: Ticket2,
	onSuccess: (Boolean) -> Unit,
): BottomSheetLauncher<Boolean> = BottomSheetLauncher(
	requestKey = "request_key_takeover",
	resultKey = "result_key_takeover",
	fragmentManager = this.getSupportFragmentManager(),
	lifecycleOwner = this,
	onResult = onSuccess,
	fragmentFactory = { TakeOverBottomSheetDialogFragment.newInstance(context, ticket) },
)

// Shared launcher for the work-flow sheets that report back under the "wfm" keys.
private fun ErrorActivity.createSheetWithFactory(
	onSuccess: (Boolean) -> Unit,
	factory: () -> BottomSheetDialogFragment,
): BottomSheetLauncher<Boolean> = BottomSheetLauncher(
	requestKey = "request_key_wfm",
	resultKey = "result_key_wfm",
	fragmentManager = this.getSupportFragmentManager(),
	lifecycleOwner = this,
	onResult = onSuccess,
	fragmentFactory = factory,
)
