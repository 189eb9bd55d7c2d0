/*
 * Supplies CreationExtras from the producer if one is given. Otherwise it uses the owner's default
 * extras, or Empty.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasSupplierAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no producer is given, because the elvis operator
        // skips its right side.
        return extrasProducer?.invoke() ?: ((owner.value as? HasDefaultViewModelProviderFactory)?.let {
            return@let it.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty)
    }
}
