/*
 * Adapts a lambda into a function object that returns a ViewModelStoreOwner, calling the lambda
 * again on each invoke.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel store owner provider
 */
class ViewModelStoreOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
