/*
 * Adapts a Fragment to DialogHost, reading its context and child fragment manager on each call and
 * routing alerts to fragment helpers; requireContext throws when the fragment is not attached.
 */
package app.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentDialogHost(private val fragment: Fragment) : DialogHost {

    override fun getDialogContext(): Context = fragment.requireContext()

    override fun getDialogFragmentManager(): FragmentManager = fragment.childFragmentManager

    override fun showErrorMessage(title: String?, message: String) =
        fragment.showErrorFragment(title, message)

    override fun showAlertDialogRes(message: Int) =
        fragment.showErrorFragmentResource(message)
}
