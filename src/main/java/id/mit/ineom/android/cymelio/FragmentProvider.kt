/*
 * Function object returning the same captured fragment on every call.
 */
package id.mit.ineom.android.cymelio

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
