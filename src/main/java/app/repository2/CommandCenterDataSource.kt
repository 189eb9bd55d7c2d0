/*
 * Declares the command-center data operations: a paged stream of parent insights filtered by
 * month, year and statuses; suspend lookups for alarm details, cluster areas, insight statuses and
 * an insight timeline; an acknowledge call that returns a string; and a cluster-area save
 * delivered as a Flow of Result around a raw byte response.
 */
package app.repository2

import androidx.paging.PagingData
import app.exceptions.NullResponseException
import app.result.Result
import id.mit.ineom.m.android.model.commandcenter.AlarmDetailResponse
import id.mit.ineom.m.android.model.commandcenter.ClusterAreaModel
import id.mit.ineom.m.android.model.commandcenter.InsightHistoryTimeLineCommandCenterResponse
import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterResponse
import id.mit.ineom.m.android.model.commandcenter.ParentInsightCommandCenterResponse
import kotlinx.coroutines.flow.Flow

interface CommandCenterDataSource {
    fun fetchParentInsights(
        month: Int,
        year: Int,
        status: List<Int>,
        limit: Int,
        page: Int,
        start: Int
    ): Flow<PagingData<ParentInsightCommandCenterResponse>>

    suspend fun getAlarmDetails(insightId: Int): List<AlarmDetailResponse>

    suspend fun getClusterAreas(): List<ClusterAreaModel>

    suspend fun getInsightStatuses(): List<InsightStatusCommandCenterResponse>

    suspend fun getInsightTimeline(siteInsightId: Int): List<InsightHistoryTimeLineCommandCenterResponse>

    @Throws(NullResponseException::class)
    suspend fun acknowledgeInsight(insightIds: List<Int>): String

    fun saveClusterAreas(ids: List<Int>): Flow<Result<HttpResponse2<ByteArray>>>
}
