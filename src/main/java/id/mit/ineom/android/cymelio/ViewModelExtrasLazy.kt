/*
 * Produces view model CreationExtras, preferring caller-supplied extras over those of the lazily
 * resolved store owner.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLazy(private val extrasProducer: (() -> CreationExtras?)?, private val viewModelOwner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer1 = extrasProducer
        // Falls back to the owner's default extras when no producer is given or it yields null
        return (if (extrasProducer1 != null) extrasProducer1() else null) ?: run {
            // The owner Lazy is read only on this fallback path; a non-null producer result leaves
            // it untouched.
            val storeOwner = viewModelOwner.value
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                // Owners without a default factory contribute no extras.
                CreationExtras.Empty
            }
        }
    }
}
