/*
 * Declares the app-level repository contract: two calls that take a Context and an app id and each
 * return a flow of Resource-wrapped page data.
 */
package app.repository

import android.content.Context
import app.model4.EventMapPage
import app.model4.EventPage
import app.model4.Resource
import kotlinx.coroutines.flow.Flow

interface AppRepository {

    fun  loadAppInfo(context: Context, appId : Int) : Flow<Resource<EventMapPage>>

    fun loadAppSettings(context : Context,appId : Int) : Flow<Resource<EventPage>>
}
