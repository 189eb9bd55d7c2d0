/*
 * Sends a site-info save request for one site operator and republishes the request's results to
 * observers. saveSiteInfo builds the request parameters and launches the call in viewModelScope.
 * The emissions are forwarded into saveResults, which is exposed read-only as saveState.
 * saveSucceeded is updated as each result passes through. The nested Factory lets callers supply
 * the Application and HttpRequestService that the constructor needs.
 */
package id.mit.ineom.app.android.ui.site_info

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.json.ApiClient
import api.json.ApiUrls
import api.json.HttpRequestService
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.model.SingleStringValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import app.result.Result as AppResult
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class EditSiteInfoViewModel(
    private val app: Application,
    private val appService: HttpRequestService
) : ViewModel() {

    /**
     * Created with default settings (no replay), so any result emitted while nobody collects
     * saveState is lost; collectors must subscribe before saveSiteInfo is called.
     */
    private val saveResults = MutableSharedFlow<AppResult<SingleStringValue>>()
    val saveState: SharedFlow<AppResult<SingleStringValue>> = saveResults.asSharedFlow()

    /**
     * Overwritten on every emission, so it reflects only the most recent result, not whether any
     * earlier one succeeded.
     */
    var saveSucceeded: Boolean = false

    /**
     * Starts at -1. This class never reads or writes these four fields after construction.
     */
    var selectedIndex: Int = -1
    var fieldName: String = ""
    var dataString: String = ""
    var valueText: String = ""

    @OptIn(ExperimentalStdlibApi::class)
    fun saveSiteInfo(
        siteOperatorId: Int,
        field: String,
        dataList: List<Pair<Int, String>> = emptyList(),
        dataString: String = "",
    ) = viewModelScope.launch {
        val params: RequestParams = ApiClient.buildCommonParams(app)
        params.put("siteoperator_id", siteOperatorId)
        // dataList takes precedence over dataString. If both are empty, no "data" parameter is
        // sent at all.
        if (dataList.isNotEmpty()) {
            params.put("data", buildSiteInfoJson(field, dataList))
        } else if (dataString.isNotEmpty()) {
            params.put("data", dataString)
        }

        // emitAll suspends until the request flow completes. Overlapping calls each launch their
        // own job, so their results may interleave in saveState.
        saveResults.emitAll(
            appService
                .requestTypedFlow<SingleStringValue>(
                    app,
                    ApiUrls.wrapUrl("save_site_info.json"),
                    params,
                    typeOf<SingleStringValue>().javaType
                )
                .onEach { result ->
                    saveSucceeded = result is AppResult.Success<*>
                }
        )
    }

    private fun buildSiteInfoJson(
        field: String,
        dataList: List<Pair<Int, String>>
    ): JSONArray {
        // Always a one-element array. For example, field "x" with [(3, "A")] yields
        // [{"field":"x","value":[{"id":3,"name":"A"}]}].
        return JSONArray().apply {
            put(JSONObject().apply {
                put("field", field)
                put("value", JSONArray(dataList.map { (id, name) ->
                    JSONObject().apply {
                        put("id", id)
                        put("name", name)
                    }
                }))
            })
        }
    }

    companion object Factory {
        fun create(application: Application, appService: HttpRequestService): ViewModelProvider.Factory {
            return ViewModelFactory(application, appService)
        }

        private class ViewModelFactory(
            private val application: Application,
            private val appService: HttpRequestService
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds an EditSiteInfoViewModel, so the cast holds
                // only when that class is requested.
                @Suppress("UNCHECKED_CAST")
                return EditSiteInfoViewModel(application, appService) as T
            }
        }
    }
}
