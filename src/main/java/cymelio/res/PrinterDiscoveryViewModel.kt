/*
 * Holds the results of printer discovery in two StateFlows: the raw EpsonPrinterInfo list and the
 * DeviceItem rows derived from it for the list adapter. Submitting a discovered list sets the info
 * flow at once and fills the item flow from a coroutine. A printer can then be looked up by name,
 * and selectedPrinter is plain mutable state for whichever printer the caller picks.
 */
package cymelio.res

import app.assetlist.DeviceListAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.mit.ineom.m.android.core.model.EpsonPrinterInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.result.Result

class PrinterDiscoveryViewModel : ViewModel() {
    private val printerItems = MutableStateFlow<Result<List<DeviceListAdapter.DeviceItem>>>(Result.Loading)
    private val printerInfos = MutableStateFlow<Result<List<EpsonPrinterInfo>>>(Result.Loading)
    val printerItemsState: StateFlow<Result<List<DeviceListAdapter.DeviceItem>>>
        get() = printerItems

    val printerInfoState: StateFlow<Result<List<EpsonPrinterInfo>>>
        get() = printerInfos

    var selectedPrinter: EpsonPrinterInfo? = null

    fun submitDiscoveredPrinterInfo(printerInfoList: List<EpsonPrinterInfo>) {
        printerInfos.value = Result.Success(printerInfoList)
        // The item flow is reset to Loading before the mapping runs, so collectors see Loading
        // between submissions.
        printerItems.value = Result.Loading
        // The completion handler runs after success too, and onSubmitError acts only when the
        // coroutine ended with a throwable, turning it into Failure.
        viewModelScope.launch {
            val items = printerInfoList.map { DeviceListAdapter.DeviceItem(it.name, it.macAddress) }
            printerItems.value = Result.Success(items)
        }.invokeOnCompletion { onSubmitError(it) }
    }

    fun findPrinterByName(name: String): EpsonPrinterInfo? {
        val printersState = printerInfos.value
        if (printersState is Result.Success) {
            // Only a Success state is searched, and the first entry whose name matches exactly is
            // returned; Loading or Failure yields null.
            return printersState.data.find { it.name == name }
        }
        return null
    }

    private fun onSubmitError(error: Throwable?) {
        if (error != null) {
            printerItems.value = Result.Failure(error)
        }
    }
}
