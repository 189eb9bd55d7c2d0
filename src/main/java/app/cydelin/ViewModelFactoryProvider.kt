/*
 * Produces CreationExtras for a view model: the explicit producer's result if it gives one,
 * otherwise the owner's default extras, otherwise CreationExtras.Empty.
 */
package app.cydelin

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelFactoryProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<Any?>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The lazy owner is only resolved when the producer is absent or returns null.
        val owner = ownerLazy.value
        val delegate = if (owner is HasDefaultViewModelProviderFactory) owner else null
        return (delegate?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }
}
