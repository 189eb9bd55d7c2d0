/*
 * Toast helpers: the resource variant looks up the string and passes it to the fragment variant,
 * which shows it through the fragment's context.
 */
package app.extensions3

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.showToast(text: String, duration: Int) {
    Toast.makeText(this, text, duration).show()
}

/**
 * Defaults to Toast.LENGTH_SHORT when no duration is given.
 */
fun Fragment.showToastResource(@StringRes textId: Int, duration: Int = Toast.LENGTH_SHORT) {
    showToastFragment(text = getString(textId), duration = duration)
}

/**
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
fun Fragment.showToastFragment(text: String, duration: Int) =
    requireContext().showToast(text = text, duration = duration)
