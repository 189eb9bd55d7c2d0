/*
 * Lets ViewModelProvider create TableListViewModel, feeding it the location source AppModule
 * builds from the context the factory holds.
 */
package app.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppModule
import tablelist.TableListViewModel

class SessionViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns TableListViewModel through an unchecked cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new instance is built on every create call.
        return TableListViewModel(
            AppModule.provideLocationSource(context)
        ) as T
    }
}
