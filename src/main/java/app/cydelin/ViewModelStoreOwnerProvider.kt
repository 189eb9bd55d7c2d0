/*
 * Returns whatever the producer yields cast to ViewModelStoreOwner; any other result, including
 * null, makes the cast throw.
 */
package app.cydelin

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
