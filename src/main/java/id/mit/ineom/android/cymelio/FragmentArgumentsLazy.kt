/*
 * Supplies a fragment's arguments bundle on demand, failing with IllegalStateException when the
 * fragment has none.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsLazy(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val value = fragment.arguments

        return checkNotNull(value) { "Fragment $fragment has null arguments" }
    }
}
