package app.eventpage.sheet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.repository.AppRepository
import app.repository.DashboardRepository

/**
 * View model of the event page, built by app.factory.AppViewModelFactory from the dashboard and
 * app repositories of app.di.AppModule. Its screen (EventPageActivity) is not in the build, so it
 * only holds the repositories its page reads through.
 */
class EventPageViewModel(
    val dashboardRepository: DashboardRepository,
    val appRepository: AppRepository,
    application: Application
) : AndroidViewModel(application)
