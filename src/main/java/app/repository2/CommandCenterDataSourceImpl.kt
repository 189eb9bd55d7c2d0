/*
 * Implements the command-center data source over HttpRequestService. Each method starts from
 * ApiClient.buildCommonParams, adds its own request parameters and calls a JSON endpoint resolved
 * through getUrl. The typed calls pass a reflected Java Type, so the reply deserializes into the
 * declared list or object. The paged insight list instead hands the built params to an
 * InsightPagingSource that a Pager drives.
 */
package app.repository2

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.json.ApiClient
import api.json.HttpRequestService
import app.exceptions.NullResponseException
import api.json.ApiUrls.getUrl
import app.result.Result
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.model.SingleStringValue
import id.mit.ineom.m.android.model.commandcenter.AlarmDetailResponse
import id.mit.ineom.m.android.model.commandcenter.ClusterAreaModel
import id.mit.ineom.m.android.model.commandcenter.InsightHistoryTimeLineCommandCenterResponse
import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterResponse
import id.mit.ineom.m.android.model.commandcenter.ParentInsightCommandCenterResponse
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

class CommandCenterDataSourceImpl(
    private val appService: HttpRequestService,
    private val appContext: Context,
    private val gson: Gson
) : CommandCenterDataSource {

    /**
     * Each call makes a new InsightPagingSource over the same params object, since a Pager needs a
     * fresh source every time the data is invalidated.
     */
    private fun createPagingSource(t: RequestParams) =
        InsightPagingSource(appService, t)

    override fun fetchParentInsights(
        month: Int,
        year: Int,
        status: List<Int>,
        limit: Int,
        page: Int,
        start: Int
    ): Flow<PagingData<ParentInsightCommandCenterResponse>> {

        val t = ApiClient.buildCommonParams(appContext)
            .apply {
                put("month", month)
                put("year", year)
                // List.toString gives bracketed, comma-separated text, so listOf(1, 2) is sent as
                // "[1, 2]"; the same form is used for the other list parameters below.
                put("status", status.toString())
                put("limit", limit)
                put("page", page)
                put("start", start)
            }
        // The initial load size is twice the page size: with limit 20 the Pager asks for 40 items
        // first and 20 on each later load. Placeholders are off, so the list holds only loaded
        // items.
        return Pager(
            config = PagingConfig(pageSize = limit, enablePlaceholders = false, initialLoadSize = limit * 2),
            pagingSourceFactory = {
                createPagingSource(t)
            }
        ).flow
    }

    override suspend fun getAlarmDetails(insightId: Int): List<AlarmDetailResponse> {
        val t = ApiClient.buildCommonParams(appContext)
            .apply {
                put("insight_id", insightId)
            }
        // typeOf keeps the generic argument at runtime, so javaType is the parameterized
        // List<AlarmDetailResponse> rather than a raw List.
        return appService.requestTyped(
            url = getUrl("get_alarm_list.json"),
            params = t,
            typeOf<List<AlarmDetailResponse>>().javaType
        )
    }

    override fun saveClusterAreas(ids: List<Int>): Flow<Result<HttpResponse2<ByteArray>>> {
        val t = ApiClient.buildCommonParams(appContext)
            .apply {
                put("site_areas", ids.toString())
            }
        // Unlike the other calls, this one returns a Flow of Result, and the reply body stays as
        // raw bytes inside HttpResponse2.
        return appService.requestBytesFlow(
            appContext,
            url = getUrl("clusterareasave.json"),
            params = t
        )
    }

    @Throws(NullResponseException::class)
    override suspend fun acknowledgeInsight(insightIds: List<Int>): String {
        val t = ApiClient.buildCommonParams(appContext)
            .apply {
                put("ids", insightIds.toString())
            }
        // The reply is parsed as SingleStringValue; a null string field raises
        // NullResponseException instead of returning null.
        return appService.requestTyped<SingleStringValue>(
            url = getUrl("ack_insight.json"),
            params = t,
            typeOf<SingleStringValue>().javaType
        )
            .string
            ?: throw NullResponseException()
    }

    override suspend fun getInsightTimeline(siteInsightId: Int): List<InsightHistoryTimeLineCommandCenterResponse> {
        val t = ApiClient.buildCommonParams(appContext)
            .apply {
                put("siteoperatorinsight_id", siteInsightId)
            }
        return appService.requestTyped(
            url = getUrl("get_timeline.json"),
            params = t,
            typeOf<List<InsightHistoryTimeLineCommandCenterResponse>>().javaType
        )
    }

    override suspend fun getInsightStatuses(): List<InsightStatusCommandCenterResponse> {
        // This request sends only the common parameters.
        val t = ApiClient.buildCommonParams(appContext)
        return appService.requestTyped(
            url = getUrl("get_insightstatus_list.json"),
            params = t,
            typeOf<List<InsightStatusCommandCenterResponse>>().javaType
        )
    }

    override suspend fun getClusterAreas(): List<ClusterAreaModel> {
        val t = ApiClient.buildCommonParams(appContext)
            .apply {
                // Sends a fixed setting code alongside the common parameters.
                put("usersetting_code", "WEB_CLUSTER_AREA_SITEOPERATORINSIGHT")
            }

        return appService.requestTyped(
            url = getUrl("clusterarea.json"),
            params = t,
            typeOf<List<ClusterAreaModel>>().javaType
        )
    }
}
