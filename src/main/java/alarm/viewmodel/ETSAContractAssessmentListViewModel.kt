package alarm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.json.HttpRequestService
import app.extensions2.normalizeText
import app.result.Result
import app.result.resultFlowToReceiver
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.model.ETSAContractTimelineModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ETSAContractAssessmentListViewModel(
    private val appService: HttpRequestService
) : ViewModel() {

    /**
     * Observers see Loading until a fetch emits, even if none is ever started.
     */
    private val mutableHistoryState =
        MutableStateFlow<Result<List<ETSAContractTimelineModel>>>(Result.Loading)

    val historyState: StateFlow<Result<List<ETSAContractTimelineModel>>> =
        mutableHistoryState

    // The URL is normalized once, before the flow is built; the request runs on collection.
    @OptIn(ExperimentalStdlibApi::class)
    private fun fetchHistory(url: String, params: RequestParams): Flow<Result<List<ETSAContractTimelineModel>>> {
        val normalizedUrl = url.normalizeText()
        return resultFlowToReceiver {
            // typeOf(...).javaType keeps the element type, so the body is parsed into model
            // objects, not an erased List.
            emitSuccess(
                appService.request(normalizedUrl, params, typeOf<List<ETSAContractTimelineModel>>().javaType)
            )
        }
    }

    fun fetchTaskHistory(url: String, params: RequestParams) {
        // Each call adds another collector; overlapping calls share this state, so the last
        // emission wins.
        viewModelScope.launch {
            fetchHistory(url, params).collect { result ->
                mutableHistoryState.value = result
            }
        }
    }

    companion object {
        fun createFactory(appService: HttpRequestService): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Any modelClass yields this view model; the cast is not checked here.
                    @Suppress("UNCHECKED_CAST")
                    return ETSAContractAssessmentListViewModel(appService) as T
                }
            }
        }
    }
}
