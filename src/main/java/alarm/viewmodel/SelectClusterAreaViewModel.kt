/*
 * Tracks the loading of cluster areas and relays image download results for the selected ids.
 * getClusterArea moves a nullable state from null through Loading to Success or Failure.
 * saveSelectedCluster forwards every result of the repository's image flow into downloadChannel.
 */
package alarm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.CommandCenterRepository
import app.repository2.HttpResponse2
import app.result.Result
import id.mit.ineom.m.android.model.commandcenter.ClusterAreaModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class SelectClusterAreaViewModel(
    private val repository: CommandCenterRepository,
) : ViewModel() {

    private val selectedState = MutableStateFlow<Result<List<ClusterAreaModel>>?>(null)
    val clusterAreas = selectedState.asStateFlow()

    /**
     * With no replay or buffer, emissions are dropped while nobody collects, and with collectors
     * each emit waits until all of them take it.
     */
    val downloadChannel = MutableSharedFlow<Result<HttpResponse2<ByteArray>>>()


    fun getClusterArea() = viewModelScope.launch {
        try {
            selectedState.value = Result.Loading
            val data = repository.getClusterArea()

            selectedState.value = Result.Success(data)
        } catch (e: Exception) {
            selectedState.value = Result.Failure(e)
        }
    }

    fun saveSelectedCluster(selectedIds: List<Int>) = viewModelScope.launch {
        val history = repository.getImageBytes(selectedIds)

        downloadChannel.emitAll(history)


    }

}
