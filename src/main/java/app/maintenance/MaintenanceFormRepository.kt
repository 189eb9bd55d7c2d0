package app.maintenance

import android.content.Context
import api.json.ApiClient
import api.json.ResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.db.MaintenanceConfig
import id.mit.ineom.m.android.db.PhysicalGroup
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.Ticket
import org.json.JSONObject

/**
 * Loads the data a resource-management ticket needs before its form opens: check-in info, asset
 * preparation, the asset list, the asset physical groups, the form structure and its options. Each
 * response is kept in FormStore under the ticket (form id 0) and reported through ResultCallback:
 * (true, null) on success, (false, error) otherwise.
 */
object MaintenanceFormRepository {

    fun interface ResultCallback {
        fun onResult(success: Boolean?, error: Throwable?)
    }

    private const val STORE_FORM_ID = 0

    @JvmStatic
    fun fetchCheckinInfo(context: Context, ticketId: Int, callback: ResultCallback) {
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticketId)
        request(context, "get_checkin_info.json", params, callback) { response ->
            MaintenanceConfig.extractConfigFromCheckinData(RealmHelper(context), response, ticketId)
            store(context, ticketId, "CHECKIN_INFO", response)
        }
    }

    /**
     * Ticket subtypes that move assets answer from asset_data_preparation, like the check-in of a
     * related ticket; the others from asset_get_checkin_info.
     */
    @JvmStatic
    fun fetchAssetDataPreparation(context: Context, ticket: Ticket, isCollaboration: Boolean, callback: ResultCallback) {
        val ticketId = ticket.id?.toIntOrNull() ?: 0
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticketId)
        params.put("is_collaboration", if (isCollaboration) 1 else 0)
        params.put("ticket_subtype", ticket.subType)
        request(context, "asset_data_preparation.json", params, callback) { response ->
            store(context, ticketId, "ASSET_DATA_PREPARATION", response)
        }
    }

    /**
     * With skipIfDataPresent, a list already stored for the ticket is reported as success without
     * a request.
     */
    @JvmStatic
    fun fetchAssetListByTicketId(
        context: Context,
        parentTicketId: Int,
        siteCode: String,
        ticketId: Int,
        skipIfDataPresent: Boolean,
        callback: ResultCallback
    ) {
        if (skipIfDataPresent && stored(context, ticketId, "ASSET_LIST") != null) {
            callback.onResult(true, null)
            return
        }
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", parentTicketId)
        params.put("site_code", siteCode)
        request(context, "summary_asset_list_by_ticket.json", params, callback) { response ->
            store(context, ticketId, "ASSET_LIST", response)
        }
    }

    @JvmStatic
    fun getApgListByTicketId(context: Context, ticketId: Int, isCollaboration: Boolean, saveLocally: Boolean, callback: ResultCallback) {
        val params = ApiClient.buildCommonParams(context)
        params.put("id", ticketId)
        params.put("is_collaboration", if (isCollaboration) 1 else 0)
        request(context, "form_get_apg_structure.json", params, callback) { response ->
            if (saveLocally) {
                val list: List<PhysicalGroup> = Gson().fromJson(
                    response.optJSONArray("result")?.toString() ?: "[]",
                    object : TypeToken<List<PhysicalGroup>>() {}.type
                )
                FormStore.instance.saveApgList(ticketId, STORE_FORM_ID, list, null)
            }
        }
    }

    @JvmStatic
    fun fetchFormStructure(
        context: Context,
        position: Int,
        ticketId: Int,
        tableName: String,
        apiVersion: String,
        activityId: Int,
        ticketStatus: String,
        fromApproval: Boolean,
        contextCallback: ResultCallback
    ) {
        val params = ApiClient.buildCommonParams(context)
        params.put("id", ticketId)
        params.put("position", position)
        params.put("table_name", tableName)
        params.put("version", apiVersion)
        params.put("activity_id", activityId)
        params.put("ticket_status", ticketStatus)
        params.put("from_approval", if (fromApproval) 1 else 0)
        request(context, "form_get_structure.json", params, contextCallback) { response ->
            store(context, ticketId, "FORM_STRUCTURE", response)
        }
    }

    @JvmStatic
    fun fetchFormWithOptions(
        context: Context,
        ticketId: Int,
        position: Int,
        tableName: String,
        isEdit: Boolean,
        callback: ResultCallback
    ) {
        val params = ApiClient.buildCommonParams(context)
        params.put("id", ticketId)
        params.put("position", position)
        params.put("table_name", tableName)
        params.put("is_edit", if (isEdit) 1 else 0)
        request(context, "form_get_picklist.json", params, callback) { response ->
            store(context, ticketId, "FORM_OPTIONS", response)
        }
    }

    private fun store(context: Context, ticketId: Int, tag: String, response: JSONObject) {
        FormStore.instance.saveTagValue(context, response.toString(), ticketId, STORE_FORM_ID, tag)
    }

    private fun stored(context: Context, ticketId: Int, tag: String): String? =
        FormStore.getFormValue(RealmHelper(context).realm, ticketId, STORE_FORM_ID, tag)

    /**
     * An unreadable response or an exception while keeping it reports (false, error).
     */
    private fun request(
        context: Context,
        url: String,
        params: RequestParams,
        callback: ResultCallback,
        onResponse: (JSONObject) -> Unit
    ) {
        ApiClient.getRequest(url, params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                val response = responseBody?.let { ResponseParser.parseResponse(context, String(it)) }
                if (response == null) {
                    callback.onResult(false, Exception("Empty response from $url"))
                    return
                }
                try {
                    onResponse(response)
                    callback.onResult(true, null)
                } catch (e: Exception) {
                    callback.onResult(false, e)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                callback.onResult(false, error ?: Exception("Request $url failed ($statusCode)"))
            }
        })
    }
}
