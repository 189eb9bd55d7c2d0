/*
 * Supplies ClockInViewModel to ViewModelProvider whatever modelClass is requested, built from the
 * client and location repository that AppModule provides for the given context.
 */
package app.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppModule
import id.mit.ineom.android.nice.ui.clockin.ClockInViewModel

class ClockInViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ClockInViewModel(
            AppModule.provideClient(context),
            AppModule.provideLocationRepository(context)
        ) as T
    }
}
