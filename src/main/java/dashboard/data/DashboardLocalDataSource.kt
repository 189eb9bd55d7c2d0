/*
 * Serves the dashboard repository from local state without reading storage or the network.
 */
package dashboard.data

import android.content.Context
import app.dashboard4.DashboardRepository
import app.eventpage.sheet.DashboardSpecificFilterData
import app.model4.DataSourceInsight
import app.model4.Resource
import id.mit.ineom.m.android.db.helper.RealmHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DashboardLocalDataSource(private val realmHelper: RealmHelper) : DashboardRepository {
    /**
     * Emits one success and completes, and the pair keeps the requested group id: group 7 with any
     * datasourceIds yields (7, []). The context, appId and datasourceIds are never read.
     */
    override fun fetchDashboardItems(
        context: Context,
        appId: Int,
        dashboardGroupId: Int,
        datasourceIds: List<Int>
    ): Flow<Resource<Pair<Int, List<DataSourceInsight>>>> = flow {
       emit(Resource.success(dashboardGroupId to arrayListOf()))
    }

    override fun getSpecificFilterConfiguration(
        context: Context,
        dataSourceId: Int
    ): Flow<Resource<DashboardSpecificFilterData>> {
        TODO("Not yet implemented")
    }

    override fun getFilteredDashboard(context: Context, filterParams: String): Flow<Resource<List<DataSourceInsight>>> {
        TODO("Not yet implemented")
    }
}
