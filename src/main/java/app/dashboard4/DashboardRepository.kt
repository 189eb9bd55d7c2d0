/*
 * Repository contract for dashboards that fetches insights for a dashboard group and its data
 * source ids, loads one data source's specific filter configuration, and fetches insights narrowed
 * by a filter parameter string. Every call takes a Context and returns a Resource-wrapped flow, so
 * callers watch loading and result states rather than receive a value directly.
 */
package app.dashboard4

import android.content.Context
import app.eventpage.sheet.DashboardSpecificFilterData
import app.model4.DataSourceInsight
import app.model4.Resource
import kotlinx.coroutines.flow.Flow

interface DashboardRepository {
    fun fetchDashboardItems(
        context: Context,
        appId: Int,
        dashboardGroupId: Int,
        datasourceIds: List<Int>
    ): Flow<Resource<Pair<Int, List<DataSourceInsight>>>>

    fun getSpecificFilterConfiguration(
        context: Context,
        dataSourceId: Int
    ): Flow<Resource<DashboardSpecificFilterData>>

    fun getFilteredDashboard(
        context: Context,
        filterParams: String
    ): Flow<Resource<List<DataSourceInsight>>>
}
