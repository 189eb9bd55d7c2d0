/*
 * Implements DashboardRepository as a thin pass-through: every method hands its arguments
 * unchanged to the matching remote dashboard4 call and returns that flow, so loading, error and
 * threading behaviour are whatever the remote flow emits.
 */
package app.repository

import android.content.Context
import app.eventpage.sheet.DashboardSpecificFilterData
import app.model4.DataSourceInsight
import app.model4.Resource
import kotlinx.coroutines.flow.Flow

class DashboardRepositoryImpl(
    private val remoteDataSource: app.dashboard4.DashboardRepository,
    private val localDataSource: app.dashboard4.DashboardRepository,
) : DashboardRepository {

    override fun loadDashboardGroups(
        context: Context, appId : Int,dashboardGroupId:Int,datasourceIds: List<Int>,
    ): Flow<Resource<Pair<Int,List<DataSourceInsight>>>>
    = remoteDataSource.fetchDashboardItems(context, appId, dashboardGroupId, datasourceIds)

    override fun loadDataSource(
        context: Context, dataSourceId : Int
    ): Flow<Resource<DashboardSpecificFilterData>> = remoteDataSource.getSpecificFilterConfiguration(context,dataSourceId)

    /**
     * The filter string is not parsed or checked here; its format is set by getFilteredDashboard.
     */
    override fun loadFilteredDataSources(
        context: Context,
        filterParams: String,
    ): Flow<Resource<List<DataSourceInsight>>> = remoteDataSource.getFilteredDashboard(context, filterParams)
}
