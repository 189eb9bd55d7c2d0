/*
 * Builds BottomSheetLauncher instances for a notification sheet and for a confirmation sheet. Each
 * sheet is created once, up front, and the factory lambda returns that same instance on every
 * call. Both builders pass the same request and result key strings, so the two sheets are not told
 * apart by key. The result lambdas turn ConfirmationChoice values into the caller's callbacks.
 */
package app.common

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.sheet.AlertOption
import app.sheet.ConfirmationChoice
import app.sheet.ConfirmationDialogFragment
import app.sheet.ConfirmationOption
import app.sheet.NotificationSheet

fun createNotificationSheet(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    option: AlertOption,
    onConfirm: () -> Unit,
): BottomSheetLauncher<ConfirmationChoice> {

    // The sheet is created here, eagerly, so the factory below returns this one instance instead
    // of building a new one.
    val sheet = NotificationSheet.newInstance(option)

    return BottomSheetLauncher(
        "request_key_notification",
        "result_key_notification",
        fragmentManager,
        lifecycleOwner,
        { errorResult ->
            if (errorResult is ConfirmationChoice.Confirmed) {
                // Any choice other than Confirmed is ignored.
                onConfirm()
            }
        },
        { sheet }
    )
}

fun createConfirmSheet(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    option: ConfirmationOption,
    onConfirm: (ConfirmationDialogFragment) -> Unit,
    onCancel: () -> Unit,
): BottomSheetLauncher<ConfirmationChoice> {

    // Kept in a local so that the instance the factory returns is the same one that onConfirm
    // receives.
    val sheet = ConfirmationDialogFragment.newInstance(option)

    return BottomSheetLauncher(
        "request_key_notification",
        "result_key_notification",
        fragmentManager,
        lifecycleOwner,
        { errorResult ->
            if (errorResult is ConfirmationChoice.Confirmed) {
                onConfirm(sheet)
            } else if (errorResult is ConfirmationChoice.Declined) {
                // A choice that is neither Confirmed nor Declined calls neither callback.
                onCancel()
            }
        },
        { sheet }
    )
}
