/*
 * Implements the app repository with flows that each emit one success carrying no data and then
 * complete, ignoring the context and app id.
 */
package dashboard.data

import android.content.Context
import app.dashboard4.AppRepository
import app.model4.EventMapPage
import app.model4.EventPage
import app.model4.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EventPageLocalDataSource : AppRepository {
    override fun getMapData(
        context: Context,
        appId: Int
    ): Flow<Resource<EventMapPage>> = flow {
        // Collectors receive a null payload inside a success result.
        emit(Resource.success(null))
    }

    override fun getEvent(
        context: Context,
        appId: Int
    ): Flow<Resource<EventPage>> = flow {
        emit(Resource.success(null))
    }
}
