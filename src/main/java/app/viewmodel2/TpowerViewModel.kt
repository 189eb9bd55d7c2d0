/*
 * Loads two paged tpower datasets, payment history and PLN data, from the general apps endpoint
 * into tpowerHistory and tpowerPln. Both loaders set the same paging keys on the caller's
 * RequestParams and differ in the key value; history also sends asset_holder. Each request gets
 * its own handler with a private collection and failed flag. onStart posts loading, onSuccess
 * fills the collection from the result array and total, and onFinish posts success with that
 * collection unless an error was already posted.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model4.GeneralExpandableListData
import app.model4.Resource
import app.model4.TableDataListCollection
import api.json.AppConstants
import api.json.ResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import api.json.ApiClient

class TpowerViewModel : ViewModel() {
    val tpowerPln = MutableLiveData<Resource<TableDataListCollection>>()
    val tpowerHistory = MutableLiveData<Resource<TableDataListCollection>>()

    /**
     * page, start and limit are passed through unchanged. They are written into defaultParams, so
     * they remain on it after the call.
     */
    fun loadTpowerHistory(defaultParams: RequestParams, appId: String?, page: Int, start: Int, limit: Int) {
        defaultParams.put("application_id", appId)
        defaultParams.put("app_name", "tpower")
        defaultParams.put("key", "get_tpower_history_payment")
        defaultParams.put("asset_holder", AppConstants.tag)
        defaultParams.put("page", page)
        defaultParams.put("start", start)
        defaultParams.put("limit", limit)
        ApiClient.getRequest("get_general_apps_data.json", defaultParams, object: LoadingResponseHandler(null) {
            // This collection is filled in onSuccess and published only from onFinish. It is
            // not posted if an error was reported.
            private val collection = TableDataListCollection()
            // Set by every error path so that onFinish does not post success after an error.
            private var failed = false

            override fun onStart() {
                super.onStart()
                tpowerHistory.postValue(Resource.loading(null))
            }

            override fun onFinish() {
                super.onFinish()
                if (!failed) tpowerHistory.postValue(Resource.success(collection))
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                failed = true
                tpowerHistory.postValue(Resource.error("Error Occurred"))
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val res = ResponseParser.parseJsonObject(String(responseBody!!, Charsets.UTF_8))
                try {
                    res?.run {
                        val type = object : TypeToken<ArrayList<GeneralExpandableListData>>() {}.type
                        val listHistory = Gson().fromJson<ArrayList<GeneralExpandableListData>>(getJSONArray("result").toString(), type)
                        // getInt throws when total is missing, and the catch below then posts the
                        // error. Data is assigned only after both reads succeed, so the collection
                        // stays empty in that case.
                        val total = getInt("total")

                        collection.data = listHistory
                        collection.total = total
                    } ?: run {
                        failed = true
                        tpowerHistory.postValue(Resource.error("Error Occurred"))
                    }
                } catch (e: Exception) {
                    failed = true
                    tpowerHistory.postValue(Resource.error("Error Occurred"))
                }
            }
        })
    }

    /**
     * Mirrors loadTpowerHistory with the key get_tpower_pln_data and without asset_holder; results
     * go to tpowerPln.
     */
    fun loadTpowerPln(defaultParams: RequestParams, appId: String?, page: Int, start: Int, limit: Int) {
        defaultParams.put("application_id", appId)
        defaultParams.put("app_name", "tpower")
        defaultParams.put("key", "get_tpower_pln_data")
        defaultParams.put("page", page)
        defaultParams.put("start", start)
        defaultParams.put("limit", limit)
        ApiClient.getRequest("get_general_apps_data.json", defaultParams, object: LoadingResponseHandler(null) {
            // Each call makes a new handler, and with it a new empty collection and a cleared
            // flag, so two overlapping calls post their results independently.
            private val collection = TableDataListCollection()
            private var failed = false

            override fun onStart() {
                super.onStart()
                tpowerPln.postValue(Resource.loading(null))
            }

            override fun onFinish() {
                super.onFinish()
                if (!failed) tpowerPln.postValue(Resource.success(collection))
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                failed = true
                tpowerPln.postValue(Resource.error("Error Occurred"))
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val res = ResponseParser.parseJsonObject(String(responseBody!!, Charsets.UTF_8))
                try {
                    res?.run {
                        val type = object : TypeToken<ArrayList<GeneralExpandableListData>>() {}.type
                        val plnList = Gson().fromJson<ArrayList<GeneralExpandableListData>>(getJSONArray("result").toString(), type)
                        val total = getInt("total")

                        collection.data = plnList
                        collection.total = total
                    } ?: run {
                        failed = true
                        tpowerPln.postValue(Resource.error("Error Occurred"))
                    }
                } catch (e: Exception) {
                    failed = true
                    tpowerPln.postValue(Resource.error("Error Occurred"))
                }
            }
        })
    }
}
