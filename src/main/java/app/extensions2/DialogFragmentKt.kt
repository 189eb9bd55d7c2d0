package app.extensions2

import androidx.fragment.app.DialogFragment

/**
 * Sizes the dialog's window to the given percentages of the screen's width and height; does
 * nothing while the dialog has no window.
 */
fun DialogFragment.setDialogSizePercent(widthPercent: Int, heightPercent: Int) {
    val dm = resources.displayMetrics
    val width = dm.widthPixels * widthPercent / 100
    val height = dm.heightPixels * heightPercent / 100
    dialog?.window?.setLayout(width, height)
}
