/*
 * Supplies EventPageViewModel to ViewModelProvider whatever modelClass is requested, wiring it
 * with the repository and coordinator from AppModule and the application context cast to
 * Application.
 */
package app.factory

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppModule
import app.eventpage.sheet.EventPageViewModel

class AppViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventPageViewModel(
            AppModule.provideRepository(context),
            AppModule.provideCoordinator(context),
            context.applicationContext as Application
        ) as T
    }
}
