/*
 * Supplies the activity's ViewModelStore, reading it again at each call instead of capturing it
 * once.
 */
package id.mit.ineom.m.android.nice.eventpage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
