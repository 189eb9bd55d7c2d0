/*
 * Provides CreationExtras for a fragment's view model, preferring the optional producer's non-null
 * result and otherwise using the host activity's defaults.
 */
package id.mit.ineom.discuss.android.nice

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
