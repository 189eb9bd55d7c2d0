package app.listing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.GeneralDetailListGroup
import app.model4.GeneralExpandableListData
import app.model4.Resource
import app.model4.TableDataListCollection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.discuss.android.nice.LolitaActivity

/**
 * State of the batch list screen (LolitaActivity): the page shown (list or detail), the item whose
 * detail is open, a page of list rows (PagedListFragment) and the detail groups of one batch
 * (BatchListFragment). Both loads go to get_general_apps_data.json and are told apart by "key".
 */
class ListViewModel : ViewModel() {
    val listData = MutableLiveData<Resource<TableDataListCollection>>()
    val batchData = MutableLiveData<Resource<ArrayList<GeneralDetailListGroup>>>()

    private var pageType = LolitaActivity.PageType.LIST_PAGE
    private var detailData: GeneralExpandableListData? = null
    private val selectedItems = ArrayList<GeneralExpandableListData>()
    private val batchItems = ArrayList<GeneralDetailListGroup>()

    fun getPageType(): LolitaActivity.PageType = pageType

    fun setPageType(type: LolitaActivity.PageType) {
        pageType = type
    }

    fun getDetailData(): GeneralExpandableListData? = detailData

    fun setDetailData(data: GeneralExpandableListData?) {
        detailData = data
    }

    fun getSelectedItems(): ArrayList<GeneralExpandableListData> = selectedItems

    /** The detail groups of the last batch loaded, kept for the fragment's next view. */
    fun getBatchItems(): ArrayList<GeneralDetailListGroup> = batchItems

    /**
     * Loads one page of rows for the list "key"; the result holds the rows and "total" the count
     * of all rows.
     */
    fun loadPage(params: RequestParams, appId: String?, key: String?, page: Int, start: Int, limit: Int) {
        params.put("key", key)
        params.put("application_id", appId)
        params.put("page", page)
        params.put("start", start)
        params.put("limit", limit)
        ApiClient.getRequest("get_general_apps_data.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                listData.postValue(Resource.loading(null))
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val body = String(responseBody ?: ByteArray(0), Charsets.UTF_8)
                ResponseParser.getErrorMessage(body)?.let {
                    listData.postValue(Resource.error(it))
                    return
                }
                try {
                    val res = ResponseParser.parseJsonObject(body)
                    if (res == null) {
                        listData.postValue(Resource.error("Error Occurred"))
                        return
                    }
                    val type = object : TypeToken<ArrayList<GeneralExpandableListData>>() {}.type
                    val rows = Gson().fromJson<ArrayList<GeneralExpandableListData>>(res.getJSONArray("result").toString(), type)
                    listData.postValue(Resource.success(TableDataListCollection(total = res.optInt("total", rows.size), limit = limit, data = rows)))
                } catch (e: Exception) {
                    listData.postValue(Resource.error("Error Occurred"))
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                listData.postValue(Resource.error("Error Occurred"))
            }
        })
    }

    /** Loads the detail groups of one batch; the params carry its key and batch id. */
    fun loadBatch(params: RequestParams) {
        ApiClient.getRequest("get_general_apps_data.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                batchData.postValue(Resource.loading(null))
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val body = String(responseBody ?: ByteArray(0), Charsets.UTF_8)
                ResponseParser.getErrorMessage(body)?.let {
                    batchData.postValue(Resource.error(it))
                    return
                }
                try {
                    val res = ResponseParser.parseJsonObject(body)
                    if (res == null) {
                        batchData.postValue(Resource.error("Error Occurred"))
                        return
                    }
                    val type = object : TypeToken<ArrayList<GeneralDetailListGroup>>() {}.type
                    val groups = Gson().fromJson<ArrayList<GeneralDetailListGroup>>(res.getJSONArray("result").toString(), type)
                    batchItems.clear()
                    batchItems.addAll(groups)
                    batchData.postValue(Resource.success(groups))
                } catch (e: Exception) {
                    batchData.postValue(Resource.error("Error Occurred"))
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                batchData.postValue(Resource.error("Error Occurred"))
            }
        })
    }
}
