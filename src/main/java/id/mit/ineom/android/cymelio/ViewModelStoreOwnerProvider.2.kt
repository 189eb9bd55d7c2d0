package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val lazy: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The first call initializes the lazy owner. Later calls reuse that same owner.
        return lazy.value.viewModelStore
    }
}
