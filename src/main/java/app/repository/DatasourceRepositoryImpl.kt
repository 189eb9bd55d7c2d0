/*
 * Implements DatasourceRepository by delegating to TableListRemoteDataSource: items come from
 * getTabStructure and pages from getTableListData, with every argument, a null page included,
 * passed through untouched.
 */
package app.repository

import app.event.remote.TableListRemoteDataSource
import app.model4.CommonListTabs
import app.model4.Resource
import app.model4.TableListResult
import kotlinx.coroutines.flow.Flow

class DatasourceRepositoryImpl(
    private val remoteDataSource: TableListRemoteDataSource,
) : DatasourceRepository {

    override fun loadDatasourceItems(
        appId: Int, datasourceId: String,
    ): Flow<Resource<ArrayList<CommonListTabs>>> = remoteDataSource.getTabStructure(appId, datasourceId)

    override fun loadDatasourcePage(
        appId: Int, datasourceId: String, page: String?,
    ): Flow<Resource<TableListResult>> =  remoteDataSource.getTableListData(appId, datasourceId,page)
}
