/*
 * Builds repositories on demand by combining data sources, with no caching. Each provide method
 * creates new instances on every call, including a new RealmHelper and a new fused location
 * client. The private creators hide which concrete source backs each repository. Their names do
 * not describe what they return: createCacheStore returns a remote dashboard source, and
 * createPrefs returns a remote schedule source.
 */
package app.di

import android.content.Context
import app.dashboard4.AppRepository as EventPageDataSource
import app.dashboard4.DashboardRepository as DashboardDataSource
import app.event.remote.DashboardRemoteDataSource
import app.event.remote.EventPageRemoteDataSource
import app.event.remote.EventScheduleRemoteDataSource
import app.event.remote.TableListRemoteDataSource
import app.repository.AppRepository
import app.repository.AppRepositoryImpl
import app.repository.DashboardRepository
import app.repository.DashboardRepositoryImpl
import app.repository.DatasourceRepository
import app.repository.DatasourceRepositoryImpl
import app.repository.LocationRepository
import app.repository.LocationTrackerImpl
import app.repository.ScheduleRepository
import app.repository.ScheduleRepositoryImpl
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dashboard.data.DashboardLocalDataSource
import dashboard.data.EventPageLocalDataSource
import id.mit.ineom.m.android.db.helper.RealmHelper

object AppModule {

    /**
     * Returns the remote dashboard source; it is passed first to DashboardRepositoryImpl.
     */
    private fun createCacheStore(): DashboardDataSource {
        return DashboardRemoteDataSource()
    }

    private fun createBackupStore(): EventPageDataSource {
        return EventPageLocalDataSource()
    }

    private fun createSyncStore(): EventPageDataSource {
        return EventPageRemoteDataSource()
    }

    private fun createPrefs(c: Context): EventScheduleRemoteDataSource {
        return EventScheduleRemoteDataSource(c)
    }

    /**
     * Builds a fresh RealmHelper for each call, so each repository gets its own helper.
     */
    private fun createRealmStore(c: Context): DashboardDataSource {
        val helper = createRealmHelper(c)
        return DashboardLocalDataSource(helper)
    }

    private fun createRealmHelper(c: Context): RealmHelper {
        return RealmHelper(c)
    }

    private fun createSessionManager(c: Context): TableListRemoteDataSource {
        return TableListRemoteDataSource(c)
    }

    /**
     * Pairs the remote dashboard source with the Realm-backed local one.
     */
    fun provideRepository(context: Context) : DashboardRepository {
        return DashboardRepositoryImpl(
            createCacheStore(),
            createRealmStore(context)
        )
    }

    /**
     * Pairs the remote event page source (first) with the local one (second). The context argument
     * is not passed on.
     */
    fun provideCoordinator(context: Context) : AppRepository {
        return AppRepositoryImpl(
            createSyncStore(),
            createBackupStore()
        )
    }

    fun provideClient(context: Context) : ScheduleRepository {
        return ScheduleRepositoryImpl(
            createPrefs(context)
        )
    }

    fun provideFusedLocationClient(context: Context) : FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(context)
    }

    fun provideLocationRepository(context: Context) : LocationRepository {
        // Goes through provideFusedLocationClient, so each repository gets its own client.
        return LocationTrackerImpl(provideFusedLocationClient(context))
    }

    fun provideLocationSource(context: Context) : DatasourceRepository {
        return DatasourceRepositoryImpl(createSessionManager(context))
    }
}
