/*
 * Supplies CreationExtras from the producer when one is given and returns non-null, otherwise
 * falls back to the host activity's default view model creation extras.
 */
package id.mit.ineom.discuss.android.nice

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFallback(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
