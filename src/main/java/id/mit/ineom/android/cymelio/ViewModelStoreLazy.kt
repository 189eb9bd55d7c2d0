/*
 * Returns the owner's view model store, forcing the owner Lazy if it is not yet initialized.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLazy(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
