/*
 * Supplies CreationExtras for view model creation, using the caller's producer when given and
 * otherwise the activity's default extras.
 */
package id.mit.ineom.m.android.nice.eventpage

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultFactorySupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // This is null only when no producer was passed.
        val extras = extrasProducer?.invoke()
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
