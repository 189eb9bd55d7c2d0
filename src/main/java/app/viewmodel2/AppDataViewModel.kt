/*
 * Builds a request for general app timeline data, sends it through ApiClient and publishes the
 * outcome as Resource states in one LiveData. fetchGeneralApps fills the caller's RequestParams
 * and sets the loading state, then the response handler replaces that state with success or error.
 * Every fetch writes to the same appsData, so observers see whichever callback finishes last.
 */
package app.viewmodel2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.KeyValuePair
import app.model4.Resource
import app.model4.TaskTimeline
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import encoding.TextCharsets
import id.mit.ineom.android.obj.LoadingResponseHandler
import util.ExceptionUtils

class AppDataViewModel: ViewModel() {
    /**
     * Holds the loading, success or error state of the latest fetch.
     */
    private val appsData = MutableLiveData<Resource<TaskTimeline>>()

    /**
     * Returns the mutable object itself, so callers can also set values on it.
     */
    fun getAppsData(): MutableLiveData<Resource<TaskTimeline>> {
        return appsData
    }

    /**
     * Fetch data timeline
     */
    fun fetchGeneralApps(
        params : RequestParams,
        appId: String?,
        appAlias : String?,
        targetKey : String?,
        additionalParams: ArrayList<KeyValuePair>?
    ) {
        // The caller's params object is changed in place, so reusing it carries these entries into
        // later requests.
        params.put("key", targetKey)
        params.put("application_id", appId)
        params.put("app_name", appAlias)
        additionalParams?.forEach {
            // "key" is already taken by the target key
            val key = if(it.getKey() == "key") "key2" else it.getKey()
            params.put(key, it.getValue())
        }

        // Loading is set before the request is sent, so observers see it before either callback
        // runs.
        appsData.value = Resource.loading()
        ApiClient.getRequest("get_general_apps_data.json", params, object : LoadingResponseHandler(null){
            override fun onSuccess(
                statusCode: Int,
                headers: Array<Header>?,
                response: ByteArray?
            ) {
                super.onSuccess(statusCode, headers, response)
                val responseResult = String(response!!, TextCharsets.DEFAULT)
                val result = ResponseParser.parseJson(responseResult)

                Log.d("TASK_TIMELINE", "result: $result")
                // A body that does not parse and one that parses without a result member both end
                // in the same generic error.
                if (result != null) {
                    if (result.has("result")) {
                        // Gson maps only the result member into TaskTimeline, and other top-level
                        // fields are ignored.
                        val type = object : TypeToken<TaskTimeline>() {
                        }.getType()
                        val timelineData = Gson().fromJson<TaskTimeline>(
                            result.getJSONObject("result").toString(),
                            type
                        )
                        appsData.value = Resource.success(timelineData)
                    } else {
                        appsData.value = Resource.error("Error occurred")
                    }
                }
                else{
                    appsData.value = Resource.error("Error occurred")
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                errorResponse: ByteArray?,
                throwable: Throwable?
            ) {
                super.onFailure(statusCode, headers, errorResponse, throwable)
                // Network and HTTP failures publish the same message as parse failures, so
                // observers cannot tell them apart, and the stack trace goes only to the log.
                appsData.value = Resource.error("Error occurred")
                Log.d("TASK_TIMELINE", "error message: ${ExceptionUtils.getStackTrace(throwable)}")
            }

        })
    }
}
