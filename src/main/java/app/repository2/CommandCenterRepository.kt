/*
 * Puts two data sources behind suspend calls and one paging flow for command-center screens.
 * Dispatch calls and dispatch-form data go through ticketDispatchDataSource, while insight, alarm,
 * status, timeline and cluster-area reads go through commandCenterDataSource. Most raw responses
 * are turned into models with toModel before they are returned. Every dispatch method applies the
 * same Success or Failed rule to its response.
 */
package app.repository2

import android.app.Application
import androidx.paging.PagingData
import androidx.paging.map
import api.json.HttpRequestService
import app.exceptions.NullResponseException
import app.result.Result
import id.mit.ineom.m.android.model.commandcenter.AlarmDetailModel
import id.mit.ineom.m.android.model.commandcenter.Bps
import id.mit.ineom.m.android.model.commandcenter.ClusterAreaModel
import id.mit.ineom.m.android.model.commandcenter.DispatchModel
import id.mit.ineom.m.android.model.commandcenter.DispatchOptionModel
import id.mit.ineom.m.android.model.commandcenter.DispatchResponse
import id.mit.ineom.m.android.model.commandcenter.InsightHistoryTimeLineCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.ParentInsightCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.Telkom
import id.mit.ineom.m.android.model.commandcenter.TsFms
import id.mit.ineom.m.android.model.commandcenter.toModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CommandCenterRepository (private val appService: HttpRequestService, private val application: Application, private val commandCenterDataSource: CommandCenterDataSource, private val ticketDispatchDataSource: DispatchApi) {


    suspend fun dispatchBps(dispatchModel: Bps.DataHolderDispatch) : DispatchResponse{
        val response = ticketDispatchDataSource.sendBpsDispatch(dispatchModel)

        // Either signal is enough, so a batch where isSuccess is false or null but successDispatch
        // holds at least one entry still returns Success. A null isSuccess together with a null or
        // empty successDispatch gives Failed.
        return if(response.isSuccess == true || response.successDispatch?.isNotEmpty() == true){
            DispatchResponse.Success(response)
        } else {
            DispatchResponse.Failed(response)
        }
    }

    suspend fun dispatchToTelkom(dispatchHolder: Telkom.DataHolderDispatch) : DispatchResponse {
        val response = ticketDispatchDataSource.sendTelkomDispatch(dispatchHolder)

        // Same success rule as dispatchBps, applied to the Telkom dispatch response.
        return if(response.isSuccess == true || response.successDispatch?.isNotEmpty() == true)
            DispatchResponse.Success(response)
        else DispatchResponse.Failed(response)
    }

    suspend fun dispatchTsFms(dispatchModel: TsFms.DataHolderDispatch) : DispatchResponse {
        val response = ticketDispatchDataSource.sendTsDispatch(dispatchModel)

        // Same success rule as the other dispatch methods, applied to the TS/FMS response.
        return if(response.isSuccess == true || response.successDispatch?.isNotEmpty() == true){
            DispatchResponse.Success(response)
        } else {
            DispatchResponse.Failed(response)
        }
    }

    suspend fun getAlarmDetailList(insightId: Int) : List<AlarmDetailModel> {
        val response = commandCenterDataSource.getAlarmDetails(insightId)

        return response.map { it.toModel() }
    }

    suspend fun getAlarmDetailToAcknowledge(insightId: Int) : AlarmDetailModel {
        val response = commandCenterDataSource.getAlarmDetails(insightId)
        // first() throws NoSuchElementException when getAlarmDetails returns an empty list for
        // insightId. When the list has several alarms, only the first one is converted.
        return response.first().toModel()
    }


    suspend fun getDataDispatchForBps(siteId: Int) : Bps.DataDispatch{
        val response = ticketDispatchDataSource.getBpsDispatch(siteId)
        // This is a second request made after the dispatch data arrives. Its result overwrites
        // isAssignedToGroup on the fetched object, replacing whatever value the first response
        // held.
        val isAssignedToGroup = ticketDispatchDataSource.hasDispatch(siteId)

        response.isAssignedToGroup = isAssignedToGroup

        return response
    }

    suspend fun getTsFmsDataDispatch(siteInsightId: Int) : TsFms.DataDispatch {
        return ticketDispatchDataSource.getTsDispatch(siteInsightId = siteInsightId)
    }


    suspend fun getPriorityList() : List<Bps.Priority>{
       return ticketDispatchDataSource.getBpsPriorities()
    }

    suspend fun getDispatchOptionList()  : List<DispatchOptionModel> {
        val response = ticketDispatchDataSource.getDispatchOptions()
        return response.map { it.toModel() }
    }


    fun getInsightPagingData(month: Int, year: Int, status: List<Int>, limit: Int, page: Int, start: Int)
    : Flow<PagingData<ParentInsightCommandCenterModel>> {

        //map each parent response to a model whose children and affected sites carry the parent's site data
        val dataSource = commandCenterDataSource.fetchParentInsights(month, year, status, limit, page, start)

        // Flow.map and then PagingData.map convert each item as pages load. No request starts
        // until a collector subscribes to the returned flow.
        val transform = dataSource.map { pagingData ->
            pagingData.map { response ->
                val siteId = response.siteOperatorId.toInt()
                // The site values are read once per parent response, so every child model of that
                // parent receives the same site id, name, code and priority.
                val siteName = response.siteOperatorName
                val siteCode = response.siteOperatorCode
                val sitePriority = response.sitePriorityName

                response.toModel(additionalActionChildModel = { childModel ->
                    childModel.siteId = siteId
                    childModel.siteName = siteName
                    childModel.siteCode = siteCode
                    childModel.sitePriority = sitePriority

                    childModel.mutateAffectedSite { affectedModel ->
                        affectedModel.parentSiteId = siteId
                        // These values are copied after the child's own site fields are set. Each
                        // affected site takes its insight type, status name, site insight id,
                        // subtype and type name from its child, and its parentSiteId from the
                        // parent response.
                        affectedModel.insightType = childModel.insightTypeId
                        affectedModel.siteInsightStatusName = childModel.insightStatusName
                        affectedModel.siteInsightId = childModel.siteInsightId
                        affectedModel.subType = childModel.ticketSubTypeId
                        affectedModel.insightTypeName = childModel.insightTypeName
                    }
                })
            }
        }


        return transform
    }

    suspend fun getInsightStatusList() : List<InsightStatusCommandCenterModel>{
        val response = commandCenterDataSource.getInsightStatuses()

        return response.map { it.toModel() }
    }



    suspend fun getUrgencyListAndTypeListForTsFms() : Pair<List<TsFms.Urgency>, List<TsFms.Type>>{
        // Types are fetched before urgencies, but the returned pair puts urgencies first and types
        // second.
        val type = ticketDispatchDataSource.getTsTypes()
        val urgency = ticketDispatchDataSource.getUrgencyList()

        return urgency to type
    }

    @Throws(NullResponseException::class)
    suspend fun getInsightSummary(insightIds: List<Int>) : String {
         // All the ids are sent in one acknowledgeInsight call, and the String it returns is
         // passed back unchanged.
         return commandCenterDataSource.acknowledgeInsight(insightIds)
    }


    suspend fun getHistoryTimeLine(siteInsightId : Int)
    : List<InsightHistoryTimeLineCommandCenterModel> {
        return commandCenterDataSource.getInsightTimeline(siteInsightId).map { it.toModel() }
    }

    suspend fun getClusterArea() : List<ClusterAreaModel> {
        return commandCenterDataSource.getClusterAreas()
    }


    suspend fun reDispatch(dispatchModel: List<DispatchModel>) : DispatchResponse {
        val response = ticketDispatchDataSource.sendDispatchBatch(dispatchModel)
        // Same success rule as the single dispatch methods. It is applied once to the whole batch
        // response, not to each DispatchModel.
        return if(response.isSuccess == true || response.successDispatch?.isNotEmpty() == true){
            DispatchResponse.Success(response)
        }
        else DispatchResponse.Failed(response)
    }

    fun getImageBytes(ids : List<Int>) : Flow<Result<HttpResponse2<ByteArray>>>{
        // The data source's flow is returned as is, without mapping. Its requests run only when
        // the flow is collected.
        return commandCenterDataSource.saveClusterAreas(ids)
    }


}
