/*
 * Turns user actions sent through actions into three replayed streams: reload signals, item
 * switches and approval submission results. Each Action is emitted on one shared flow, and
 * filtered views of it pick out their own subtype. Proceed actions go through postApprovalAction,
 * and the network result is paired with the originating item and action code. Selection and
 * grouping state are plain mutable collections that callers read and change directly.
 */
package approval.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.approval.ApprovalResultResponse
import app.extensions2.normalizeText
import app.result.Result
import app.result.SingleUseValue
import app.result.resultFlowToReceiver
import api.json.ApiClient
import api.json.HttpRequestService
import api.json.ServiceLocator
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import id.mit.ineom.android.obj.Triple
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AssetReviewViewModel(private val appService: HttpRequestService, private val ticketId: Int) : ViewModel() {
    /**
     * It has no replay or buffer, so an action emitted while no state stream is collected is
     * dropped.
     */
    private val actionFlow = MutableSharedFlow<Action>()

    companion object {
        @JvmStatic
        fun createFactory(ticketId: Int): ViewModelProvider.Factory = ViewModelFactory(ticketId)

        // Emitting happens in a coroutine because emit suspends until every current subscriber has
        // taken the value.
        private fun dispatchAction(
            viewModel: AssetReviewViewModel,
            actionFlow: MutableSharedFlow<Action>,
            action: Action
        ) {
            viewModel.viewModelScope.launch { actionFlow.emit(action) }
        }


        // The HTTP service comes from ServiceLocator; every requested class gets an
        // AssetReviewViewModel.
        private class ViewModelFactory(private val ticketId: Int) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AssetReviewViewModel(ServiceLocator.provideHttpRequester(), ticketId) as T
        }
    }

    /**
     * Group names map to their lists; a repeated name replaces the earlier list.
     */
    val groupedItems = mutableMapOf<String, List<ApprovalAssetList>>()
    var items = mutableListOf<ApprovalAssetList>()
        private set
    var selectionMode: Boolean = false
    val selectedGroup = MutableStateFlow<String?>(null)

    /**
     * Holding a lambda lets callers dispatch actions without touching the flow or a scope.
     */
    val actions: (Action) -> Unit = { action -> dispatchAction(this, actionFlow, action) }
    private val proceedFlow = actionFlow.filterIsInstance<Action.ProceedApprovalItem>()
    private val switchFlow = actionFlow.filterIsInstance<Action.SwitchToOpenNE>()

    /**
     * Each stream starts upstream only while subscribed, stays alive 5 s after the last subscriber
     * leaves, and replays its latest value to new subscribers.
     */
    val loadingState = actionFlow.filterIsInstance<Action.Reload>()
        .map { SingleUseValue(Unit) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)
    val itemState = switchFlow.map { SingleUseValue(it.item) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)
    /**
     * Because this uses flatMapLatest, a new ProceedApprovalItem cancels a submission that is
     * still running.
     */
    val reviewState = proceedFlow.flatMapLatest { action ->
        flow<SingleUseValue<Result<Triple<ApprovalAssetList, String, ApprovalResultResponse>>>> {
            postApprovalAction(
                action.item,
                action.actionCode,
                action.force
            ).onEach {
                // Success is rewrapped with the item and action code, so the receiver knows which
                // asset and action the response belongs to.
                when (it) {
                    Result.Loading -> emit(SingleUseValue(Result.Loading))
                    is Result.Failure -> emit(SingleUseValue(Result.Failure(it.throwable)))
                    is Result.Success ->
                        emit(SingleUseValue(Result.Success(Triple(action.item, action.actionCode, it.data))))
                }
            }.collect()
        }
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    /**
     * The opt-in is required by typeOf(...).javaType, which supplies the response type to
     * requestTyped.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun postApprovalAction(
        approvalItem: ApprovalAssetList,
        actionCode: String,
        forcePush: Boolean? = false
    ): Flow<Result<ApprovalResultResponse>> {
        val params = ApiClient.getCommonParams()
        params.put("asset_id", approvalItem.assetId)
        params.put("assetsurvey_id", approvalItem.surveyId)
        params.put("action_type", actionCode)
        params.put("ticket_id", ticketId)
        params.put("note", approvalItem.note)
        params.put("force", forcePush)
        val url: String = "update_approval_action.json".normalizeText()

        // The request runs inside resultFlowToReceiver, and its parsed response is emitted as
        // success.
        return resultFlowToReceiver {
            emitSuccess(appService.requestTyped(url, params, typeOf<ApprovalResultResponse>().javaType))
        }
    }

    fun putGroupItems(groupName: String, data: List<ApprovalAssetList>) {
        groupedItems[groupName] = data
    }

    /**
     * Adding does not check for duplicates, so selecting an item twice stores it twice.
     */
    fun updateSelection(item: ApprovalAssetList, selected: Boolean) {
        if(selected) {
            items.add(item)
        } else {
            // Removal matches on mainInfo, not on equality, and removes only the first match.
            items.find { it.mainInfo == item.mainInfo }?.let(items::remove)
        }
    }

    fun setSelectedGroup(group: String) { selectedGroup.value = group }
    fun clearItems() { items.clear() }

    /**
     * ProceedApprovalItem feeds reviewState, SwitchToOpenNE feeds itemState and Reload feeds
     * loadingState.
     */
    sealed interface Action {
        object Reload : Action
        data class ProceedApprovalItem(
            val item: ApprovalAssetList,
            val actionCode: String,
            val force: Boolean
        ) : Action
        data class SwitchToOpenNE(val item: ApprovalAssetList) : Action
    }
}
