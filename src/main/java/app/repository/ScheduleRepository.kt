/*
 * Declares schedule access: two flows of EventSchedule for an app, and two suspending calls that
 * send a schedule id with a latitude and longitude and return a String.
 */
package app.repository

import app.model4.EventSchedule
import app.model4.Resource
import kotlinx.coroutines.flow.Flow

interface ScheduleRepository {

    suspend fun loadSchedules(appId : Int) : Flow<Resource<EventSchedule>>

    suspend fun loadArchivedSchedules(appId : Int) : Flow<Resource<EventSchedule>>

    suspend fun  loadScheduleAddress(appId : Int,scheduleId: Int,lat : Double,longitude : Double) : String

    suspend fun loadScheduleLandmark(appId : Int,scheduleId: Int,lat : Double,longitude : Double) : String
}
