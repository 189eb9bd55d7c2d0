/*
 * Returns the view model store of a lazily held owner, so the owner is resolved only when the
 * store is first requested.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel store provider
 */
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
