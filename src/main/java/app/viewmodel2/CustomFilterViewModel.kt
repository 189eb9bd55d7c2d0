/*
 * Loads and saves a filter checklist through two server posts, each reporting on its own LiveData
 * as a Resource that goes from loading to success or error. loadFilters publishes the response's
 * "result" array and copies two flags from the same response into public fields. saveFilters
 * publishes a fixed success or failure text. Both set loading before the request and leave the
 * outcome to the response handlers.
 */
package app.viewmodel2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model4.Resource
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import api.json.ApiClient
import api.json.ResponseParser
import id.mit.ineom.android.obj.JsonResponseHandler
import util.ExceptionUtils
import org.json.JSONArray
import org.json.JSONException

class CustomFilterViewModel : ViewModel() {
    private val filtersLiveData = MutableLiveData<Resource<JSONArray>>()
    private val saveResultLiveData = MutableLiveData<Resource<String>>()
    /**
     * Written only by a successful loadFilters response and left unchanged on errors, so they are
     * meaningful once the filters LiveData reports success.
     */
    var isNestedCheck: Boolean = false
    var isSearchEnabled: Boolean = false

    fun getFiltersLiveData(): LiveData<Resource<JSONArray>> {
        return filtersLiveData
    }

    fun getSaveLiveData(): LiveData<Resource<String>> {
        return saveResultLiveData
    }

    fun loadFilters(params: RequestParams) {
        // setValue is LiveData's main-thread setter, so this must be called on the main thread,
        // and the handlers are relied on to run there too.
        filtersLiveData.setValue(Resource.loading<JSONArray>())

        ApiClient.post("app_filter_checklist.json", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                try {
                    val json: JSONArray
                    val obj = ResponseParser.parseJson(String(responseBody!!))

                    // A parsed object without a "result" key is reported the same way as a JSON
                    // parse failure.
                    if (obj != null && obj.has("result")) {
                        json = obj.getJSONArray("result")
                        // getBoolean throws JSONException for a missing or non-boolean key, so a
                        // response with "result" but without either flag ends in the catch.
                        // nestedcheck is written first and keeps its new value if search_enabled
                        // then fails.
                        isNestedCheck = obj.getBoolean("nestedcheck")
                        isSearchEnabled = obj.getBoolean("search_enabled")
                        filtersLiveData.setValue(Resource.success<JSONArray>(json))
                    } else {
                        filtersLiveData.setValue(Resource.error<JSONArray>("", null))
                    }
                } catch (e: JSONException) {
                    filtersLiveData.setValue(Resource.error<JSONArray>("", null))
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                filtersLiveData.setValue(Resource.error<JSONArray>("", null))
            }
        })
    }

    fun saveFilters(params: RequestParams) {
        saveResultLiveData.setValue(Resource.loading<String>())

        ApiClient.post("app_filter_checklist_save.json", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                try {
                    val obj = ResponseParser.parseJson(String(responseBody!!))

                    // Success needs only a "result" key to exist; its value is not inspected.
                    if (obj != null && obj.has("result")) {
                        saveResultLiveData.setValue(Resource.success<String>("Success"))
                    } else {
                        saveResultLiveData.setValue(
                            Resource.error<String>(
                                "Failed to save filter, please try again",
                                null
                            )
                        )
                    }
                } catch (e: JSONException) {
                    saveResultLiveData.setValue(
                        Resource.error<String>(
                            "Failed to save filter, please try again",
                            null
                        )
                    )
                    Log.d("CUSTOM_FILTER", "error message: " + ExceptionUtils.getMessage(e))
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                // Unlike loadFilters, this lets the base handler run its failure handling before
                // the error is published.
                super.onFailure(statusCode, headers, responseBody, error)
                saveResultLiveData.setValue(
                    Resource.error<String>(
                        "Failed to save filter, please try again",
                        null
                    )
                )
                Log.d("CUSTOM_FILTER", "error message: " + ExceptionUtils.getMessage(error))
            }
        })
    }
}
