package id.mit.ineom.android.cymelio

import androidx.fragment.app.Fragment

/**
 * Provides the given fragment
 */
class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Every call returns the same fragment instance given at construction.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
