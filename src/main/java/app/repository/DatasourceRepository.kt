/*
 * Declares table-style data source access: the tab structure of a data source, and one page of its
 * table list.
 */
package app.repository

import app.model4.CommonListTabs
import app.model4.Resource
import app.model4.TableListResult
import kotlinx.coroutines.flow.Flow

interface DatasourceRepository {

    fun loadDatasourceItems(appId: Int,datasourceId: String) : Flow<Resource<ArrayList<CommonListTabs>>>

    /**
     * page may be null.
     */
    fun loadDatasourcePage(appId: Int,datasourceId: String,page : String?) : Flow<Resource<TableListResult>>
}
