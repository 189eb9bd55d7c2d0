package app.offline

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.dialog.showErrorMessage
import app.maintenance.JobManagerImpl
import app.maintenance.launchJob
import api.json.ApiClient
import api.json.ResponseParser
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.model.Ticket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class OfflineModeUtils {
    private var physicalItemData: PhysicalItemOfflineData? = null
    private var dataLoaded: Boolean = false
    private var resultListener: ((String, Bundle) -> Unit)? = null
    private var barcodeNumbers: JSONArray? = null
    private var checkinJson: String? = null
    private var companyListJson: String? = null
    private var assetOwnershipJson: String? = null
    private var dataRefreshNeeded: Boolean = false
    private var ticketOfflineData: TicketOfflineData? = null
    private val context: Context
    private val ticket: Ticket?
    private var isCollaboration: Boolean = false
    private val scope: Lazy<Any>
    private val dialogHost: JobManagerImpl
    private var ready: Boolean = false
    private var workScope: String? = null
    private val ticketIds: JSONArray
    private val keysArray: Array<String>
    private val optionalKeys: Array<String>

    companion object

    private fun showBarcodeAllocationDialog() {
        // A null checkinJson and a parse failure both end in awaitResult on Main.
        if (checkinJson != null) {
            try {
                val json = JSONObject(checkinJson!!)
                val scopeArray = if (json.has("scope")) json.getJSONArray("scope") else null
                if (scopeArray != null) {
                    val sheet = BarcodeAllocationBottomSheet.newInstance(scopeArray, ticket)
                    sheet.setCoroutineRunner(dialogHost)
                    cancelPending()
                    val fm = requireAppCompatActivity().supportFragmentManager
                    sheet.show(fm, sheet.tag)
                    // The FragmentManager keeps one listener per request key, so this replaces any
                    // earlier one. It stays registered, and can receive several results, until a
                    // result sets "result_remove_listener".
                    fm.setFragmentResultListener("refresh_data_OfflineModeUtils", requireAppCompatActivity()) { requestKey, result ->
                        when (requestKey) {
                            "refresh_data_OfflineModeUtils" -> {
                                resultListener?.invoke(requestKey, result)
                                // The flag defaults to false, so a result without it keeps the
                                // listener active.
                                if (result.getBoolean("result_remove_listener", false)) {
                                    fm.clearFragmentResultListener("refresh_data_OfflineModeUtils")
                                }
                            }
                        }
                    }
                } else {
                    val fm = requireAppCompatActivity().supportFragmentManager
                    // With no "scope" array no sheet is shown, so this sends the same
                    // success-and-remove bundle the sheet would, and callers get one result shape
                    // either way.
                    resultListener?.invoke(
                        "refresh_data_OfflineModeUtils",
                        bundleOf("result_success" to true, "result_remove_listener" to true)
                    )
                    fm.clearFragmentResultListener("refresh_data_OfflineModeUtils")
                    dialogHost.launchJob(name = "showDialogRequestBarcodeAllocation.dismissDialog1", context = Dispatchers.Main) {
                        getProgressDialog()?.dismiss()
                        cancelPending()
                    }
                }
            } catch (e: JSONException) {
                Timber.e(e)
                dialogHost.launchJob(name = "showDialogRequestBarcodeAllocation.onFail1", context = Dispatchers.Main) { awaitResult() }
            }
        } else {
            dialogHost.launchJob(name = "showDialogRequestBarcodeAllocation.onFail2", context = Dispatchers.Main) { awaitResult() }
        }
    }

    private fun loadSiteLocationData() {
        dialogHost.launchJob(name = "getSiteLocationOfflineDataAM.onStartDialog", context = Dispatchers.Main) {
            showProgressMessage(context.getString(StringResourceIds.msg_downloading_site_data))
        }
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticket?.id)
        // The callback is a suspend block and the dialog is touched only on Main. A null body
        // leaves the progress dialog showing for awaitResult.
        submitRequest("asset_physical_get_sitephoto_data.json", params, "getSiteLocationOfflineDataAM") { res ->
            val body = ResponseParser.parseResponse(context, String(res.responseBody))
            if (body != null) {
                setDataJson(body.toString())
                withContext(Dispatchers.Main) { getProgressDialog()?.dismiss() }
            } else {
                awaitResult()
            }
        }
    }

    private suspend fun showErrorDialog() { withContext(Dispatchers.Main) {
        // The progress dialog is dismissed first so the error message is not left behind it.
        getProgressDialog()?.dismiss()
        showMessage(context.getString(StringResourceIds.alert_message_request_offline_fail))
        cancelPending()
    } }

    /**
     * With no args the raw string is returned, so a format specifier in it is never formatted with
     * missing arguments.
     */
    private fun getFormattedString(resId: Int, vararg args: String): String {
        return if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)
    }

    private fun showErrorMessage(msg: String) {
        val dlg = getHostActivity()
        // Without a host activity the message is dropped silently.
        if (dlg != null) dlg.showErrorMessage { this.msg(msg) }
    }

    private fun loadSurveyQuestions(onLoaded: (JSONArray) -> Unit) {
        dialogHost.launchJob(name = "getSurveyQuestions.onStartDialog", context = Dispatchers.Main) {
            showProgressMessage(context.getString(StringResourceIds.msg_donwloading_survey_questions))
        }
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticket?.id)
        // "mode" is sent only when a refresh is needed, so the server default applies otherwise.
        if (dataRefreshNeeded) params.put("mode", "OFFLINE")
        submitRequest("get_asset_additional_data.json", params, "getPartCatalog") { res ->
            val body = ResponseParser.parseResponse(context, String(res.responseBody))
            // A body without "result" is treated the same as a failed parse.
            if (body != null && body.has("result")) {
                try {
                    val json = body.getJSONArray("result")
                    onLoaded(json)
                } catch (e: JSONException) {
                    Timber.e(e)
                    awaitResult()
                }
            } else {
                awaitResult()
            }
        }
    }

    private fun loadTicketFindingCategory() {
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticket?.id)
        submitRequest("get_ticket_finding_category.json", params, "getTicketFindingCategory") { res ->
            val body = ResponseParser.parseResponse(context, String(res.responseBody))
            if (body != null) {
                // The data is stored before the callback so onTicketFindingCategoryLoaded can read
                // it.
                setWorkOrderJson(body.toString())
                onTicketFindingCategoryLoaded()
            } else {
                awaitResult()
            }
        }
    }

    private fun showLocationSharingError() {
        showErrorMessage(context.getString(StringResourceIds.location_sharing_failed_get_mbp_list))
    }
}
