/*
 * Builds BottomSheetLauncher instances for two selection sheets: a list of predefined options and
 * a remote ticket-type list. Both public builders delegate to newResultSheet, which fixes the
 * request and result keys and passes the caller's onCollect through unchanged. Here the fragment
 * is created inside the factory lambda, so each call of the factory builds a new fragment, unlike
 * the notification helpers.
 */
package app.common

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.sheet.PredefinedSourceSelectionOption
import app.sheet.RemoteSelectionOption
import app.sheet.SelectionResult
import id.mit.cts.data.TicketTypeContext
import selectiondialog.RemoteSelectionListBottomSheetDialogFragment
import selectiondialog.SelectionOptionsFragment

fun createOptionSheet(
    option: PredefinedSourceSelectionOption,
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    onCollect: (SelectionResult) -> Unit,
): BottomSheetLauncher<SelectionResult> {

    return newResultSheet(
        fragmentManager,
        lifecycleOwner,
        onCollect,
    ) {
        // Resolves to the private one-argument overload, not a recursive call, because the
        // argument list differs.
        createOptionSheet(option)
    }
}

private fun createOptionSheet(option: PredefinedSourceSelectionOption) =
    SelectionOptionsFragment.newInstance(option)


fun createTicketTypeSheet(
    option: RemoteSelectionOption,
    ticketTypeContext: TicketTypeContext?,
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    onCollect: (SelectionResult) -> Unit,
): BottomSheetLauncher<SelectionResult> {

    return newResultSheet(fragmentManager, lifecycleOwner, onCollect) {
        // Calls the private two-argument overload; ticketTypeContext may be null and is passed on
        // as it is.
        createTicketTypeSheet(
            option,
            ticketTypeContext,
        )
    }
}

private fun createTicketTypeSheet(
    option: RemoteSelectionOption,
    ticketTypeContext: TicketTypeContext?,
) = RemoteSelectionListBottomSheetDialogFragment.create(option, ticketTypeContext)

/**
 * Both selection sheets share this key pair, so results from the two sheets cannot be told apart
 * by key.
 */
private fun newResultSheet(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    onCollect: (SelectionResult) -> Unit,
    fragmentFactory: () -> BottomSheetDialogFragment,
): BottomSheetLauncher<SelectionResult> {

    return BottomSheetLauncher(
        "request_key",
        "selected_item",
        fragmentManager,
        lifecycleOwner,
        onCollect,
        fragmentFactory
    )
}
