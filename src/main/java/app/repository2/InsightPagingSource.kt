/*
 * Pages site operator insight rows for the Paging library, using row offsets as keys. Each load
 * writes its key into the shared RequestParams as "start", fetches one page and works out the
 * neighbouring keys from the "limit" that must already be in those params. getRefreshKey uses the
 * same limit to find the start of the page nearest the anchor.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.repository2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.json.HttpRequestService
import app.extensions2.normalizeText
import id.mit.ineom.m.android.model.commandcenter.ParentInsightCommandCenterResponse
import id.mit.ineom.m.android.model.response.ResponseDataTotal
import com.loopj.android.http.RequestParams
import com.loopj.android.http.toMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class InsightPagingSource(private val appService: HttpRequestService, private val apiParams: RequestParams) : PagingSource<Int, ParentInsightCommandCenterResponse>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ParentInsightCommandCenterResponse> {
        return try {
            // Page keys are row offsets sent as the "start" parameter
            val currentStart = params.key ?: 0
            // This changes the caller's RequestParams object, so the start from the latest load
            // stays on it between loads.
            apiParams.put("start", currentStart)

            val url = "get_siteoperatorinsight_data.json".normalizeText()
            val response = appService.requestTyped<ResponseDataTotal<List<ParentInsightCommandCenterResponse>>>(
                url, apiParams,
                typeOf<ResponseDataTotal<List<ParentInsightCommandCenterResponse>>>().javaType)

            val limit = apiParams.toMap()["limit"]?.toIntOrNull()
            if (limit != null) {
                // With limit 20: start 0 gives prevKey null, start 10 gives max(0, -10) = 0, start
                // 40 gives prevKey 20 and nextKey 60.
                LoadResult.Page(data = response.data, prevKey = if (currentStart == 0) null else maxOf(0, currentStart - limit),
                    nextKey = if (response.data.isEmpty()) null else currentStart + limit)
            } else {
                // The thrown IllegalStateException is caught below and returned as
                // LoadResult.Error, so a missing limit surfaces as a load error.
                error("param limit required on InsightPagingSource")
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ParentInsightCommandCenterResponse>): Int? {
        return state.anchorPosition?.let {
            val limit = apiParams.toMap()["limit"]?.toIntOrNull() ?: return null
            // With nextKey 60 and limit 20 this yields 40, the page's own start. On the last page
            // nextKey is null, so it falls back to prevKey plus limit.
            state.closestPageToPosition(it)?.nextKey?.minus(limit)
                ?: state.closestPageToPosition(it)?.prevKey?.plus(limit)
        }
    }
}
