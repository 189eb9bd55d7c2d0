/*
 * Publishes a fragment result, sending it through the target fragment's manager when
 * postToContainer is true and the parent is a FullPageDialogFragment.
 */
package id.mit.ineom.mobile.android.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.bottomsheet.FullPageDialogFragment

fun Fragment.setFragmentResult(requestKey: String, result: Bundle, postToContainer: Boolean = true) {
    val target: Fragment = if (postToContainer && parentFragment is FullPageDialogFragment) {
        // A target fragment must be set in this case, otherwise !! throws.
        targetFragment!!
    } else {
        this
    }
    target.parentFragmentManager.setFragmentResult(requestKey, result)
}
