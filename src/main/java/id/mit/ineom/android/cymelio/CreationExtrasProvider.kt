/*
 * Supplies CreationExtras for view model creation, using the given provider's result first and
 * otherwise the owner's default extras.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creation extras provider
 */
class CreationExtrasProvider(private val provider: (() -> CreationExtras?)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back when the provider is null or returns null; reading owner.value forces the
        // lazy owner, and an owner without a default factory yields CreationExtras.Empty.
        return provider?.invoke() ?: if (owner.value is HasDefaultViewModelProviderFactory) {
            (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
