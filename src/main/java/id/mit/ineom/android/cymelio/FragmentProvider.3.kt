package id.mit.ineom.android.cymelio

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment on every call and keeps a strong reference to it.
 */
class FragmentProvider(private val fragment: Fragment): () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
