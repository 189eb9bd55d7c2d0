package app.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppModule
import tablelist.SessionViewModel

class SessionViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns SessionViewModel through an unchecked cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SessionViewModel(
            AppModule.provideLocationSource(context)
        ) as T
    }
}
