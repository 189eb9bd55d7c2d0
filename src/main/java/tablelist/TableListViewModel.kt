/*
 * Holds two StateFlows, one for a data source's tab structure and one for a single table page.
 * Each starts as loading and is filled by collecting the matching repository flow in
 * viewModelScope. Each loader skips its request once its flow holds SUCCESS, and getTableListData
 * can bypass that check with isRefresh.
 */
package tablelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model4.CommonListTabs
import app.model4.Resource
import app.model4.TableListResult
import app.repository.DatasourceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TableListViewModel(private val repository: DatasourceRepository) : ViewModel() {
    private val _tableDataFlow = MutableStateFlow<Resource<TableListResult>>(Resource.loading(null))
    val tableDataFlow: StateFlow<Resource<TableListResult>> = _tableDataFlow
    private val _tabStructureFlow = MutableStateFlow<Resource<ArrayList<CommonListTabs>>>(
        Resource.loading(null))
    val tabStructureFlow: StateFlow<Resource<ArrayList<CommonListTabs>>> = _tabStructureFlow
    fun getTabStructure(channelId: Int, datasourceId: String) {
        // Tabs are fetched only once per ViewModel after a success. A call made while still
        // loading or after an error starts another collection.
        if (_tabStructureFlow.value.status == Resource.Status.SUCCESS) {
            return
        }
        viewModelScope.launch {
            repository.loadDatasourceItems(channelId, datasourceId).collect { resource ->
                _tabStructureFlow.value = resource
            }
        }
    }
    fun getTableListData(channelId: Int, datasourceId: String, page: String, isRefresh:Boolean = false) {
        // Once any page has succeeded, a different page is fetched only when isRefresh is true.
        if (!isRefresh && _tableDataFlow.value.status == Resource.Status.SUCCESS) {
            return
        }
        viewModelScope.launch {
            // Every emission, whether loading, success or error, replaces the flow value, so
            // observers see the latest state the repository produced.
            repository.loadDatasourcePage(channelId, datasourceId, page).collect { resource ->
                _tableDataFlow.value = resource
            }
        }
    }
}
