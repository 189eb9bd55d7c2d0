/*
 * Implements AppRepository by handing each call straight to the remote dashboard4 source and
 * returning its flow unchanged, with no caching, mapping or fallback in between.
 */
package app.repository

import android.content.Context
import app.model4.EventMapPage
import app.model4.EventPage
import app.model4.Resource
import kotlinx.coroutines.flow.Flow

class AppRepositoryImpl(
    private val remoteDataSource: app.dashboard4.AppRepository,
    private val localDataSource: app.dashboard4.AppRepository,
) : AppRepository {

    /**
     * Served by getMapData, while loadAppSettings below is served by getEvent.
     */
    override fun loadAppInfo(
        context: Context, appId: Int,
    ): Flow<Resource<EventMapPage>> = remoteDataSource.getMapData(context, appId)

    override fun loadAppSettings(
        context: Context,
        appId: Int,
    ): Flow<Resource<EventPage>> = remoteDataSource.getEvent(context, appId)
}
