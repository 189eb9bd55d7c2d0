/*
 * Declares dashboard data access: insights for a dashboard group and a list of data source ids,
 * one data source's filter configuration, and insights matched by a filter string, each as a flow
 * of Resource values.
 */
package app.repository

import android.content.Context
import app.eventpage.sheet.DashboardSpecificFilterData
import app.model4.DataSourceInsight
import app.model4.Resource
import kotlinx.coroutines.flow.Flow

interface DashboardRepository {

    fun loadDashboardGroups(context: Context, appId:Int, dashboardGroupId:Int, datasourceIds : List<Int>): Flow<Resource<Pair<Int,List<DataSourceInsight>>>>

    fun loadDataSource(context: Context, dataSourceId : Int) : Flow<Resource<DashboardSpecificFilterData>>

    fun loadFilteredDataSources(context: Context, filterParams : String) : Flow<Resource<List<DataSourceInsight>>>
}
