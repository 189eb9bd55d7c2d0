/*
 * Builds and sends requests to one endpoint, get_general_apps_data.json, and publishes each
 * outcome through a SingleLiveEvent holding a Resource. Each public method writes a "key" naming
 * the operation into the caller's RequestParams, along with application_id, app_name and its own
 * fields. Most methods post a loading state first, then success or error from the response
 * handler's callbacks. Each operation has its own result field, so observers of one never see
 * another's outcome. The params object is changed in place, so keys left by an earlier call stay
 * in it unless a later call overwrites them.
 */
package app.ratings

import android.util.Log
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import util.ExceptionUtils
import id.mit.ineom.android.obj.JsonResponseHandler
import app.viewmodel2.SingleLiveEvent
import app.model4.Resource

class TicketViewModel: ViewModel() {
    /**
     * Carries the siteoperator_name values from searchSites, in the order the server's result
     * array lists them.
     */
    val siteSearchResult = SingleLiveEvent<Resource<ArrayList<String>>>()
    /**
     * Pairs the owner (first) with the address (second). fetchSiteOwner posts no loading state, so
     * observers see only the final success or error.
     */
    val siteOwnerResult = SingleLiveEvent<Resource<Pair<String, String>>>()
    val categoriesResult = SingleLiveEvent<Resource<ArrayList<String>>>()
    val conditionsResult = SingleLiveEvent<Resource<ArrayList<String>>>()
    /**
     * Carries the thesaurus "result" field as one raw string, with no further parsing.
     */
    val thesaurusResult = SingleLiveEvent<Resource<String>>()
    /**
     * Carries the fixed text "Success", or the error text taken from the server's reply.
     */
    val ticketResult = SingleLiveEvent<Resource<String>>()

    /**
     * Sent as app_name on every request this class makes.
     */
    private val appName = "Ant"

    /**
     * Searches sites by the query text and reduces each result object to its operator name.
     */
    fun searchSites(params: RequestParams, appId: String?, query: String) {
        params.put("key", "get_ant_site_data")
        params.put("application_id", appId)
        params.put("app_name", appName)
        params.put("query", query)

        // Loading is posted before the request goes out, so the UI can show progress until a
        // callback replaces it.
        siteSearchResult.value = Resource.loading()
        ApiClient.getRequest("get_general_apps_data.json", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                // A null from parseJsonObject is handled as an error, the same way a transport
                // failure is.
                val response = ResponseParser.parseJsonObject(String(responseBody!!))

                val sites = ArrayList<String>()

                if (response != null) {
                    // getJSONArray throws JSONException when "result" is missing or is not an
                    // array, so a reply without a result list produces no error Resource here.
                    val data = response.getJSONArray("result")

                    (0 until data.length()).forEach {
                        // For example, a result of
                        // [{"siteoperator_name":"A"},{"siteoperator_name":"B"}] yields ["A","B"].
                        // An empty array still posts success, with an empty list.
                        sites.add(data.getJSONObject(it).getString("siteoperator_name"))
                    }

                    siteSearchResult.value = Resource.success(sites)
                } else {
                    siteSearchResult.value = Resource.error("Error occurred")
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                super.onFailure(statusCode, headers, responseBody, error)

                // The same generic text is posted as for a parse failure, so observers cannot tell
                // the two apart. The cause appears only in the log.
                siteSearchResult.value = Resource.error("Error occurred")
                Log.d("ANT_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }

    /**
     * Looks up one site's owner and address by site_id.
     */
    fun fetchSiteOwner(params: RequestParams, appId: String?, siteId:String) {
        params.put("key", "get_ant_site_owner")
        params.put("application_id", appId)
        params.put("app_name", appName)
        params.put("site_id", siteId)

        ApiClient.getRequest("get_general_apps_data.json", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                val response = ResponseParser.parseJsonObject(String(responseBody!!))

                if (response != null) {
                    // Here "result" is a single object, not an array. Both fields must be present,
                    // or getString throws.
                    val data = response.getJSONObject("result")
                    val owner = data.getString("site_owner")
                    val address = data.getString("site_address")
                    siteOwnerResult.value = Resource.success(owner to address)
                } else {
                    siteOwnerResult.value = Resource.error("Error occurred")
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                super.onFailure(statusCode, headers, responseBody, error)

                siteOwnerResult.value = Resource.error("Error occurred")
                Log.d("ANT_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }

    /**
     * Fetches the category list. Its entries are the plain strings that fetchSiteConditions and
     * createTicket accept as category.
     */
    fun fetchCategories(params: RequestParams, appId: String?) {
        params.put("key", "get_ant_category")
        params.put("application_id", appId)
        params.put("app_name", appName)

        categoriesResult.value = Resource.loading()
        ApiClient.getRequest("get_general_apps_data.json", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                val response = ResponseParser.parseJsonObject(String(responseBody!!))

                val categories = ArrayList<String>()

                if (response != null) {
                    // Unlike the site search, each array entry is read directly as a string, not
                    // as an object.
                    val data = response.getJSONArray("result")
                    (0 until data.length()).forEach {
                        categories.add(data.getString(it))
                    }

                    categoriesResult.value = Resource.success(categories)
                } else {
                    categoriesResult.value = Resource.error("Error occurred")
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                super.onFailure(statusCode, headers, responseBody, error)

                categoriesResult.value = Resource.error("Error occurred")
                Log.d("ANT_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }

    /**
     * Fetches the site conditions for one category, sent as "category".
     */
    fun fetchSiteConditions(params: RequestParams, appId: String?, category: String) {
        params.put("key","get_ant_site_condition");
        params.put("application_id", appId)
        params.put("app_name", appName)
        params.put("category", category)

        conditionsResult.value = Resource.loading()
        ApiClient.getRequest("get_general_apps_data.json", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                val response = ResponseParser.parseJsonObject(String(responseBody!!))

                val conditions = ArrayList<String>()

                if (response != null) {
                    val data = response.getJSONArray("result")

                    (0 until data.length()).forEach {
                        // A result of ["X","Y"] gives the list ["X","Y"], in server order.
                        conditions.add(data.getString(it))
                    }

                    conditionsResult.value = Resource.success(conditions)
                } else {
                    conditionsResult.value = Resource.error("Error occurred")
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                super.onFailure(statusCode, headers, responseBody, error)

                conditionsResult.value = Resource.error("Error occurred")
                Log.d("ANT_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }

    /**
     * Fetches the condition thesaurus as one string.
     */
    fun fetchConditionThesaurus(params: RequestParams, appId: String?) {
        params.put("key", "get_ant_site_condition_thesaurus")
        params.put("application_id", appId)
        params.put("app_name", appName)

        thesaurusResult.value = Resource.loading()

        ApiClient.getRequest("get_general_apps_data.json", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                val response = ResponseParser.parseJsonObject(String(responseBody!!))

                if (response != null) {
                    // The result is read once for the value and again for the log. Both reads give
                    // the same string.
                    thesaurusResult.value = Resource.success(response.getString("result"))
                    Log.d("CONDITION_THESAURUS", " ${response.getString("result")}")
                } else {
                    // Both error paths pass "Data not found" as a second argument, which the other
                    // methods do not.
                    thesaurusResult.value = Resource.error("Error occurred", "Data not found")
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                super.onFailure(statusCode, headers, responseBody, error)

                thesaurusResult.value = Resource.error("Error occurred", "Data not found")
                Log.d("ANT_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }

    /**
     * Submits a new ticket built from the chosen site, category and condition, plus the problem
     * text.
     */
    fun createTicket(
        params: RequestParams,
        appId: String?,
        siteId:String,
        problem: String,
        category: String,
        condition: String
    ) {
        params.put("key", "create_ant_ticket")
        params.put("application_id", appId)
        params.put("app_name", appName)
        // The site identifier is sent under siteid for this operation.
        params.put("siteid", siteId)
        params.put("problem", problem)
        params.put("category", category)
        params.put("site_condition", condition)

        ticketResult.value = Resource.loading()
        ApiClient.getRequest("get_general_apps_data.json", params, object : JsonResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, response: ByteArray?) {
                super.onSuccess(statusCode, headers, response)

                // The server's error message is checked before anything else. A non-null message
                // is passed to observers as it is, and parsing is skipped.
                val errorMessage = ResponseParser.getErrorMessage(String(response!!))

                if (errorMessage == null) {
                    // The parsed object is checked only for null. Its content is never read, so
                    // success always carries "Success".
                    val jsonResult = ResponseParser.parseJsonObject(String(response))
                    if (jsonResult != null) {
                        ticketResult.value = Resource.success("Success")
                    } else {
                        // This text differs from the transport-failure text below, which lets a
                        // reader of ticketResult tell an unparseable reply from a failed request.
                        ticketResult.value = Resource.error("Error occurred, please try again")
                    }
                } else {
                    Log.d("ANT_VIEWMODEL", "result: $errorMessage")
                    ticketResult.value = Resource.error(errorMessage)
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                super.onFailure(statusCode, headers, responseBody, error)

                // A failed request never reaches the server-message check, so only this generic
                // text is posted.
                ticketResult.value = Resource.error("Error occurred")
                Log.d("ANT_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }
}
