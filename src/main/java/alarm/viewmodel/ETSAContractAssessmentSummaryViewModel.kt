package alarm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.json.HttpRequestService
import app.extensions2.normalizeText
import app.result.Result
import app.result.resultFlowToReceiver
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.model.etsa.ContractKPIItemDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ETSAContractAssessmentSummaryViewModel(
    private val appService: HttpRequestService
) : ViewModel() {

    /**
     * Loading is the state before any fetch, so the screen starts in a loading view.
     */
    private val mutableDetailState =
        MutableStateFlow<Result<List<ContractKPIItemDetail>>>(Result.Loading)

    val detailState: StateFlow<Result<List<ContractKPIItemDetail>>> =
        mutableDetailState

    // The URL is normalized once, before the flow is built; the request runs on collection.
    @OptIn(ExperimentalStdlibApi::class)
    private fun fetchDetail(url: String, params: RequestParams): Flow<Result<List<ContractKPIItemDetail>>> {
        val normalizedUrl = url.normalizeText()
        return resultFlowToReceiver {
            // The reified List type carries its element type through to the parser, which a plain
            // List class would lose.
            emitSuccess(
                appService.request(normalizedUrl, params, typeOf<List<ContractKPIItemDetail>>().javaType)
            )
        }
    }

    fun fetchDetailPreInvoice(url: String, params: RequestParams) {
        // Calls are not deduplicated; each launches a collector, and whichever emits last sets the
        // state.
        viewModelScope.launch {
            fetchDetail(url, params).collect { result ->
                mutableDetailState.value = result
            }
        }
    }

    companion object {
        fun createFactory(appService: HttpRequestService): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so this factory suits only this view model.
                    @Suppress("UNCHECKED_CAST")
                    return ETSAContractAssessmentSummaryViewModel(appService) as T
                }
            }
        }
    }
}
