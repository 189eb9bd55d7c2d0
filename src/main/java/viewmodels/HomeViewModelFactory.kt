/*
 * Ignores modelClass and returns a HomeViewModel built on ServiceLocator's combined source for the
 * given context on every request.
 */
package viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.res2.ServiceLocator
import id.mit.cts.home.HomeViewModel

class HomeViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return HomeViewModel(ServiceLocator.createCombinedSource(context)) as T
    }
}
