/*
 * Returns a fragment's arguments bundle, read from the fragment on each call rather than when the
 * provider is created.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Fragment arguments provider
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val fragmentArgs = fragment.arguments
        // Null arguments throw IllegalStateException naming the fragment.
        checkNotNull(fragmentArgs) { "Fragment ${fragment.toString()} has null arguments" }
        return fragmentArgs
    }
}
