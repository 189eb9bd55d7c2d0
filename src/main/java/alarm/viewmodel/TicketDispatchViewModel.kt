/*
 * Loads default dispatch data for BPS and TS FMS tickets, checks the dispatch models a user filled
 * in, and sends them to the repository. Two cold flows fetch per-site data in parallel, reading
 * siteIdAndInsightTypeBps and siteIdAndInsightTypeTsFms. They are merged into defaultValue, a
 * StateFlow that reports Loading, then Success or Failure. checkEmptyField posts its verdict to
 * checkResult, and proceedToDispatch reports progress and responses through proceedResult.
 * buildDispatchLists turns selected affected sites and child insights into blank holder models,
 * split by subtype.
 */
package alarm.viewmodel

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.mit.ineom.m.android.model.ParcelablePair
import id.mit.ineom.m.android.model.commandcenter.AffectedSiteModel
import id.mit.ineom.m.android.model.commandcenter.Bps
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.DispatchModel
import id.mit.ineom.m.android.model.commandcenter.DispatchOptionModel
import id.mit.ineom.m.android.model.commandcenter.DispatchResponse
import id.mit.ineom.m.android.model.commandcenter.TsFms
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import app.repository2.CommandCenterRepository
import app.result.Result
import app.result.getDataOrNull
import result.DispatchType
import result.Result as ProcessResult

class TicketDispatchViewModel(
    private val repo: CommandCenterRepository
) : ViewModel() {
    /**
     * Fixed labels, BPS first and TS FMS second.
     */
    val ticketTypes = listOf(
        "TICKET BPS",
        "TICKET TS FMS",
    )

    /**
     * One repository call runs per BPS site, each in its own async. awaitAll keeps the input order
     * and throws if any call fails. The priority list is fetched only when at least one site
     * exists, so an empty site list emits empty ProvidedData without any repository call.
     */
    private val ticketPriorityAndNearestBps = flow {
        val selectedPriorityAndNearestMbpList = siteIdAndInsightTypeBps.map {
            viewModelScope.async { repo.getDataDispatchForBps(it.first) }
        }.awaitAll()
        val newlyGeneratedPriorityForAffectedSiteList =
            if (selectedPriorityAndNearestMbpList.isEmpty()) listOf() else repo.getPriorityList()
        emit(Bps.ProvidedData(newlyGeneratedPriorityForAffectedSiteList, selectedPriorityAndNearestMbpList))
    }

    /**
     * Same shape as the BPS flow: site fetches run concurrently, and the shared urgency and type
     * lists are requested once, only when the result is non-empty.
     */
    private val ticketUrgencyTsFms = flow {
        val selectedUrgencyAndType = siteIdAndInsightTypeTsFms.map { data ->
            viewModelScope.async {
                // When the flag is set the type is fixed instead of fetched
                if (data.second) {
                    TsFms.DataDispatch(data.first, null, TsFms.Type(11, "BSS/TRANSMISI"))
                } else {
                    repo.getTsFmsDataDispatch(data.first)
                }
            }
        }.awaitAll()
        // With no TS FMS sites, both lists are empty and getUrgencyListAndTypeListForTsFms is
        // never called.
        val (urgencyList, typeList) = if (selectedUrgencyAndType.isEmpty()) {
            Pair(listOf(), listOf())
        } else {
            repo.getUrgencyListAndTypeListForTsFms()
        }
        emit(
            TsFms.ProvidedData(
                listUrgency = urgencyList,
                listType = typeList,
                listDataDispatch = selectedUrgencyAndType
            )
        )
    }

    /**
     * combine waits until both flows have emitted, and each emits once, so one Success follows the
     * initial Loading. catch turns any exception from either fetch into Failure. With
     * WhileSubscribed(1), the upstream stops 1 ms after the last subscriber leaves, and a later
     * subscriber triggers a full refetch. The value is null before the first collection.
     */
    val defaultValue: StateFlow<Result<Pair<Bps.ProvidedData, TsFms.ProvidedData>>?> =
        combine<TsFms.ProvidedData, Bps.ProvidedData, Result<Pair<Bps.ProvidedData, TsFms.ProvidedData>>>(
            ticketUrgencyTsFms.filterNotNull(),
            ticketPriorityAndNearestBps.filterNotNull()
        ) { tsFms, bps ->
            Result.Success(bps to tsFms)
        }
            .onStart { emit(Result.Loading) }
            .catch { emit(Result.Failure(it)) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1), null)

    /**
     * Searches only the BPS half of a Success. It gives null while loading, after a failure,
     * before collection, or when no entry has that siteId.
     */
    fun findBpsDispatchBySiteId(siteId: Int): Bps.DataDispatch? =
        defaultValue.value.getDataOrNull()?.first?.listDataDispatch?.find { pick ->
            pick.siteId == siteId
        }

    /**
     * Both lists must be assigned before defaultValue is first collected; otherwise reading them
     * inside the flows throws UninitializedPropertyAccessException. The BPS flow reads only the
     * site id, while the TS FMS flow also uses the Boolean.
     */
    lateinit var siteIdAndInsightTypeBps: List<Pair<Int, Boolean>>
    lateinit var siteIdAndInsightTypeTsFms: List<Pair<Int, Boolean>>

    /**
     * Replay of one with DROP_OLDEST keeps only the latest result for late collectors, and emit
     * never suspends.
     */
    private val checkResultChannel = MutableSharedFlow<DispatchResult<List<List<DispatchModel>>>>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val checkResult: SharedFlow<DispatchResult<List<List<DispatchModel>>>>
        get() = checkResultChannel

    // Emits the models that still have empty fields, or Success when all are filled
    fun checkEmptyField(
        models: List<List<DispatchModel>>,
        dispatchType: DispatchType
    ) = viewModelScope.launch {
        // Idle replaces the replayed result of a previous check, so a new collector does not act
        // on a stale verdict while this check runs.
        checkResultChannel.emit(DispatchResult.Idle)
        try {
            // A model counts as unfilled when any pair from its iterator has a value of null, ""
            // or the Int 0. For example, a pair ("priorityId", 0) would mark a holder unfilled.
            val list = models.flatten().mapNotNull { dispatchModel ->
                when (dispatchModel) {
                    is Bps.DataHolderDispatch -> {
                        dispatchModel.takeIf {
                            // The BPS iterator takes dispatchType, so which fields it checks can
                            // differ per dispatch type; the TS FMS iterator takes no argument.
                            dispatchModel.iterator(dispatchType)
                                .filter { pair -> pair.second == null || pair.second == "" || pair.second == 0 }
                                .map { pair -> pair.first }
                                .isNotEmpty()
                        }
                    }
                    is TsFms.DataHolderDispatch -> {
                        dispatchModel.takeIf {
                            dispatchModel.iterator()
                                .filter { pair -> pair.second == null || pair.second == "" || pair.second == 0 }
                                .map { pair -> pair.first }
                                .isNotEmpty()
                        }
                    }
                    else -> throw IllegalStateException("failed to dispatch ticket, dispatch model neither Bps nor Ts fms")
                }
            }
            // UnfilledData carries a flat list of the incomplete models. Success carries the
            // nested models as given, the same shape proceedToDispatch accepts.
            if (list.isNotEmpty()) {
                checkResultChannel.emit(DispatchResult.UnfilledData(list))
            } else {
                checkResultChannel.emit(DispatchResult.Success(models, dispatchType))
            }
        } catch (e: Exception) {
            // An unknown model type, or any exception thrown by an iterator, ends here, and only
            // its message is kept.
            checkResultChannel.emit(DispatchResult.Failure(e.message))
        }
    }

    /**
     * Has no replay and no buffer, so emit waits for every current collector, and results emitted
     * while nobody collects are lost.
     */
    private val proceedResultChannel = MutableSharedFlow<ProcessResult<List<DispatchResponse>>>()
    val proceedResult = proceedResultChannel.asSharedFlow()
    fun proceedToDispatch(
        list: List<List<DispatchModel>>,
        dispatchType: DispatchType
    ) = viewModelScope.launch {
        proceedResultChannel.emit(ProcessResult.idle())
        try {
            val responses: List<DispatchResponse> =
                if (dispatchType == DispatchType.Redispatch) {
                    val flat = list.flatten()
                    flat.forEach {
                        // dispatchTo is set on the caller's models in place. Anything that is not
                        // a BPS holder is labelled TS_FMS.
                        it.dispatchTo = if (it is Bps.DataHolderDispatch) "BPS" else "TS_FMS"
                    }
                    listOf(repo.reDispatch(flat))
                } else {
                    // Dispatches one by one, reporting the index of the model being sent
                    list.flatten().mapIndexed { index, dispatchModel ->
                        proceedResultChannel.emit(ProcessResult.updateRequired(index.toString()))
                        when (dispatchModel) {
                            is Bps.DataHolderDispatch -> {
                                repo.dispatchBps(dispatchModel)
                            }
                            is TsFms.DataHolderDispatch -> {
                                repo.dispatchTsFms(dispatchModel)
                            }
                            else -> throw IllegalStateException("continueDispatchTicket using illegal dispatch model")
                        }
                    }
                }
            // For three models in a normal dispatch, collectors see updateRequired "0", "1", "2",
            // each before its call, then success with three responses in the same order.
            proceedResultChannel.emit(ProcessResult.success(responses))
        } catch (e: Exception) {
            // A failing call stops the remaining models. Calls already made stay made; nothing
            // here undoes them.
            proceedResultChannel.emit(ProcessResult.error(e.message))
        }
    }

    private val requiredField = MutableSharedFlow<DispatchModel>()
    val requiredFieldValidate = MutableSharedFlow<DispatchModel>()
    fun getRequiredFieldValidateChannel(): SharedFlow<DispatchModel> = requiredFieldValidate
    /**
     * Emission suspends until collectors of requiredFieldValidate take the model, and it is
     * dropped if none are collecting.
     */
    fun goToRequiredFieldNeedValidate(it: DispatchModel) = viewModelScope.launch {
        requiredFieldValidate.emit(it)
    }

    /**
     * Output order follows the input: affected sites come first, then child insights, in each
     * list. For example, an affected site with subtype 15 and a child insight with subtype 22 give
     * one BPS holder and one TS FMS holder.
     */
    fun buildDispatchLists(
        affectedSites: List<ParcelablePair<AffectedSiteModel, DispatchOptionModel>>,
        childInsights: List<ParcelablePair<ChildInsightCommandCenterModel, DispatchOptionModel>>
    ): Pair<List<Bps.DataHolderDispatch>, List<TsFms.DataHolderDispatch>> {
        val bpsList = mutableListOf<Bps.DataHolderDispatch>()
        val tsFmsList = mutableListOf<TsFms.DataHolderDispatch>()
        forEachPairByType(
            affectedSites,
            itemBps = { addAffectedSiteBps(bpsList, it) },
            itemTsFms = { addAffectedSiteTsFms(tsFmsList, it) }
        )
        forEachPairByType(
            childInsights,
            itemBps = { addChildInsightBps(bpsList, it) },
            itemTsFms = { addChildInsightTsFms(tsFmsList, it) }
        )
        return bpsList to tsFmsList
    }

    /**
     * The DispatchModel bound limits this helper to lists of dispatch holders.
     */
    private fun <T : DispatchModel> MutableList<T>.addModel(model: T) {
        add(model)
    }

    // Subtype 15 is handled as BPS, 22 as TS FMS; other subtypes are skipped
    private fun <T : Parcelable> forEachPairByType(
        sources: List<ParcelablePair<T, DispatchOptionModel>>,
        itemBps: (T) -> Unit,
        itemTsFms: (T) -> Unit
    ) {
        // Items with any other subtypeId are dropped without notice.
        sources.forEach { pair ->
            when (pair.second.subtypeId) {
                15 -> itemBps(pair.first)
                22 -> itemTsFms(pair.first)
            }
        }
    }

    /**
     * Uses parentSiteId as the site id, whereas the TS FMS variant uses siteId. A null
     * siteInsightId or insightType becomes 0. Priority and MBP fields start at 0 or null for the
     * user to fill.
     */
    private fun addAffectedSiteBps(
        list: MutableList<Bps.DataHolderDispatch>,
        row: AffectedSiteModel
    ) {
        list.addModel(
            Bps.DataHolderDispatch(
                siteId = row.parentSiteId,
                siteName = row.siteName,
                siteInsightId = row.siteInsightId ?: 0,
                siteInsightStatusName = "",
                subTypeId = 15,
                priorityId = 0,
                isAssignedToGroup = true,
                selectedMbpId = 0,
                siteCode = row.siteCode,
                isFromIncident = true,
                selectedMbpCode = null,
                selectedMbpName = null,
                insightTypeId = row.insightType ?: 0
            )
        )
    }

    /**
     * typeId takes insightType as is, including null, and urgencyId starts at 0.
     */
    private fun addAffectedSiteTsFms(
        list: MutableList<TsFms.DataHolderDispatch>,
        row: AffectedSiteModel
    ) {
        list.addModel(
            TsFms.DataHolderDispatch(
                siteId = row.siteId,
                siteName = row.siteName,
                siteInsightId = row.siteInsightId ?: 0,
                siteInsightStatusName = "",
                subTypeId = 22,
                typeId = row.insightType,
                urgencyId = 0,
                activityName = "",
                activityExplanation = "",
                siteCode = row.siteCode,
                isFromIncident = true
            )
        )
    }

    /**
     * Child insights are marked isFromIncident false. Missing site id, name and code become 0 or
     * "". selectedMbpCode and selectedMbpName are left to the constructor's defaults.
     */
    private fun addChildInsightBps(
        list: MutableList<Bps.DataHolderDispatch>,
        row: ChildInsightCommandCenterModel
    ) {
        list.addModel(
            Bps.DataHolderDispatch(
                siteId = row.siteId ?: 0,
                siteName = row.siteName ?: "",
                siteInsightId = row.siteInsightId,
                siteInsightStatusName = "",
                subTypeId = 15,
                priorityId = 0,
                isAssignedToGroup = true,
                selectedMbpId = 0,
                siteCode = row.siteCode ?: "",
                isFromIncident = false,
                insightTypeId = row.insightTypeId
            )
        )
    }

    /**
     * Null site fields are defaulted as in the BPS variant. typeId copies insightTypeId unchanged.
     */
    private fun addChildInsightTsFms(
        list: MutableList<TsFms.DataHolderDispatch>,
        row: ChildInsightCommandCenterModel
    ) {
        list.addModel(
            TsFms.DataHolderDispatch(
                siteId = row.siteId ?: 0,
                siteName = row.siteName ?: "",
                siteInsightId = row.siteInsightId,
                siteInsightStatusName = "",
                subTypeId = 22,
                typeId = row.insightTypeId,
                urgencyId = 0,
                activityName = "",
                activityExplanation = "",
                siteCode = row.siteCode ?: "",
                isFromIncident = false
            )
        )
    }

    /**
     * States posted on checkResult. Idle is typed Nothing, so thanks to out variance the single
     * object fits every DispatchResult<T>.
     */
    sealed class DispatchResult<out T> {
        object Idle : DispatchResult<Nothing>()
        /**
         * dispatchType is private, so collectors can read only successData.
         */
        class Success<T>(val successData: List<List<DispatchModel>>, private val dispatchType: DispatchType) :
            DispatchResult<T>()

        /**
         * A flat list, even though the input to checkEmptyField was nested.
         */
        class UnfilledData<T>(val unFilledData: List<DispatchModel>) : DispatchResult<T>()
        class Failure<T>(val message: String?) : DispatchResult<T>()
    }
}
