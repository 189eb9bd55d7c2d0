/*
 * Functional interface taking a Fragment, implementable as a Kotlin lambda.
 */
package welvolix.detail

import androidx.fragment.app.Fragment

fun interface FragmentAttachListener {
    fun onFragmentAttached(fragment: Fragment)
}
