/*
 * Hands out the activity's own view model store on each invocation, so view models are kept there.
 */
package id.mit.ineom.m.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CommandCenterViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
