/*
 * Implements ScheduleRepository by delegating every call to EventScheduleRemoteDataSource and
 * returning its result as is.
 */
package app.repository

import app.event.remote.EventScheduleRemoteDataSource
import app.model4.EventSchedule
import app.model4.Resource
import kotlinx.coroutines.flow.Flow

class ScheduleRepositoryImpl(
    private val remoteDataSource: EventScheduleRemoteDataSource,
) : ScheduleRepository {

    /**
     * Served by getHistoryClockIn; loadArchivedSchedules below is served by getEventSchedule.
     */
    override suspend fun loadSchedules(appId: Int): Flow<Resource<EventSchedule>> = remoteDataSource.getHistoryClockIn(appId)

    override suspend fun loadArchivedSchedules(appId: Int): Flow<Resource<EventSchedule>> = remoteDataSource.getEventSchedule(appId)

    /**
     * Sends the coordinates through clockIn and returns its String; loadScheduleLandmark does the
     * same through clockOut.
     */
    override suspend fun loadScheduleAddress(
        appId: Int, scheduleId: Int, lat: Double, longitude: Double,
    ): String = remoteDataSource.clockIn(appId, scheduleId, lat, longitude)

    override suspend fun loadScheduleLandmark(
        appId: Int,
        scheduleId: Int,
        lat: Double,
        longitude: Double,
    ): String = remoteDataSource.clockOut(appId, scheduleId, lat, longitude)
}
