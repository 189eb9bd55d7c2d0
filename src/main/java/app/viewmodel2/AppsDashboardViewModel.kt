/*
 * Fetches an app's dashboard, home, data source, filter and active-filter data over HTTP GET and
 * publishes each outcome as a Resource on LiveData for the UI to observe. Every public loader adds
 * its keys to the caller's RequestParams and starts one request through ApiClient.getRequest. That
 * request is handled by an anonymous LoadingResponseHandler whose onStart posts loading, whose
 * onSuccess parses the body with ResponseParser and maps the "result" JSON with Gson, and whose
 * onFailure or onFinish posts error or success. Some loaders share a target:
 * loadAppDashboardDetail and loadDashboardByGroup both post to dashboardGroupLiveData, while
 * loadAppDashboard and loadDataSourcesForInsights both post to insightListLiveData.
 * loadAppDashboard chains into loadDataSourcesForInsights from its onFinish, which fills each
 * insight's summaries with data source charts before the list is posted as success.
 */
package app.viewmodel2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import util.ExceptionUtils
import logging.ErrorLogger
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.db.helper.RealmHelper
import api.json.ApiClient
import api.json.ResponseParser
import app.discuss.themeName
import app.model4.ActiveCurrentFilter
import app.model4.AppsHome
import app.model4.Application2
import app.model4.Dashboard
import app.model4.DataSourceChart
import app.model4.DataSourceFilter
import app.model4.DataSourceInsight
import app.model4.Insight
import app.model4.Resource
import kotlin.jvm.internal.Ref
import org.json.JSONException

/**
 * Holds one LiveData or event per kind of result. The loaders return nothing, so a screen calls a
 * loader and then observes the matching stream, which moves from Resource.loading to
 * Resource.success or Resource.error.
 */
class AppsDashboardViewModel(private val realmHelper: RealmHelper) : ViewModel() {

    /**
     * Receives the insight list from loadAppDashboard and, when insights carry summaries, the
     * enriched list from loadDataSourcesForInsights. Both post loading on start, so a chained
     * request emits loading again before its final success.
     */
    val insightListLiveData = MutableLiveData<Resource<ArrayList<Insight>>>()

    /**
     * Set only from loadAppDashboard's app_data object, which is judged apart from the insight, so
     * an error here can come alongside a successful insight list.
     */
    val appInfoLiveData = MutableLiveData<Resource<Application2>>()

    /**
     * Set only when loadAppDashboard finds a filter array inside its result object; nothing is
     * posted when that array is absent, so an earlier value stays.
     */
    val appFilterLiveData = MutableLiveData<Resource<ArrayList<DataSourceFilter>>>()

    /**
     * Target of loadDashboardFilter, which posts loading, then the parsed filter list or a generic
     * error.
     */
    val filterEvent = SingleLiveEvent<Resource<java.util.ArrayList<DataSourceFilter>>>()

    /**
     * Fed by loadFilteredDataSource, whose handler posts only loading and success, so this stream
     * never holds an error value.
     */
    val dataSourceLiveData =
        MutableLiveData<Resource<ArrayList<DataSourceInsight>>>()

    /**
     * Shared by loadAppDashboardDetail and loadDashboardByGroup, which call the same endpoint and
     * post the same shapes, so an observer cannot tell which call a value came from; with both in
     * flight the later post wins.
     */
    val dashboardGroupLiveData =
        MutableLiveData<Resource<ArrayList<Dashboard>>>()

    /**
     * Private so that only loadAppHome writes it; observers read it through homeLiveData().
     */
    private val homeLiveData =
        MutableLiveData<Resource<ArrayList<AppsHome>>>()

    /**
     * Target of loadDashboardGroups only, kept apart from dashboardGroupLiveData even though both
     * carry Dashboard lists.
     */
    val dashboardGroupEvent =
        SingleLiveEvent<Resource<java.util.ArrayList<Dashboard>>>()

    /**
     * Written by getActiveFilter, which posts loading with postValue but sets success and error by
     * direct assignment.
     */
    val activeFilterLiveData =
        MutableLiveData<Resource<java.util.ArrayList<ActiveCurrentFilter>>>()

    /**
     * Written only by loadDataSource, always by direct assignment, and exposed read-only through
     * filteredDataSourceLiveData().
     */
    private val filteredDataSourceLiveData =
        MutableLiveData<Resource<java.util.ArrayList<DataSourceInsight>>>()

    /**
     * Requests get_apps_dashboard2.json with datasource_detail set and posts the single Dashboard
     * from result as a one-element list on dashboardGroupLiveData. The keys go into the caller's
     * RequestParams, so they remain in that object after the call.
     */
    fun loadAppDashboardDetail(
        appId: String,
        defaultParams: RequestParams,
        dataSourceId: Int?
    ) {

        defaultParams.put("app_id", appId)
        defaultParams.put("datasource_detail", true)

        // A null or zero id adds no datasource_id, and any value already in defaultParams is left
        // as it was. For example, 12 adds datasource_id=12, while 0 adds nothing.
        if (dataSourceId != null && dataSourceId != 0) {
            defaultParams.put("datasource_id", dataSourceId)
        }

        Log.d("PRODUCTIVITY_DETAIL", "Params: " + defaultParams)
        // Filled in onSuccess and posted in onFinish, so onFinish posts an empty list when nothing
        // was parsed and no error was posted.
        val d = ArrayList<Dashboard>()
        // The method returns at once; d and the state below are touched only by the handler's
        // callbacks once the response arrives.
        ApiClient.getRequest(
            "get_apps_dashboard2.json",
            defaultParams, object : LoadingResponseHandler(null) {

                // Set once an error is posted, so onFinish leaves that error in place.
                private var failed = false

                // Loading goes out first, and onFailure, onSuccess or onFinish later replaces it
                // with an error or success.
                override fun onStart() {
                    super.onStart()
                    dashboardGroupLiveData.postValue(Resource.loading())
                }

                // Relies on onFinish running after onSuccess or onFailure, so d and failed are
                // final by the time they are read here.
                override fun onFinish() {
                    super.onFinish()
                    if (!failed) {
                        dashboardGroupLiveData.postValue(Resource.success(d))
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    // The flag is set before the error is posted so the onFinish that follows
                    // skips its success post.
                    failed = true
                    dashboardGroupLiveData.postValue(Resource.error("An error occurred, Please try again"))
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header?>?,
                    responseBody: ByteArray?
                ) {
                    val jResponse = ResponseParser.parseWithCallback(responseBody?.run {
                        String(
                            this,
                            Charsets.UTF_8
                        )
                    })
                    Log.d("PRODUCTIVITY_DETAIL", "Result: " + jResponse)
                    if (jResponse != null) {
                        if (jResponse.has("result")) {
                            // result is read as one JSON object and mapped whole onto Dashboard,
                            // so d holds at most one element per response.
                            val dashboard = Gson().fromJson(
                                jResponse.getJSONObject("result").toString(),
                                Dashboard::class.java
                            )
                            Log.d("PRODUCTIVITY_DETAIL", "Result of API in List $dashboard")
                            d.add(dashboard)
                        } else {
                            // A response without result counts as an error even though the HTTP
                            // call itself succeeded.
                            failed = true
                            dashboardGroupLiveData.postValue(Resource.error("An error occurred, Please try again"))
                        }
                    }

                }
            })
    }

    /**
     * Follows the same request and handler flow as loadAppDashboardDetail on the same endpoint,
     * but narrows by dashboard group instead of data source and sends no datasource_detail.
     * Results go to the same dashboardGroupLiveData.
     */
    fun loadDashboardByGroup(
        appId: String,
        defaultParams: RequestParams,
        dashboardGroupId: String
    ) {
        defaultParams.put("app_id", appId)

        // An empty id sends no dashboardgroup_id, and any value already in defaultParams stays.
        if (dashboardGroupId.isNotEmpty()) {
            defaultParams.put("dashboardgroup_id", dashboardGroupId)
        }

        // As in the detail call, a null parse leaves this list empty, and onFinish still posts it
        // as success.
        val d = ArrayList<Dashboard>()
        ApiClient.getRequest(
            "get_apps_dashboard2.json",
            defaultParams, object : LoadingResponseHandler(null) {

                // Set once an error is posted, so onFinish leaves that error in place.
                private var failed = false

                override fun onStart() {
                    super.onStart()
                    dashboardGroupLiveData.postValue(Resource.loading())
                }

                override fun onFinish() {
                    super.onFinish()
                    if (!failed) {
                        dashboardGroupLiveData.postValue(Resource.success(d))
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    failed = true
                    dashboardGroupLiveData.postValue(Resource.error("An error occurred, Please try again"))
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header?>?,
                    responseBody: ByteArray?
                ) {
                    val jResponse = ResponseParser.parseWithCallback(responseBody?.run {
                        String(
                            this,
                            Charsets.UTF_8
                        )
                    })
                    if (jResponse != null) {
                        if (jResponse.has("result")) {
                            val dashboard = Gson().fromJson(
                                jResponse.getJSONObject("result").toString(),
                                Dashboard::class.java
                            )
                            d.add(dashboard)
                        } else {
                            failed = true
                            dashboardGroupLiveData.postValue(Resource.error("An error occurred, Please try again"))
                        }
                    }
                }
            })
    }


    /**
     * Fetches get_apps_dashboard_group.json and posts the Dashboard from result as a one-element
     * list on dashboardGroupEvent. Unlike the two dashboard loaders above, an unparseable body and
     * any exception while mapping also count as errors here.
     */
    fun loadDashboardGroups(appId: String, appPackageId: Int, defaultParams: RequestParams) {

        defaultParams.put("app_id", appId)

        // apppackage_id is sent only for a nonzero id: 5 adds apppackage_id=5, while 0 sends none.
        if (appPackageId != 0) {
            defaultParams.put("apppackage_id", appPackageId)
        }

        ApiClient.getRequest(
            "get_apps_dashboard_group.json",
            defaultParams, object : LoadingResponseHandler(null) {

                // Held by the handler object, so each request collects into its own list, which
                // onFinish posts as success unless an error was posted.
                private val dashboards = ArrayList<Dashboard>()

                // Set once an error is posted, so onFinish leaves that error in place.
                private var failed = false

                override fun onStart() {
                    super.onStart()
                    dashboardGroupEvent.postValue(Resource.loading())
                }

                override fun onFinish() {
                    super.onFinish()
                    if (!failed) {
                        dashboardGroupEvent.postValue(Resource.success(dashboards))
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    failed = true
                    dashboardGroupEvent.postValue(Resource.error("Error occurred, Please try again"))
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header?>?,
                    responseBody: ByteArray?
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    val jResponse = ResponseParser.parseWithCallback(responseBody?.run {
                        String(
                            this,
                            Charsets.UTF_8
                        )
                    })
                    if (jResponse != null) {
                        // Catches any exception from reading or mapping result, including Gson's,
                        // and reports it as a generic error instead of letting it escape the
                        // callback.
                        try {
                            if (jResponse.has("result")) {
                                val dashboard = Gson().fromJson(
                                    jResponse.getJSONObject("result").toString(),
                                    Dashboard::class.java
                                )
                                Log.d("GENERAL_GROUP", "Result of API in List $dashboard")
                                dashboards.add(dashboard)
                            } else {
                                failed = true
                                dashboardGroupEvent.postValue(Resource.error("An error occurred, Please try again"))
                            }
                        } catch (e: Exception) {
                            failed = true
                            dashboardGroupEvent.postValue(Resource.error("Error occurred, Please try again"))
                        }
                    } else {
                        // A body the parser cannot turn into JSON is treated as a failure, so
                        // onFinish posts nothing after this error.
                        failed = true
                        dashboardGroupEvent.postValue(Resource.error("Error occurred, Please try again"))
                    }
                }

            })
    }


    /**
     * Fetches one data source with its charts for the given theme and app, and publishes the
     * mapped list on filteredDataSourceLiveData by direct assignment. LiveData accepts that only
     * on the main thread, so this method relies on the handler calling back there.
     */
    fun loadDataSource(
        defaultParams: RequestParams,
        dataSourceId: Int,
        isDarkMode: Boolean,
        appsId: Int
    ) {

        // The single id is wrapped in a list and sent as JSON text, so 7 is sent as [7].
        defaultParams.put("datasource_id", Gson().toJson(arrayListOf(dataSourceId)))
        defaultParams.put("app_theme", isDarkMode.themeName())
        defaultParams.put("app_id", appsId)
        ApiClient.getRequest(
            "get_apps_datasource.json",
            defaultParams,
            object :
                LoadingResponseHandler(null) {


                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    // The error carries an empty message; no detail from the failed response is
                    // passed on.
                    filteredDataSourceLiveData.value = Resource.error("")
                }

                override fun onStart() {
                    super.onStart()
                    filteredDataSourceLiveData.value = Resource.loading()
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    // The lambda posts an error with the message it is given, or an empty one when
                    // that is null. The following run block runs only when the parser returns a
                    // non-null JSON object.
                    responseBody?.run {
                        ResponseParser.parseWithHandlerNoContext(
                            String(
                                this,
                                Charsets.UTF_8
                            )
                        ) { _, _, message ->
                            filteredDataSourceLiveData.value = Resource.error(message ?: "")
                        }
                    }?.run {
                        // When result is absent nothing further is posted, so observers keep the
                        // last loading or error value.
                        if (has("result")) {
                            val jsonResult = getJSONArray("result")
                            Log.d("DS_DASHBOARD", "data_source_result : $jsonResult")
                            val dataSourceInsights = ArrayList<DataSourceInsight>()
                            for (j in 0 until jsonResult.length()) {
                                // The anonymous TypeToken subclass keeps the generic list type at
                                // runtime, so Gson builds DataSourceChart elements instead of
                                // plain maps.
                                val token = object : TypeToken<ArrayList<DataSourceChart>?>() {}.type
                                // Each element is mapped twice: once whole as DataSourceInsight,
                                // then its datasource_props array separately as the chart list
                                // assigned to chartData.
                                val dataSourceInsight = Gson().fromJson(
                                    jsonResult.getJSONObject(j).toString(),
                                    DataSourceInsight::class.java
                                )
                                val dataSourceChartList =
                                    Gson().fromJson<ArrayList<DataSourceChart>>(
                                        jsonResult.getJSONObject(j)
                                            .getJSONArray("datasource_props").toString(),
                                        token
                                    )
                                Log.d("DS_DASHBOARD", "data_source_props : $dataSourceChartList")
                                dataSourceInsight.chartData = dataSourceChartList
                                dataSourceInsights.add(dataSourceInsight)
                            }

                            // Success is posted once, after every element is mapped, so observers
                            // never see a partial list.
                            filteredDataSourceLiveData.value = Resource.success(dataSourceInsights)

                        }
                    }
                }
            })
    }

    /**
     * For every summary of every insight, requests get_apps_datasource.json for that summary's
     * data source ids and appends the mapped DataSourceInsight objects to the summary's
     * appDataSource. The whole insightList is posted as success once an insight's requests have
     * all finished. Insights without summaries start no request.
     */
    fun loadDataSourcesForInsights(
        insightList: ArrayList<Insight>,
        defaultParams: RequestParams
    ) {
        // i counts insights so each handler can find its insight again; it is bumped after the
        // inner loop, whose own i shadows it.
        var i = 0

        for (j in insightList.iterator()) {
            // Freezes the insight's index for the handlers, which run after the loops have moved
            // on.
            val f = i

            val insight = j

            // Counts the finished requests for this insight's summaries
            val h = Ref.IntRef()

            // A null summary list counts as size 0, so that insight gets no request.
            for (i in 0 until (insight.summaryData?.size ?: 0)) {

                Log.d("JSON_PARAMS", Gson().toJson(insight.summaryData?.get(i)?.dataSourceId))
                // Overwrites datasource_id in the shared defaultParams on each pass with the
                // summary's dataSourceId serialized by Gson; a null id sends the text null.
                defaultParams.put(
                    "datasource_id",
                    Gson().toJson(insight.summaryData?.get(i)?.dataSourceId)
                )
                // Freezes the summary's index for this request's handler.
                val g = i

                Log.d("DS_DASHBOARD", "params: $defaultParams")
                ApiClient.getRequest(

                    "get_apps_datasource.json",
                    defaultParams,
                    object :
                        LoadingResponseHandler(null) {

                        // Created fresh for each request, so each summary receives only the
                        // insights from its own response.
                        private var dataSourceInsights = java.util.ArrayList<DataSourceInsight>()

                        // Every request posts loading again, so insightListLiveData goes back to
                        // loading once per summary before the final success.
                        override fun onStart() {
                            insightListLiveData.postValue(Resource.loading())
                        }

                        override fun onSuccess(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?
                        ) {

                            super.onSuccess(statusCode, headers, responseBody)
                            val jResponse = ResponseParser.parseWithCallback(
                                String(
                                    responseBody!!, Charsets.UTF_8
                                )
                            )
                            if (jResponse != null) {
                                if (jResponse.has("result")) {
                                    val jsonResult = jResponse.getJSONArray("result")
                                    Log.d(
                                        "DS_DASHBOARD",
                                        "data_source_result : $jsonResult"

                                    )
                                    for (j in 0 until jsonResult.length()) {
                                        val token =
                                            object :
                                                TypeToken<ArrayList<DataSourceChart>?>() {}.type
                                        val dataSourceInsight =
                                            Gson().fromJson(
                                                jsonResult.getJSONObject(j).toString(),
                                                DataSourceInsight::class.java
                                            )
                                        val dataSourceChartList =
                                            Gson().fromJson<ArrayList<DataSourceChart>>(
                                                jsonResult.getJSONObject(j)
                                                    .getJSONArray("datasource_props")
                                                    .toString(),
                                                token
                                            )
                                        Log.d(
                                            "f",
                                            "data_source_props : $dataSourceChartList"
                                        )
                                        dataSourceInsight.chartData =
                                            dataSourceChartList
                                        dataSourceInsights.add(dataSourceInsight)
                                    }

                                    // Results land in summary g of insight f; when that summary or
                                    // its appDataSource is null, the safe calls drop them.
                                    val summaryDataList = insightList[f].summaryData
                                    summaryDataList?.get(g)?.appDataSource?.addAll(
                                        dataSourceInsights
                                    )
                                }
                            }
                        }
                        // h counts finishes across this insight's requests and is read before it
                        // is incremented. With 3 summaries, the finishes see 0, 1 and 2, so only
                        // the third posts success. A failed request still reaches onFinish and
                        // counts. The post happens per insight, so a list with two insights that
                        // hold summaries posts success twice.
                        override fun onFinish() {
                            super.onFinish()
                            val summaryData = insight.summaryData
                            if (summaryData != null) {
                                if (summaryData.size > 0 && (h.element >= summaryData.size - 1)) {
                                    insightListLiveData.postValue(Resource.success(insightList))
                                }
                            }
                            h.element += 1

                        }
                    })

            }
            i += 1

        }
    }

    /**
     * Sends filterParams unchanged as filter_data to get_apps_datasource.json and posts the mapped
     * data sources on dataSourceLiveData. No error is ever posted, so a failed request ends in
     * onFinish's success with an empty list.
     */
    fun loadFilteredDataSource(
        defaultParams: RequestParams,
        filterParams: String
    ) {
        defaultParams.put("filter_data", filterParams)

        Log.d("FILTER_PARAM_SEND", filterParams)
        ApiClient.getRequest(
            "get_apps_datasource.json",
            defaultParams,
            object :
                LoadingResponseHandler(null) {

                // Filled by onSuccess and posted whole by onFinish.
                private var dataSourceInsights = java.util.ArrayList<DataSourceInsight>()
                override fun onStart() {
                    super.onStart()
                    dataSourceLiveData.postValue(Resource.loading())
                }

                override fun onFinish() {
                    super.onFinish()
                    dataSourceLiveData.postValue(Resource.success(dataSourceInsights))
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header?>?,
                    responseBody: ByteArray?
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    // Requires a response body; a null body throws, and a null parse result adds
                    // nothing.
                    val jResponse = ResponseParser.parseWithCallback(
                        String(
                            responseBody!!, Charsets.UTF_8
                        )
                    )

                    Log.d("FILTER_RESULT", jResponse.toString())

                    // A missing result leaves the list empty, which onFinish still posts as
                    // success.
                    if (jResponse != null && jResponse.has("result")) {
                        val jsonResult = jResponse.getJSONArray("result")
                        for (j in 0 until jsonResult.length()) {
                            // Uses the same per-element mapping as loadDataSource: the whole
                            // object as DataSourceInsight, and its datasource_props array as the
                            // chart list.
                            val token =
                                object : TypeToken<ArrayList<DataSourceChart?>?>() {}.type
                            val dataSourceInsight =
                                Gson().fromJson(
                                    jsonResult.getJSONObject(j).toString(),
                                    DataSourceInsight::class.java
                                )
                            val dataSourceChartList: ArrayList<DataSourceChart> =
                                Gson().fromJson(
                                    jsonResult.getJSONObject(j)
                                        .getJSONArray("datasource_props").toString(),
                                    token
                                )
                            dataSourceInsight.chartData = dataSourceChartList

                            dataSourceInsights.add(dataSourceInsight)
                        }
                    }
                }
            })
    }

    /**
     * Fetches the filter definitions for one data source and posts them on filterEvent. This
     * endpoint returns the filters as the result array itself, whereas loadAppDashboard reads them
     * nested under result.
     */
    fun loadDashboardFilter(defaultParams: RequestParams, dataSourceId: Int) {

        defaultParams.put("datasource_id", dataSourceId)

        ApiClient.getRequest(
            "get_apps_dashboard_filter.json",
            defaultParams, object : LoadingResponseHandler(null) {
                override fun onStart() {
                    super.onStart()
                    filterEvent.postValue(Resource.loading())
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    filterEvent.postValue(Resource.error("An error occurred, Please try again"))
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    val jResponse = ResponseParser.parseWithCallback(
                        String(
                            responseBody!!,
                            Charsets.UTF_8
                        )
                    )
                    // A parse that yields null, or JSON without result, posts the same generic
                    // error as an HTTP failure.
                    if (jResponse != null && jResponse.has("result")) {
                        // Maps the whole array in one Gson call through the TypeToken rather than
                        // element by element.
                        val filterType =
                            object : TypeToken<ArrayList<DataSourceFilter?>?>() {}.type
                        val result: ArrayList<DataSourceFilter> = Gson().fromJson(
                            jResponse.getJSONArray("result").toString(),
                            filterType
                        )
                        Log.d("APPS_DASHBOARD_FILTER", "Filter data: $result")
                        filterEvent.postValue(Resource.success(result))
                    } else {
                        filterEvent.postValue(Resource.error("An error occurred, Please try again"))
                    }

                }
            })
    }

    /**
     * Asks get_application_configuration_data.json for the current filters by sending
     * key=get_active_current_filter, and posts them on activeFilterLiveData.
     */
    fun getActiveFilter(
        categoryId: String,
        defaultParams: RequestParams
    ) {
        defaultParams.put("key", "get_active_current_filter")

        // categoryId must be empty or a whole number, since toInt throws NumberFormatException on
        // other text before any request starts. An empty id sends no category_id.
        if (categoryId.isNotEmpty()) {
            defaultParams.put("category_id", categoryId.toInt())
        }
        ApiClient.getRequest(
            "get_application_configuration_data.json",
            defaultParams,
            object : LoadingResponseHandler(null) {

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    // Assigns directly rather than posting, like the success path, so this needs
                    // the main thread.
                    activeFilterLiveData.value = Resource.error("")
                }

                override fun onStart() {
                    super.onStart()
                    activeFilterLiveData.postValue(Resource.loading())
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?
                ) {

                    // A null body, an unparseable response or JSON without result skips any post,
                    // so observers keep the loading value.
                    ResponseParser.parseWithCallback(responseBody?.let { String(it, Charsets.UTF_8) })?.run {
                        val filters = ArrayList<ActiveCurrentFilter>()
                        if (has("result")) {
                            val filterObj = getJSONArray("result")
                            // Each array element is mapped on its own into ActiveCurrentFilter; an
                            // empty array posts success with an empty list.
                            for (i in 0 until filterObj.length()) {

                                filters.add(
                                    Gson().fromJson(
                                        filterObj.getJSONObject(i).toString(),
                                        ActiveCurrentFilter::class.java
                                    )
                                )

                            }

                            activeFilterLiveData.value = Resource.success(filters)
                        }

                    }
                }
            })
    }


    /**
     * Fetches get_apps_dashboard.json and fans one response out to three streams. The Insight from
     * result goes to insightListLiveData, a filter array nested in result goes to
     * appFilterLiveData, and app_data goes to appInfoLiveData.
     */
    fun loadAppDashboard(appId: String, defaultParams: RequestParams) {
        defaultParams.put("app_id", appId)

        Log.d("BASE_DASHBOARD", "Params: " + defaultParams)
        // Holds at most one Insight, filled in onSuccess and judged in onFinish.
        val d = ArrayList<Insight>()

        ApiClient.getRequest(
            "get_apps_dashboard.json",
            defaultParams, object : LoadingResponseHandler(null) {

                override fun onStart() {
                    insightListLiveData.postValue(Resource.loading())
                }

                override fun onFinish() {
                    super.onFinish()
                    Log.d("APPS_DASHBOARD", "Sorted -> $d")
                    // An empty list covers every path that produced no insight (HTTP failure, a
                    // null parse, a response without result), so each of them ends in an error
                    // here.
                    if (d.isEmpty()) {
                        insightListLiveData.postValue(Resource.error("An error occurred, Please try again"))
                    } else if (d.all { (it.summaryData?.size ?: 0) == 0 }) {
                        insightListLiveData.postValue(Resource.success(d))
                    } else {
                        // Chains the per-summary data source requests, so when any insight has
                        // summaries the final insightListLiveData success comes from
                        // loadDataSourcesForInsights, not from this handler. The same
                        // defaultParams, still carrying app_id, is reused for those requests.
                        loadDataSourcesForInsights(d, defaultParams)
                    }
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?
                ) {
                    super.onSuccess(
                        statusCode,
                        headers,
                        responseBody
                    )

                    val jResponse = ResponseParser.parseWithCallback(responseBody?.run {
                        String(
                            this,
                            Charsets.UTF_8
                        )
                    })

                    Log.d("BASE_DASHBOARD", "Result: $jResponse")

                    if (jResponse != null) {
                        try {

                            if (jResponse.has("result")) {
                                val insight =
                                    Gson().fromJson(
                                        jResponse.getJSONObject("result").toString(),
                                        Insight::class.java
                                    )
                                Log.d("APPS_DASHBOARD", "Result of API in List $insight")
                                d.add(insight)
                            } else {
                                // onFinish then sees an empty list and posts the same error again.
                                insightListLiveData.postValue(Resource.error("An error occurred, Please try again"))
                            }

                            val filterType =
                                object : TypeToken<ArrayList<DataSourceFilter?>?>() {}.type
                            // Reads result.filter only when it is present, so a response without
                            // it still goes on to read app_data.
                            val filterArray =
                                jResponse.optJSONObject("result")?.optJSONArray("filter")
                            if (filterArray != null) {
                                val result: ArrayList<DataSourceFilter> = Gson().fromJson(
                                    filterArray.toString(),
                                    filterType
                                )
                                Log.d("APPS_DASHBOARD_FILTER", "Filter data: $result")
                                appFilterLiveData.postValue(Resource.success(result))
                            }


                            // app_data is checked separately from result, so app info can succeed
                            // while the insight is missing, and the other way round.
                            if (jResponse.has("app_data")) {
                                val application =
                                    Gson().fromJson(
                                        jResponse.getJSONObject("app_data").toString(),
                                        Application2::class.java
                                    )

                                Log.d("APPS_DASHBOARD", "App Name: ${application.name}")
                                appInfoLiveData.postValue(Resource.success(application))
                            } else {
                                appInfoLiveData.postValue(Resource.error("An error occurred, Please try again"))
                            }
                        } catch (e: JSONException) {
                            // Only JSON errors are caught, and they are reported on
                            // appInfoLiveData; the insight list is still decided in onFinish from
                            // whatever d holds.
                            appInfoLiveData.postValue(Resource.error("An error occurred, Please try again"))
                        }
                    }

                }
            })

    }


    /**
     * Fetches get_apps_home.json, maps the result object to AppsHome and posts it as a one-element
     * list on the private homeLiveData. Problems are reported to ErrorLogger as well as to the
     * stream.
     */
    fun loadAppHome(appId: String, defaultParams: RequestParams) {
        defaultParams.put("app_id", appId)

        // Created per call, so separate calls never share results.
        val d = ArrayList<AppsHome>()

        ApiClient.getRequest(
            "get_apps_home.json",
            defaultParams, object : LoadingResponseHandler(null) {


                override fun onStart() {
                    super.onStart()
                    homeLiveData.postValue(Resource.loading())
                }

                override fun onSuccess(
                    statusCode: Int, headers: Array<Header?>?, responseBody: ByteArray?
                ) {
                    val jResponse = ResponseParser.parseWithCallback(responseBody?.run {
                        String(
                            this,
                            Charsets.UTF_8
                        )
                    })

                    if (jResponse != null) {

                        try {

                            if (jResponse.has("result")) {

                                Log.d(
                                    "GENERAL_HOME",
                                    "Result from API in object: " + jResponse.getJSONObject("result")
                                )

                                val home = Gson().fromJson(
                                    jResponse.getJSONObject("result").toString(),
                                    AppsHome::class.java
                                )
                                d.add(home)
                            } else {
                                // A missing result is logged as non-fatal but not posted as an
                                // error. The empty check below then logs a second non-fatal, and
                                // success is still posted with an empty list.
                                ErrorLogger.logNonFatal(
                                    IllegalStateException("API 'get_apps_home.json' response doesn't have 'result' property"),
                                    "API 'get_apps_home.json' response doesn't have 'result' property"
                                )
                            }

                            if (d.isEmpty()) {
                                ErrorLogger.logNonFatal(
                                    IllegalStateException("API 'get_apps_home.json' response has 'result' property, but EMPTY"),
                                    "API 'get_apps_home.json' response has 'result' property, but EMPTY"
                                )
                            }

                            // Success is posted inside onSuccess rather than in onFinish, so a
                            // null parse skips both this and the error path and posts nothing.
                            homeLiveData.postValue(Resource.success(d))

                        } catch (e: Exception) {
                            // Any exception while reading or mapping is logged with its stack
                            // trace and then posted as an error with an empty message.
                            ErrorLogger.logException(
                                e,
                                "Error when parsing response from API 'get_apps_home.json'"
                            )
                            Log.d("GENERAL_HOME", "error: " + ExceptionUtils.getStackTrace(e))
                            homeLiveData.postValue(Resource.error(""))
                        }
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    // The Throwable may be null; it is handed to both loggers as given.
                    ErrorLogger.logException(error, "Error when calling API 'get_apps_home.json'")
                    Log.d("GENERAL_HOME", "error: " + ExceptionUtils.getStackTrace(error))
                    homeLiveData.postValue(Resource.error(""))

                }
            })
    }

    /**
     * Read-only view of homeLiveData so only this ViewModel can post to it. The function shares
     * the property's name, which Kotlin allows because one is a property and the other a function.
     */
    fun homeLiveData(): LiveData<Resource<ArrayList<AppsHome>>> = homeLiveData

    /**
     * Read-only view of the stream set by loadDataSource.
     */
    fun filteredDataSourceLiveData(): LiveData<Resource<ArrayList<DataSourceInsight>>> =
        filteredDataSourceLiveData
}
