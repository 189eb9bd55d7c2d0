/*
 * Ignores modelClass and returns a CtsLauncherViewModel built on a local store from ServiceLocator
 * for every request, whatever class was asked for.
 */
package viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.res2.ServiceLocator
import cts.launcher.CtsLauncherViewModel

class AppViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CtsLauncherViewModel(ServiceLocator.createLocalStore(application)) as T
    }
}
