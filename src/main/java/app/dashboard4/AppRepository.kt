/*
 * Repository contract that gives, for an app id, Resource-wrapped flows of map data and of event
 * page data, each needing a Context.
 */
package app.dashboard4

import android.content.Context
import app.model4.EventMapPage
import app.model4.EventPage
import app.model4.Resource
import kotlinx.coroutines.flow.Flow

interface AppRepository {
    fun getMapData(
        context: Context,
        appId: Int
    ): Flow<Resource<EventMapPage>>

    fun getEvent(
        context: Context,
        appId: Int
    ): Flow<Resource<EventPage>>
}
