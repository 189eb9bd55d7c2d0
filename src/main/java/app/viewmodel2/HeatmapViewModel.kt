package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.DataSourceMapInfo
import app.model4.MapsProps
import app.model4.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler

/**
 * View model of the general-purpose map screens (heatmap layers and their location search),
 * created by AppViewModelFactory. The code names no endpoint for either load: both ask
 * get_general_apps_data.json with the app's id and a key, as the other custom-page apps do.
 */
class HeatmapViewModel : ViewModel() {
    val heatmapLiveData = MutableLiveData<Resource<DataSourceMapInfo>>()
    val filterLiveData = MutableLiveData<Resource<ArrayList<MapsProps>>>()

    /** The map page (markers, summary, header, layer options) of [key]. */
    fun loadData(params: RequestParams, appId: String?, key: String?, keyword: String? = null, heatmap: Boolean = false) {
        params.put("application_id", appId)
        params.put("key", key)
        keyword?.let { params.put("keyword", it) }
        params.put("heatmap", heatmap)
        ApiClient.getRequest("get_general_apps_data.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                heatmapLiveData.postValue(Resource.loading())
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                try {
                    val res = ResponseParser.parseJsonObject(String(responseBody!!, Charsets.UTF_8))
                    val info = Gson().fromJson(res!!.getJSONObject("result").toString(), DataSourceMapInfo::class.java)
                    heatmapLiveData.postValue(Resource.success(info))
                } catch (e: Exception) {
                    heatmapLiveData.postValue(Resource.error("Error Occurred"))
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, errorResponse: ByteArray?, throwable: Throwable?) {
                super.onFailure(statusCode, headers, errorResponse, throwable)
                heatmapLiveData.postValue(Resource.error("Error Occurred"))
            }
        })
    }

    /** The places of [layer] whose names hold [keyword]. */
    fun loadFilterData(params: RequestParams, appId: String?, key: String?, keyword: String, layer: String) {
        params.put("application_id", appId)
        params.put("key", key)
        params.put("keyword", keyword)
        params.put("layer", layer)
        ApiClient.getRequest("get_general_apps_data.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                filterLiveData.postValue(Resource.loading())
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                try {
                    val res = ResponseParser.parseJsonObject(String(responseBody!!, Charsets.UTF_8))
                    val type = object : TypeToken<ArrayList<MapsProps>>() {}.type
                    filterLiveData.postValue(Resource.success(Gson().fromJson<ArrayList<MapsProps>>(res!!.getJSONArray("result").toString(), type)))
                } catch (e: Exception) {
                    filterLiveData.postValue(Resource.error("Error Occurred"))
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, errorResponse: ByteArray?, throwable: Throwable?) {
                super.onFailure(statusCode, headers, errorResponse, throwable)
                filterLiveData.postValue(Resource.error("Error Occurred"))
            }
        })
    }
}
