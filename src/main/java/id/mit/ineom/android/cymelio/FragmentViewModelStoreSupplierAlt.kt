/*
 * Supplies a ViewModelStore by resolving the lazy owner on first call and returning that owner's
 * store.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreSupplierAlt(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
