/*
 * Drives API calls for tabbed table screens: loadTableData fetches one page of a datasource into
 * itemResult, loadCommonTabs fetches the tab list into tableRowsResult, and submitApproval sends
 * an approval whose outcome goes to a fresh LiveData returned to the caller. Each handler first
 * asks ResponseParser.getErrorMessage for a server error. Only when none is found does it parse
 * the body as JSON and map its result array with Gson. Request parameters are written into the
 * RequestParams the caller passes in, so those objects keep the added keys afterwards.
 */
package app.viewmodel2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model4.CommonListTabs
import app.model4.GeneralDetailListGroup
import app.model4.KeyValuePair
import app.model4.Resource
import app.model4.TableDataListCollection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import util.ExceptionUtils
import id.mit.ineom.android.obj.LoadingResponseHandler
import api.json.ApiClient
import api.json.ResponseParser

class TabsViewModel : ViewModel() {
    private val tabsResult = MutableLiveData<Resource<ArrayList<GeneralDetailListGroup>>>()
    private val tableRowsResult = MutableLiveData<Resource<ArrayList<CommonListTabs>>>()
    private val itemResult = MutableLiveData<Resource<TableDataListCollection?>>()

    /**
     * page and start are sent as page and offset. No loading state is posted here; it comes from
     * the handler's onStart.
     */
    fun loadTableData(defaultParams: RequestParams, page: Int, start: Int) {
        defaultParams.put("page", page)
        defaultParams.put("offset", start)

        ApiClient.getRequest("get_apps_datasource.json", defaultParams, object : LoadingResponseHandler(null) {
            private var collection: TableDataListCollection? = null

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                // A server error message wins, and the ?: branch parses the body only when
                // getErrorMessage returns null. If parseJsonObject also returns null, nothing is
                // posted and observers keep the loading state.
                ResponseParser.getErrorMessage(String(responseBody!!, Charsets.UTF_8))?.run {
                    itemResult.value = Resource.error(this)
                } ?: ResponseParser.parseJsonObject(String(responseBody, Charsets.UTF_8))?.run {
                    val tableRowsListType = object : TypeToken<ArrayList<TableDataListCollection>>() {}.type
                    try {
                        val tableRows = Gson().fromJson<ArrayList<TableDataListCollection>>(getJSONArray("result").toString(), tableRowsListType)
                        Log.d("TABLE_DATA_FRAGMENT", "Result api object: $tableRows")
                        // Only the first collection of the result array is published. An empty
                        // array, for example [], posts Empty Result instead of success.
                        if (tableRows.isNullOrEmpty()) {
                            itemResult.value = Resource.error("Empty Result")
                        } else {
                            collection = tableRows.first()
                            itemResult.value = Resource.success(collection)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        itemResult.value = Resource.error("Error occurred")
                    }
                }

            }

            override fun onStart() {
                super.onStart()
                itemResult.value = Resource.loading(null)
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                itemResult.value = Resource.error("Error occurred")
            }
        })
    }

    /**
     * Each call builds its own MutableLiveData, so overlapping approvals report separately.
     * additionalParams are added after the fixed keys, so an entry named key, app_name or
     * application_id replaces that value.
     */
    fun submitApproval(params: RequestParams, appName: String?, appId: String?, additionalParams: ArrayList<KeyValuePair>?, targetKey: String?, note: String?): LiveData<Resource<String>> {
        params.put("key", targetKey)
        params.put("app_name", appName)
        params.put("application_id", appId)
        additionalParams?.forEach { item ->
            params.put(item.getKey(), item.getValue())
        }
        // note is added only when it is non-null.
        note?.run {
            params.put("note", note)
        }

        val editResult = MutableLiveData<Resource<String>>()
        ApiClient.getRequest("get_general_apps_data.json", params, ApprovalCallback(editResult))

        return editResult
    }

    fun getTableData(): LiveData<Resource<TableDataListCollection?>> {
        return itemResult
    }

    fun getCommonTabs(): LiveData<Resource<ArrayList<CommonListTabs>>> {
        return tableRowsResult
    }

    fun loadCommonTabs(defaultParams: RequestParams) {
        ApiClient.getRequest("get_general_apps_data.json", defaultParams, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                tableRowsResult.value = Resource.loading(null)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                // This uses the same error-first check as loadTableData, and a body that parses to
                // null posts nothing.
                ResponseParser.getErrorMessage(String(responseBody!!, Charsets.UTF_8))?.run {
                    tableRowsResult.postValue(Resource.error(this))
                } ?: ResponseParser.parseJsonObject(String(responseBody, Charsets.UTF_8))?.run {
                    val tabListType = object : TypeToken<ArrayList<CommonListTabs>>() {}.type
                    try {
                        val tabs = Gson().fromJson<ArrayList<CommonListTabs>>(getJSONArray("result").toString(), tabListType)
                        Log.d("COMMON_TABS", getJSONArray("result").toString())
                        tableRowsResult.value = Resource.success(tabs)
                    } catch (e: Exception) {
                        tableRowsResult.postValue(Resource.error("Error Occurred"))
                        Log.d("LOLITA_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(e)}")
                    }
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                tableRowsResult.postValue(Resource.error("Error Occurred"))
            }
        })
    }

    /**
     * Holds only the LiveData it reports to, so it works without the ViewModel's fields; every
     * state change uses postValue.
     */
    private class ApprovalCallback(private val resultLiveData: MutableLiveData<Resource<String>>) : LoadingResponseHandler(null) {
        override fun onStart() {
            super.onStart()
            resultLiveData.postValue(Resource.loading(null))
        }

        override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
            super.onSuccess(statusCode, headers, responseBody)
            // Any body without an error message counts as success. The parsed JSON is only logged,
            // and the caller receives the fixed string Success.
            ResponseParser.getErrorMessage(String(responseBody!!, Charsets.UTF_8))?.run {
                resultLiveData.postValue(Resource.error(this))
            } ?: run {
                Log.d("APPROVE_TICKET", "result: ${ResponseParser.parseJsonObject(String(responseBody, Charsets.UTF_8))}")
                resultLiveData.postValue(Resource.success("Success"))
            }
        }

        override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
            super.onFailure(statusCode, headers, responseBody, error)
            resultLiveData.postValue(Resource.error("Error Occurred"))
            Log.d("APPROVE_TICKET", "error message: ${ExceptionUtils.getMessage(error)}")
        }
    }
}
