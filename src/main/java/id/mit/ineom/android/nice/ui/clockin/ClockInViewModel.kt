/*
 * Backs a clock-in screen. Two calls send an app id, an event id and coordinates to the schedule
 * repository and report loading, then success or error, through separate LiveData. A third call
 * collects a schedule flow into a StateFlow.
 */
package id.mit.ineom.android.nice.ui.clockin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model4.EventSchedule
import app.model4.Resource
import app.repository.LocationRepository
import app.repository.ScheduleRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ClockInViewModel(
	private val repository: ScheduleRepository,
	private val locationRepository: LocationRepository
) : ViewModel() {
	
	var mode: ClockInActivity.ClockInMode = ClockInActivity.ClockInMode.SCHEDULE
	
	/**
	 * Starts as idle rather than success, so the first getEventSchedule call is never skipped by
	 * its guard.
	 */
	private val _eventState =
		MutableStateFlow<Resource<EventSchedule>>(Resource.idle(null))
	val eventState: StateFlow<Resource<EventSchedule>> = _eventState
	
	private val _clockInResult = MutableLiveData<Resource<String>>()
	val clockInResult: LiveData<Resource<String>> = _clockInResult
	
	private val _clockOutResult = MutableLiveData<Resource<String>>()
	val clockOutResult: LiveData<Resource<String>> = _clockOutResult
	
	/**
	 * The success value is the String from loadScheduleAddress. A thrown exception becomes an
	 * error carrying its message, or the fixed fallback text when that message is null.
	 */
	fun eventClockIn(appId: Int, eventId: Int, latitude: Double, longitude: Double) =
		viewModelScope.launch {
			_clockInResult.value = Resource.loading(null)
			try {
				_clockInResult.value =
					Resource.success(
						repository.loadScheduleAddress(appId, eventId, latitude, longitude)
					)
			} catch (e: Exception) {
				_clockInResult.value = Resource.error(e.localizedMessage ?: "Error occurred")
			}
		}
	
	/**
	 * Same sequence as eventClockIn, but it calls loadScheduleLandmark and reports on
	 * clockOutResult.
	 */
	fun eventClockOut(appId: Int, eventId: Int, latitude: Double, longitude: Double) =
		viewModelScope.launch {
			_clockOutResult.value = Resource.loading(null)
			try {
				_clockOutResult.value =
					Resource.success(
						repository.loadScheduleLandmark(appId, eventId, latitude, longitude)
					)
			} catch (e: Exception) {
				_clockOutResult.value = Resource.error(e.localizedMessage ?: "Error occurred")
			}
		}
	
	fun getEventSchedule(appId: Int, isHistory: Boolean, isRefresh: Boolean) {
		// Already loaded data is kept unless a refresh is requested
		if (_eventState.value.status == Resource.Status.SUCCESS && !isRefresh) return
		// When isHistory is false the archived flow is collected, otherwise loadSchedules. Every
		// emitted Resource replaces the state, so loading and error states reach observers too.
		viewModelScope.launch {
			if (!isHistory) {
				repository.loadArchivedSchedules(appId).collect { response ->
					_eventState.value = response
				}
			} else {
				repository.loadSchedules(appId).collect { response ->
					_eventState.value = response
				}
			}
		}
	}
}
