/*
 * Returns the host activity's ViewModelStore each time it is invoked, so view models scoped
 * through it are shared across that activity; requireActivity throws if the fragment is detached.
 */
package id.mit.ineom.discuss.android.nice

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
