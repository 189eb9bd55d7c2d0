/*
 * Calls the producer afresh on each invocation; the result is not cached.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLazy(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
