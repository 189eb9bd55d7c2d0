package extensions

import android.view.View
import androidx.fragment.app.Fragment
import id.mit.ineom.mobile.android.util.UiUtils

/** Focuses view and asks for the soft keyboard, with the fragment's context. */
fun showKeyboardForFragment(fragment: Fragment, view: View) {
    UiUtils.showKeyboard(fragment.requireContext(), view)
}

/** Hides the soft keyboard shown for view, with the fragment's context. */
fun hideKeyboardForFragment(fragment: Fragment, view: View) {
    UiUtils.hideKeyboardFromView(fragment.requireContext(), view)
}
