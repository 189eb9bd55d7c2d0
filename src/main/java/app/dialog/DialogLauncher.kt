package app.dialog

import androidx.fragment.app.FragmentManager
import app.res3.AlertBottomSheetDialog

/** Shows an alert sheet: confirm and close call onConfirm, cancel calls onCancel. */
object DialogLauncher {
    fun show(
        fragmentManager: FragmentManager,
        option: AlertOption,
        type: AlertType,
        isLandScape: Boolean,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        onDismiss: () -> Unit,
    ): AlertBottomSheetDialog =
        AlertBottomSheetDialog.newInstance(option, type, isLandScape).apply {
            setSecondaryClickListener(onConfirm)
            setPrimaryClickListener(onCancel)
            setOnDismissListener(onDismiss)
            show(fragmentManager, type.name)
        }
}
