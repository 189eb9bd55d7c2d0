/*
 * Picks the CreationExtras for a view model: the caller's provider wins if it gives a value, then
 * the owner's defaults, then empty extras.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
    ): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null provider and a null result both fall through to the owner.
        extrasProvider?.invoke()?.let { extrasResult ->
            return extrasResult
        }

        // The owner is resolved only on this path.
        val o = lazy.value
        return when (o) {
            is HasDefaultViewModelProviderFactory -> o.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
