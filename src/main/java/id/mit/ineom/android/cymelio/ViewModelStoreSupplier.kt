/*
 * Returns the owner from the producer, calling it again on every invocation without caching.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
