/*
 * Turns three callback-based GET requests into flows of Resource values for the dashboard
 * repository. Each function builds the common request parameters, adds its own query values and
 * starts ApiClient.getRequest with a LoadingResponseHandler. The handler callbacks push loading,
 * success or error values into the callbackFlow channel through trySend. awaitClose keeps that
 * channel open until the collector cancels, so a new request starts each time a flow is collected.
 * Each function reads the "result" JSON array with Gson and catches parse failures, sending them
 * on as Resource.error instead of throwing.
 */
package app.event.remote

import android.content.Context
import api.json.ApiClient
import api.json.ResponseParser
import app.dashboard4.DashboardRepository
import app.discuss.isDarkMode
import app.discuss.themeName
import app.eventpage.sheet.DashboardSpecificFilterData
import app.model4.DataSourceChart
import app.model4.DataSourceFilter
import app.model4.DataSourceInsight
import app.model4.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DashboardRemoteDataSource : DashboardRepository {

    /**
     * Every emitted value is paired with dashboardGroupId, error values included, so a collector
     * that merges several groups can match each list to its group.
     */
    override fun fetchDashboardItems(context: Context, appId: Int, dashboardGroupId: Int, datasourceIds: List<Int>): Flow<Resource<Pair<Int, List<DataSourceInsight>>>> = callbackFlow {
        val params = ApiClient.buildCommonParams(context).apply {
            put("app_theme", themeName(context.isDarkMode()))
            // The id list goes out as one JSON array string, so listOf(3, 7) is sent as "[3,7]".
            put("datasource_id", Gson().toJson(datasourceIds))
        }

        ApiClient.getRequest("get_apps_datasource.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                trySend(Resource.loading())
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                try {
                    // A null body makes the !! throw, and the catch below sends that as an error
                    // paired with an empty list.
                    val responseString = String(responseBody!!)
                    val jsonObject = ResponseParser.parseResponse(responseString)
                    if (jsonObject != null) {
                        if (jsonObject.has("result")) {
                            val resultArray = jsonObject.getJSONArray("result")
                            // The anonymous TypeToken subclass keeps the element type at runtime,
                            // so Gson builds DataSourceInsight objects rather than generic maps.
                            val type = object : TypeToken<ArrayList<DataSourceInsight>>() {}.getType()
                            val list: List<DataSourceInsight> = Gson().fromJson(resultArray.toString(), type)
                            // Wrap the list in a Pair with the groupId
                            trySend(Resource.success(Pair(dashboardGroupId, list)))
                        }
                    } else {
                        trySend(Resource.error("JSON empty", Pair(dashboardGroupId, ArrayList())))
                    }
                } catch (e: Exception) {
                    trySend(Resource.error(e.toString(), Pair(dashboardGroupId, ArrayList())))
                }
            }
            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                trySend(Resource.error("Error 500"))
            }
        })

        // callbackFlow needs awaitClose at the end of its block, or it throws once the block
        // returns. Without it, later network callbacks would have no open channel to send into.
        awaitClose { channel.close() }
    }

    /**
     * The result is wrapped in DashboardSpecificFilterData so the filters stay tied to the
     * dataSourceId they were requested for.
     */
    override fun getSpecificFilterConfiguration(
        context: Context,
        dataSourceId: Int
    ): Flow<Resource<DashboardSpecificFilterData>> = callbackFlow {
        val params = ApiClient.buildCommonParams(context).apply {
            put("datasource_id", dataSourceId)
        }

        ApiClient.getRequest("get_apps_dashboard_filter.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                trySend(Resource.loading())
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?) {
                try {
                    val responseString = String(responseBody!!)
                    val jsonObject = ResponseParser.parseResponse(responseString)
                    if (jsonObject != null) {
                        // getJSONArray throws a JSONException when "result" is absent, so that
                        // case arrives at the catch and is sent as an error.
                        val result = jsonObject.getJSONArray("result")
                        val type = object : TypeToken<ArrayList<DataSourceFilter>>() {}.getType()
                        val filterList: ArrayList<DataSourceFilter> = Gson().fromJson(result.toString(), type)

                        // Tag the filters with the data source they belong to
                        val filterData = DashboardSpecificFilterData(dataSourceId, filterList)

                        trySend(Resource.success(filterData))
                    } else {
                        trySend(Resource.error("JSON empty"))
                    }
                } catch (e: Exception) {
                    trySend(Resource.error(e.toString()))
                }
            }


            override fun onFailure(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?, error: Throwable?) {
                trySend(Resource.error("Error 500"))
            }
        })

        awaitClose { channel.close() }
    }

    /**
     * This calls the same endpoint as fetchDashboardItems but sends filter_data instead of
     * datasource ids. It does not override onStart, so no loading value is emitted.
     */
    override fun getFilteredDashboard(
        context: Context,
        filterParams: String
    ): Flow<Resource<List<DataSourceInsight>>> = callbackFlow {

        val params = ApiClient.buildCommonParams(context).apply {
            put("filter_data", filterParams)
        }

        val url = "get_apps_datasource.json"

        ApiClient.getRequest(url, params, object : LoadingResponseHandler(null) {

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                val responseString = String(responseBody!!)
                // The lambda sends any error the parser reports as Resource.error, using an empty
                // string for a null message. A null parse result ends the callback with no success
                // value.
                val jsonObject = ResponseParser.parseWithHandlerNoContext(responseString) { _, _, errorMessage ->
                    trySend(Resource.error(errorMessage ?: ""))
                } ?: return

                try {
                    if (jsonObject.has("result")) {
                        val resultArray = jsonObject.getJSONArray("result")
                        val dashboardItems = ArrayList<DataSourceInsight>()

                        // Each item is built in two passes. Gson maps the whole object into a
                        // DataSourceInsight, then datasource_props is parsed on its own into
                        // chartData. With two result objects, the list holds two insights, each
                        // with its own chart list.
                        for (i in 0 until resultArray.length()) {
                            val typeChartItem = object : TypeToken<ArrayList<DataSourceChart>>() {}.getType()
                            val dataSourceObject = resultArray.getJSONObject(i)
                            val dashboardItem = Gson().fromJson(dataSourceObject.toString(), DataSourceInsight::class.java)
                            // getJSONArray throws JSONException if an item lacks "datasource_props";
                            // the catch below sends it as an error.
                            val chartData: ArrayList<DataSourceChart> = Gson().fromJson(resultArray.getJSONObject(i).getJSONArray("datasource_props").toString(), typeChartItem)
                            dashboardItem.chartData = chartData

                            dashboardItems.add(dashboardItem)
                        }

                        // The list is sent once, after the loop. An exception on any item skips
                        // this line and sends a single error, so none of the items already parsed
                        // are emitted.
                        trySend(Resource.success(dashboardItems))
                    }
                } catch (e: Exception) {
                    trySend(Resource.error(e.toString()))
                }
            }

            // Any request failure sends one error with a fixed message. The statusCode and error
            // passed to this callback are not forwarded.
            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                trySend(Resource.error("Error 500"))
            }
        })

        // Keep the flow open until the collector cancels
        awaitClose {
            channel.close()
        }
    }
}
