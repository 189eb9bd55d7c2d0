/*
 * Builds the alarm screens' view models, all sharing one repository that is built from the service
 * locator's HTTP requester and data sources. The requested class is compared against each known
 * view model class and the matching one is built. Any class not listed is passed on to the default
 * factory implementation.
 */
package alarm.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.json.ServiceLocator
import app.repository2.CommandCenterRepository

class CheckStatusViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {
    /**
     * Built lazily on the first create call and then reused, so every view model from this factory
     * works on the same repository.
     */
    private val repository by lazy {
        CommandCenterRepository(
            ServiceLocator.provideHttpRequester(),
            application,
            ServiceLocator.createDataSource(application),
            ServiceLocator.createAppDataSource(application)
        )
    }


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when (modelClass) {
            CommandCenterViewModel::class.java -> {
                CommandCenterViewModel(application, repository) as T
            }

            DetailAlarmListViewModel::class.java -> {
                DetailAlarmListViewModel(repository) as T
            }

            SelectClusterAreaViewModel::class.java -> {
                SelectClusterAreaViewModel(repository) as T
            }

            TicketDispatchViewModel::class.java -> {
                TicketDispatchViewModel(repository) as T
            }
            TorleLixViewModel::class.java -> {
                TorleLixViewModel(repository) as T
            }
            else -> super.create(modelClass)
        }
    }

}
