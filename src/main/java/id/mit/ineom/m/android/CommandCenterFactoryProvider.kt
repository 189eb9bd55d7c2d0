package id.mit.ineom.m.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies view model creation extras, with the caller's producer taking priority over the
 * activity's defaults.
 */
class CommandCenterFactoryProvider(
    private val producer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    // Falls back to the activity's default extras when no producer is given or it yields null
    override fun invoke(): CreationExtras {
        producer?.invoke()?.let { return it }
        return activity.defaultViewModelCreationExtras
    }
}
