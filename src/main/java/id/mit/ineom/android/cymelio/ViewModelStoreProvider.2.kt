package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val provider: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        // Calls the wrapped provider on every invocation. No owner is cached here.
        return provider.invoke()
    }
}
