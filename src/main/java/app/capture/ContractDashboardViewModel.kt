/*
 * Loads the contract dashboard summary and exposes it as a state flow for the UI to observe. A
 * call to fetchContractSummary starts a coroutine on the IO dispatcher that collects a result flow
 * built around a typed HTTP request. Each emitted Result replaces the state. The state starts as
 * Loading until the first emission arrives.
 */
package app.capture

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.json.HttpRequestService
import app.extensions2.normalizeText
import app.result.Result
import app.result.resultFlowToReceiver
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.model.etsa.ETSADashboardSummaryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ContractDashboardViewModel(private val appService: HttpRequestService) : ViewModel() {
    /**
     * Only this view model writes the flow; observers get the read-only summaryState view.
     */
    private val mutableSummaryState =
        MutableStateFlow<Result<ETSADashboardSummaryModel>>(Result.Loading)
    val summaryState: StateFlow<Result<ETSADashboardSummaryModel>> = mutableSummaryState

    fun fetchContractSummary(params: RequestParams) {
        // Each call launches a separate collector in viewModelScope, and these collectors are
        // cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            requestSummary(params).collect {
                mutableSummaryState.value = it
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun requestSummary(params: RequestParams): Flow<Result<ETSADashboardSummaryModel>> {
        val fileName = "etsa_contract_summary.json".normalizeText()
        return resultFlowToReceiver<ETSADashboardSummaryModel> {
            val res =
                appService.requestTyped<ETSADashboardSummaryModel>(fileName, params, typeOf<ETSADashboardSummaryModel>().javaType)
            this.emitSuccess(res)
        }
    }
    companion object FACTORY {
        fun create(appService: HttpRequestService): ViewModelProvider.Factory =
            DashboardViewModelFactory(appService)

        private class DashboardViewModelFactory(private val appService: HttpRequestService):
            ViewModelProvider.Factory {
            // Always builds a ContractDashboardViewModel whatever modelClass asks for, so this
            // factory must only be used for that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return (ContractDashboardViewModel(appService) as T)
            }
        }
    }
}
