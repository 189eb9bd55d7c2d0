/*
 * Holds the state behind a command center screen and loads its data through the repository in
 * viewModelScope. Filter values are stored in a string map and read only when a page request is
 * emitted, so setFilterParam calls must come before getParentInsightPaging to take effect. Insight
 * and cluster selections live in in-memory maps that callers read back. Status lists, cluster
 * areas, alarm details and acknowledgement results are each published as Loading, then Success or
 * Failure, through their own state or shared flows. getSelectedInsightStatus waits on the status
 * flow, so getInsightStatus has to emit after it starts collecting.
 */
package alarm.viewmodel

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.commandcenter.AlarmDetailModel
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.ClusterAreaModel
import id.mit.ineom.m.android.model.commandcenter.InsightHistoryTimeLineCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.ParentInsightCommandCenterModel
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import app.repository2.CommandCenterRepository
import app.result.Result

class CommandCenterViewModel(
    app: Application,
    private val repo: CommandCenterRepository
) : AndroidViewModel(app) {

    /**
     * Month names, looked up in getFilterDate by the stored 1-based month minus one, so a month of
     * "3" reads entry index 2.
     */
    private val getMonthList = app.resources.getStringArray(R.array.month_list)
    /**
     * Null until getClusterArea first runs, then holds Loading, Success or Failure.
     */
    private val clusterAreaList = MutableStateFlow<Result<List<ClusterAreaModel>>?>(null)
    private val clusterAreaState = clusterAreaList.asStateFlow()
    /**
     * Keyed by "siteId-siteName"; each key lists the insights picked for that site.
     */
    private val selectedInsights = mutableMapOf<String, MutableList<ChildInsightCommandCenterModel>>()
    private val selectedInsightFlow = selectedInsights
    /**
     * Is posted the very map held in selectedInsights after each change.
     */
    private val selectedInsightsEvent = MutableLiveData<Map<String, List<ChildInsightCommandCenterModel>>>()
    /**
     * A null value keeps the key, but every `?.` read below treats it like a missing key and falls
     * back to the default.
     */
    private val filterParams = mutableMapOf<String, String?>()

    private val parentInsightParentFlow = MutableStateFlow<Result<Pair<List<ParentInsightCommandCenterModel>, List<InsightStatusCommandCenterModel>>>?>(null)
    /**
     * Has no replay, so values emitted when no one is collecting are not kept for later
     * collectors.
     */
    private val insightStatus = MutableSharedFlow<Result<List<InsightStatusCommandCenterModel>>>()

    /**
     * Carries (page, start) pairs from getParentInsightPaging.
     */
    private val page = MutableSharedFlow<Pair<Int, Int>>()

    /**
     * flatMapLatest drops the previous repository paging flow on each new request. Filters are
     * read when the request arrives, and cachedIn keeps the latest paged data in viewModelScope
     * for collectors.
     */
    private val parentInsightPages = page.flatMapLatest {
        // Calendar.MONTH counts from 0, so the fallback adds 1 to match the stored 1-based month.
        // In March the field is 2, which becomes 3.
        val month = this.filterParams["cc_filter_date_month"]?.toInt() ?: Calendar.getInstance()
            .get(Calendar.MONTH).plus(1)
        val year = this.filterParams["cc_filter_date_year"]?.toInt() ?: Calendar.getInstance()
            .get(Calendar.YEAR)
        // the insight flow filter is stored as a list string such as "[1, 2, 3]"
        val insightFlow =
            this.filterParams["cc_filter_insight_flow"]?.replace("[\\[\\] ]".toRegex(), "")
                ?.let { if (it.isNotEmpty()) it.split(",").map { id -> id.toInt() } else emptyList() }
                ?: listOf()
        // Falls back to 5 rows per load when no size is set.
        val loadSize = this.filterParams["cc_filter_load_size"]?.toInt() ?: 5
        repo.getInsightPagingData(
            month = month,
            year = year,
            status = insightFlow,
            limit = loadSize,
            page = it.first,
            start = it.second
        )
    }.cachedIn(viewModelScope)

    fun getParentInsightPages(): Flow<PagingData<ParentInsightCommandCenterModel>> = parentInsightPages

    /**
     * The size argument is passed to the repository as start. The request only reaches the paging
     * flow while that flow is being collected, because page keeps no replay.
     */
    fun getParentInsightPaging(page: Int = 1, size: Int = 0) = viewModelScope.launch {
        this@CommandCenterViewModel.page.emit(Pair(page, size))
    }


    fun getInsightStatusFlow(): SharedFlow<Result<List<InsightStatusCommandCenterModel>>> {
        return insightStatus
    }

    /**
     * Returns the same map object that selectInsight and clearSelectedInsight change, not a copy.
     */
    fun getSelectedInsight(): Map<String, MutableList<ChildInsightCommandCenterModel>> {
        return selectedInsightFlow
    }


    /**
     * Replay of 1 lets a collector that arrives late still get the latest progress message or
     * result.
     */
    private val selectedAlarmToAcknowledge = MutableSharedFlow<result.Result<List<AlarmDetailModel>>>(1)
    private val selectedAlarmToAcknowledgeState = selectedAlarmToAcknowledge.asSharedFlow()
    val selectedInsightsLive: MutableLiveData<Map<String, List<ChildInsightCommandCenterModel>>> =
        selectedInsightsEvent

    /**
     * postValue can be called from any thread; observers get the now empty map.
     */
    fun clearSelectedInsight() {
        selectedInsights.clear()
        selectedInsightsEvent.postValue(selectedInsights)
    }

    fun setFilterParam(key: String, value: String?) {
        filterParams[key] = value
    }

    private val filterEventFlow = MutableSharedFlow<Unit>()

    /**
     * Fires each time the insights are to be loaded again with the current filter params. There is
     * no replay, so only screens collecting at that moment reload.
     */
    val filterEvents: SharedFlow<Unit> = filterEventFlow.asSharedFlow()

    fun loadInsights() = viewModelScope.launch {
        filterEventFlow.emit(Unit)
    }

    /**
     * For example, siteId 7 and siteName "North" give the key "7-North". Selecting adds to that
     * site's list, while deselecting any insight drops the entry for the whole site.
     */
    fun selectInsight(insightSelected: ChildInsightCommandCenterModel, isSelected: Boolean) {
        val key = "${insightSelected.siteId}-${insightSelected.siteName}"
        if (isSelected) {
            if (!selectedInsights.containsKey(key)) {
                selectedInsights[key] = mutableListOf(insightSelected)
            } else {
                selectedInsights[key]?.add(insightSelected)
            }
        } else {
            selectedInsights.remove(key)
        }
        selectedInsightsEvent.postValue(selectedInsights)
    }

    private val acknowledgeState = MutableSharedFlow<Result<String>>()
    /**
     * acknowledgeState has no replay, so only collectors present at the time see Loading and the
     * summary or Failure.
     */
    fun acknowledgeInsight(insightIds: List<Int>) = viewModelScope.launch {
        try {
            getAcknowledgeState().emit(Result.Loading)
            val getResponse = repo.getInsightSummary(insightIds)
            getAcknowledgeState().emit(Result.Success(getResponse))
        } catch (e: Exception) {
            getAcknowledgeState().emit(Result.Failure(e))
        }
    }

    /**
     * Used as a set of selected cluster ids, each paired with a name.
     */
    private val selectedClusters = SparseArray<String>()
    /**
     * Replaces the whole selection; if an id appears twice, the later name overwrites the earlier
     * one.
     */
    fun setSelectedClusters(selectedClusters: List<Pair<Int, String>>) {
        this.selectedClusters.clear()
        selectedClusters.forEach {
            this.selectedClusters.put(it.first, it.second)
        }
    }

    fun toggleCluster(id: Int, clusterName: String) {
        if (selectedClusters.indexOfKey(id) >= 0) {
            selectedClusters.remove(id)
        } else {
            selectedClusters.put(id, clusterName)
        }
    }

    fun getAcknowledgeState() = acknowledgeState

    fun getInsightStatusListFlow(): MutableSharedFlow<Result<List<InsightStatusCommandCenterModel>>> = insightStatus
    fun getClusterAreaState(): StateFlow<Result<List<ClusterAreaModel>>?> = clusterAreaState

    /**
     * Gives an empty list unless the last cluster area load ended in Success.
     */
    fun getClusterAreaList(): List<ClusterAreaModel> {
        return (clusterAreaList.value as? Result.Success<List<ClusterAreaModel>>)?.data ?: listOf()
    }

    /**
     * Fetches one id at a time on the IO dispatcher and emits a progress message before each
     * fetch: three ids give "1/3", "2/3" and "3/3", then success with all three details. An
     * exception ends the loop and emits only its message, and details already fetched are not
     * emitted.
     */
    fun getAlarmDetailToBeAcknowledged(insightIds: List<Int>) = viewModelScope.launch {
        try {
            selectedAlarmToAcknowledge.emit(result.Result.idle())
            val listAlarm = mutableListOf<AlarmDetailModel>()
            insightIds.forEachIndexed { index, identifier ->
                selectedAlarmToAcknowledge.emit(result.Result.updateRequired("Prepare List Alarm ${index.plus(1)}/${insightIds.size}, Please Wait..."))
                listAlarm.add(withContext(Dispatchers.IO) {
                    repo.getAlarmDetailToAcknowledge(
                        identifier
                    )
                })
            }
            selectedAlarmToAcknowledge.emit(result.Result.success(listAlarm))
        } catch (e: Exception) {
            selectedAlarmToAcknowledge.emit(result.Result.error(e.message))
        }
    }

    fun getSelectedAlarmToAcknowledge(): SharedFlow<result.Result<List<AlarmDetailModel>>> {
        return selectedAlarmToAcknowledgeState
    }

    /**
     * A cold flow, so each collection calls the repository again.
     */
    fun getHistoryTimeLine(identifier: Int): Flow<Result<List<InsightHistoryTimeLineCommandCenterModel>>> = flow {
        emit(Result.Loading)
        try {
            emit(Result.Success(repo.getHistoryTimeLine(identifier)))
        } catch (e: Exception) {
            emit(Result.Failure(e))
        }
    }

    /**
     * Results go through insightStatus, so only collectors active at that moment, such as
     * getSelectedInsightStatus, receive them.
     */
    fun getInsightStatus() = viewModelScope.launch {
        try {
            getInsightStatusListFlow().emit(Result.Loading)
            val insightStatusCommandCenterModelList = repo.getInsightStatusList()
            getInsightStatusListFlow().emit(Result.Success(insightStatusCommandCenterModelList))
        } catch (e: Exception) {
            getInsightStatusListFlow().emit(Result.Failure(e))
        }
    }

    /**
     * Being a StateFlow, the last result stays readable by getClusterAreaState and
     * getClusterAreaList.
     */
    fun getClusterArea() = viewModelScope.launch {
        try {
            clusterAreaList.value = Result.Loading
            val getClusterArea = repo.getClusterArea()
            clusterAreaList.value = Result.Success(getClusterArea)
        } catch (e: Exception) {
            clusterAreaList.value = Result.Failure(e)
        }
    }

    // suspends until the insight status flow delivers a success or a failure
    suspend fun getSelectedInsightStatus(): List<InsightStatusCommandCenterModel> {
        // The collecting job runs in viewModelScope rather than in the caller's scope.
        // invokeOnCancellation ties the two together, so a cancelled caller also ends the
        // collection. A result emitted before the job subscribes is missed and the call keeps
        // waiting, while Loading is ignored.
        return suspendCancellableCoroutine { continuation ->
            val job = viewModelScope.launch {
                getInsightStatusFlow().collect {
                    when (it) {
                        // The call may already be cancelled, so resume only while the
                        // continuation is active, then stop collecting.
                        is Result.Failure -> {
                            // Only the message is kept; the original throwable's type and stack
                            // trace are not passed on.
                            if (continuation.isActive) continuation.resumeWithException(Exception(it.throwable?.message))
                            cancel()
                        }
                        Result.Loading -> {
                        }
                        is Result.Success -> {
                            if (continuation.isActive) continuation.resume(it.data)
                            cancel()
                        }
                    }
                }
            }
            continuation.invokeOnCancellation { job.cancel() }
        }
    }

    /**
     * The year string is inserted as stored. A month of "3" gives the third name in month_list,
     * and a missing or null month throws IllegalStateException.
     */
    fun getFilterDate(): String {
        return "${filterParams["cc_filter_date_year"]}-${
            filterParams["cc_filter_date_month"]?.let { getMonthList[it.toInt().minus(1)] }
                ?: throw IllegalStateException(
                    "month is empty"
                )
        }"
    }

    /**
     * Names come from the loaded cluster tree, not from the ones stored at selection. Selected ids
     * that are not found in the tree are left out.
     */
    fun getSelectedClustersWithMap(): HashMap<Int, String> {
        val map = hashMapOf<Int, String>()
        clusterMapping(map, getClusterAreaList())
        return map
    }

    /**
     * Walks the tree depth-first, checking every node and its children at any depth against
     * selectedClusters, with siteAreaId converted by toInt().
     */
    private fun clusterMapping(
        currentMap: HashMap<Int, String>,
        clusterAreaList: List<ClusterAreaModel>
    ) {
        clusterAreaList.forEach {
            if (selectedClusters.indexOfKey(it.siteAreaId.toInt()) >= 0) {
                currentMap[it.siteAreaId.toInt()] = it.siteAreaName
            }
            it.children?.let { children ->
                clusterMapping(currentMap, children)
            }
        }
    }
}
