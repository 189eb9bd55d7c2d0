/*
 * Builds this app's screen view models from one shared Realm helper, optional request parameters
 * and an HTTP service. A ViewModelProvider passes in the requested class, and the first matching
 * branch constructs that view model with the dependencies it needs and casts it to the requested
 * type.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.json.HttpRequestService
import api.json.ServiceLocator
import app.ticket4.MyTaskViewModel
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.nice.DiscussViewModel as DiscussionViewModel
import id.mit.ineom.m.android.db.helper.RealmHelper

/**
 * appService falls back to the ServiceLocator requester when no service is passed, and
 * requestParams defaults to null because only SiteViewModel reads it.
 */
class AppViewModelFactory(
    private val realmHelper: RealmHelper,
    private val requestParams: RequestParams? = null,
    private val appService: HttpRequestService = ServiceLocator.provideHttpRequester(),
) : ViewModelProvider.Factory {
    /**
     * The cast to T cannot be checked at runtime because of type erasure, so correctness rests on
     * the isAssignableFrom test in each branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried top-down, and isAssignableFrom also matches supertypes, so a request
        // for ViewModel itself returns an IndexViewModel.
        return when {
            modelClass.isAssignableFrom(IndexViewModel::class.java) -> {
                IndexViewModel() as T
            }
            modelClass.isAssignableFrom(MenuViewModel::class.java) -> {
                MenuViewModel(realmHelper) as T
            }
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> {
                HomeViewModel(realmHelper, appService) as T
            }
            modelClass.isAssignableFrom(AppsDashboardViewModel::class.java) -> {
                AppsDashboardViewModel(realmHelper) as T
            }
            modelClass.isAssignableFrom(AppTutorialViewModel::class.java) -> {
                AppTutorialViewModel() as T
            }
            modelClass.isAssignableFrom(TpowerViewModel::class.java) -> {
                TpowerViewModel() as T
            }
            modelClass.isAssignableFrom(SiteViewModel::class.java) -> {
                // The factory must be built with non-null requestParams before SiteViewModel is
                // requested, otherwise !! throws NullPointerException.
                SiteViewModel(requestParams!!) as T
            }
            modelClass.isAssignableFrom(DiscussionViewModel::class.java) -> {
                DiscussionViewModel(realmHelper) as T
            }
            modelClass.isAssignableFrom(HeatmapViewModel::class.java) -> {
                HeatmapViewModel() as T
            }
            modelClass.isAssignableFrom(NotificationViewModel::class.java) -> {
                NotificationViewModel(realmHelper) as T
            }
            modelClass.isAssignableFrom(MyTaskViewModel::class.java) -> {
                MyTaskViewModel(realmHelper) as T
            }
            modelClass.isAssignableFrom(SearchHistoryViewModel::class.java) -> {
                SearchHistoryViewModel(realmHelper) as T
            }
            else -> {
                // This is reached by any class that neither is nor is a supertype of a listed view
                // model.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
