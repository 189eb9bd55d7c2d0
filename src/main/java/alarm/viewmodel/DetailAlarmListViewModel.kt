package alarm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.CommandCenterRepository
import app.result.SingleUseValue
import id.mit.ineom.m.android.model.commandcenter.DispatchResponse
import id.mit.ineom.m.android.model.commandcenter.Telkom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result
import result.Result as UiState

class DetailAlarmListViewModel(private val repository: CommandCenterRepository) : ViewModel() {
    private val pageStatusMutable = MutableLiveData<SingleUseValue<Boolean>>()
    private val pageStatusData: LiveData<SingleUseValue<Boolean>> = pageStatusMutable
    fun getPageStatus(): LiveData<SingleUseValue<Boolean>> = pageStatusData

    /**
     * Fetches the alarm detail list for the given id, emitting loading, success or error.
     */
    fun getAlarmDetail(id: Int) = flow {
        try {
            emit(Result.Loading)
            val detailList = repository.getAlarmDetailList(id)
            emit(Result.Success(detailList))
        } catch (e: Exception) {
            emit(Result.Error(e))
        }
    }

    private val alarmDetailChannel = MutableSharedFlow<Result<Any>>()
    private val alarmDetailFlow: SharedFlow<Result<Any>> = alarmDetailChannel.asSharedFlow()

    /**
     * Whether the alarm has been acknowledged.
     */
    var acknowledged: Boolean = false

    /**
     * Acknowledges the given insights and reports the outcome on [ackEventChannel].
     */
    fun acknowledgeInsight(insightIds: List<Int>) : Job = viewModelScope.launch {
        try {
            ackEventChannel.emit(Result.Loading)
            val msg = repository.getInsightSummary(insightIds)
            ackEventChannel.emit(Result.Success(msg))
        } catch (e: Exception) {
            ackEventChannel.emit(Result.Error(e))
        }
    }

    /**
     * Created with no replay or buffer, so a result emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    val ackEventChannel = MutableSharedFlow<Result<String>>()

    private val labels = mutableMapOf<String, String>()

    fun selectSites(siteIds: List<Int>) {
        // Ids add to the existing selection instead of replacing it, and duplicates collapse.
        selectedSiteIds.addAll(siteIds)
    }

    private val selectedSiteIds = mutableSetOf<Int>()

    /**
     * Dispatches the given holder to Telkom on the IO dispatcher and reports the outcome on [dispatchFlow].
     */
    fun dispatchToTelkom(dispatchHolder: Telkom.DataHolderDispatch) = viewModelScope.launch {
        // Emitting the empty state first clears whatever the previous dispatch left before the
        // progress message shows.
        dispatchChannel.emit(UiState.idle())
        try {
            dispatchChannel.emit(UiState.updateRequired("Dispatching To Telkom, Please Wait..."))
            // viewModelScope runs on the main dispatcher, so the repository call is moved to IO to
            // keep it off the main thread.
            val dispatchResult = withContext(Dispatchers.IO) {
                repository.dispatchToTelkom(dispatchHolder)
            }
            dispatchChannel.emit(UiState.success(dispatchResult))
        } catch (e: Exception) {
            // The message can be null when the exception carries none.
            dispatchChannel.emit(UiState.error(e.message))
        }
    }

    /**
     * Created with no replay or buffer, so collectors must subscribe before a dispatch starts or
     * they miss its states.
     */
    private val dispatchChannel = MutableSharedFlow<UiState<DispatchResponse>>()
    val dispatchFlow: SharedFlow<UiState<DispatchResponse>> = dispatchChannel.asSharedFlow()

    fun postPageStatus(pageStatus: Boolean) {
        // LiveData.setValue must be called on the main thread.
        pageStatusMutable.value = SingleUseValue(pageStatus)
    }
}
