package app.offline

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.maintenance.JobManagerImpl
import app.maintenance.handleWelvoLixOfflineMode
import app.maintenance.launchJob
import app.extensions2.registerDynamicPropsAdapter
import api.json.ApiClient
import api.json.ResponseParser
import com.google.gson.GsonBuilder
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.adapter.gson.AssetOwnershipSelectionTypeAdapterFactory
import id.mit.ineom.m.android.db.AssetPosition
import id.mit.ineom.m.android.db.MaintenanceConfig
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.TicketDetail
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.model.MobileBackupPower
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.BpsPicHelper
import io.realm.RealmList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Collects the JSON pieces of one ticket's offline download and stores them for use without a
 * connection.
 */
internal class OfflineModeUtils(
    private val context: Context,
    private val ticket: Ticket,
    private val owner: JobManagerImpl
) {

    private var physicalItemData: PhysicalItemOfflineData? = null
    private var dataLoaded: Boolean = false
    private var mapResultListener: ((String, Map<String, Any>) -> Unit)? = null
    private var resultListener: ((String, Bundle) -> Unit)? = null
    private var barcodeNumbers: JSONArray? = null
    private var checkinJson: String? = null
    private var dataJson: String? = null
    private var btsListJson: String? = null
    private var findingCategoryJson: String? = null
    private var statusText: String? = null
    private var companyListJson: String? = null
    private var assetPositionJson: String? = null
    private var assetOwnershipJson: String? = null
    private var pendingNote: String? = null
    private var offlineReady: Boolean = false
    private var ticketOfflineData: TicketOfflineData? = null
    private var isCollaboration: Boolean = false
    private var isDownloading: Boolean = false
    private var lastMessage: String? = null

    /**
     * Builds one offline record from the JSON fetched so far. Any piece not yet loaded is stored
     * as null.
     */
    private suspend fun saveOfflineData() {
        val physicalItemData = PhysicalItemOfflineData()
        // The list fields need these adapters to deserialize; plain Gson would not handle the
        // dynamic props, ownership selections or asset positions.
        val gson = registerDynamicPropsAdapter(GsonProvider.createBuilder())
            .registerTypeAdapterFactory(AssetOwnershipSelectionTypeAdapterFactory())
            .registerTypeAdapterFactory(AssetPosition.deserializer)
            .create()
        physicalItemData.ticketId = ticket.id
        physicalItemData.jsonSiteLocation = dataJson
        physicalItemData.jsonBtsType = btsListJson
        physicalItemData.jsonAsset = statusText
        physicalItemData.jsonCheckin = checkinJson
        physicalItemData.jsonFindingCategory = findingCategoryJson
        physicalItemData.jsonTicketPhotoCategory = pendingNote
        physicalItemData.companyList = gson.fromJson(companyListJson, CompanyListType().getType())
        physicalItemData.assetPositionList = gson.fromJson(assetPositionJson, AssetPositionTypeToken().getType())
        physicalItemData.assetOwnershipSelections = gson.fromJson(assetOwnershipJson, AssetOwnershipTypeToken().getType())
        // -1 marks that no site location or BTS type is selected yet.
        physicalItemData.siteLocation = -1
        physicalItemData.btsType = -1

        // The storage write runs on the IO dispatcher so it never blocks the main thread.
        withContext(Dispatchers.IO) {
            savePhysicalItemOffline(physicalItemData)
        }
    }

    /**
     * Dates are parsed in the "yyyy-MM-dd" form, for example "2020-01-31".
     */
    private fun createDateGsonBuilder(): GsonBuilder {
        return GsonProvider.createBuilder("yyyy-MM-dd")
    }

    /**
     * The storage write runs on the IO dispatcher, off the caller's thread.
     */
    private suspend fun saveTicketDetails2(ticketDetailList: RealmList<TicketDetail>) {
        withContext(Dispatchers.IO) {
            saveTicketDetailRealm(ticketDetailList)
        }
    }

    private fun getInstallationPositionList() {
        val params = ApiClient.buildCommonParams(context)
        fetchRemoteFile("asset_position_list.json", params, "getInstallationPositionList") { httpResponse ->
            val jsonResult: JSONObject? = ResponseParser.validateResponse(context, String(httpResponse.responseBody))
            // A missing response or a missing "result" key stops the chain here, so
            // loadNextOfflineData is not called.
            if (jsonResult == null || !jsonResult.has("result")) {
                awaitResult()
                return@fetchRemoteFile
            }

            try {
                assetPositionJson = jsonResult.getJSONArray("result").toString()
            } catch (e: JSONException) {
                i70.a_2.a.c(e)
                awaitResult()
            }

            // The download goes on even when the position list could not be read
            loadNextOfflineData()
        }
    }

    // Passes a fragment result to the own handler and then to the listener
    private fun onFragmentResult(requestKey: String, bundle: Bundle) {
        onRefreshResult(requestKey, bundle)
        resultListener?.invoke(requestKey, bundle)
    }

    companion object {

        // Dismisses the progress dialog and asks the caller to refresh its data
        fun dispatchFragmentResult(instance: OfflineModeUtils) {
            instance.owner.launchJob("getOfflineData.dispatchFragmentResult", Dispatchers.Main) {
                instance.progressDialog?.dismiss()

                val backResult = instance.callback
                if (backResult != null) {
                    val ticket = instance.ticket
                    val bundle = bundleOf(
                        "result_success" to true,
                        "extra_ticket_id" to ticket.id?.toInt(),
                        "extra_action" to "action_ts_download_offline_data"
                    )
                    // The caller is notified only when a callback is set. The dialog is dismissed
                    // either way.
                    backResult("refresh_data_OfflineModeUtils", bundle)
                }
            }
        }

        // Runs the prepare step of the resource management flow on the main thread
        private fun launchPrepareData(instance: OfflineModeUtils) {
            instance.owner.launchJob("getOfflineData.handleWelvoLixOfflineMode.onPrepareData", Dispatchers.Main) {
                instance.showDownloadingMessage()
            }
        }

        // Runs the success step of the resource management flow on the main thread
        private fun launchOnSuccess(instance: OfflineModeUtils) {
            instance.owner.launchJob("getOfflineData.handleWelvoLixOfflineMode.onSuccess", Dispatchers.Main) {
                instance.followUpSuccess()
            }
        }
    }

    // Loads the mobile backup power list
    private fun loadMbpList() {
        val params = ApiClient.buildCommonParams(context)
        val client = getHostActivity()

        ApiClient.getRequest("get_mbplist_fmc.json", params, object : LoadingResponseHandler(client) {
            override fun onFailure(statusCode: Int, headers: Array<out Header>, errorResponse: ByteArray, throwable: Throwable) {
                triggerSaveState()
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                val jsonResponse = ResponseParser.validateResponse(context, String(responseBody))
                if (jsonResponse == null) {
                    triggerSaveState()
                    return
                }

                // A missing or null "result" returns without calling triggerSaveState, unlike a
                // failed or unreadable response.
                if (!jsonResponse.has("result") || jsonResponse.isNull("result")) {
                    return
                }

                try {
                    val jsonArray = jsonResponse.getJSONArray("result")
                    val listMbp = mutableListOf<MobileBackupPower>()
                    val jsonArrayCount = jsonArray.length()
                    for (i in 0 until jsonArrayCount) {
                        val tempJsonObject = jsonArray.getJSONObject(i)
                        if (tempJsonObject != null) {
                            listMbp.add(MobileBackupPower(tempJsonObject))
                        }
                    }

                    // An empty result list shows the no-MBP dialog instead of applying anything.
                    if (listMbp.size > 0) {
                        applyMobileBackupPowers(listMbp)
                    } else {
                        BpsPicHelper.showNoMbpDialog(context)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    triggerSaveState()
                }
            }
        })
    }

    // Fetch offline data process
    private fun getOfflineData() {
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticket.id?.toInt())
        // The server expects the collaboration flag as 1 or 0, not as a boolean.
        params.put("is_collaboration", if (isCollaboration) 1 else 0)

        // Tickets that are not AM always use the general check-in endpoint.
        var fileName = "get_checkin_info.json"

        if(ticket.type == "AM") {
            // Asset tickets of these subtypes take their data from the preparation endpoint
            val subType = ticket.subType
            // This list has no "21-ASSETVALIDATIONOQ", so that subtype fetches from
            // asset_get_checkin_info.json. The response handling below still treats it like the
            // listed subtypes. Keep both lists in step when adding a subtype.
            if (subType != null && listOf("14-TROUBLESHOOT", "19-ASSETTRADEIN", "11-ASSETTAKE", "10-ASSETSTORE", "9-CONFIGCHANGE", "4-PCHECK", "6-REPLACE", "1-NEW", "3-DISMANTLE", "17-DISPOSAL", "18-ASSETVALIDATION", "8-INSTALLATION", "5-SURVEY", "12-ASSETLOST", "15-DISMANTLETENANT").contains(subType)) {
                params.put("ticket_subtype", ticket.subType)
                fileName = "asset_data_preparation.json"
            } else {
                fileName = "asset_get_checkin_info.json"
            }
        }

        fetchRemoteFile(fileName, params, "getOfflineData", onStart = {
            withContext(Dispatchers.Main) {
                showPleaseWait()
            }
        }) { httpResponse ->
            val jsonOfflineData: JSONObject? = ResponseParser.validateResponse(context, String(httpResponse.responseBody))
            // A failed response shows an error, closes the progress dialog and cancels pending
            // work, so the download does not half-continue.
            if (jsonOfflineData == null) {
                val errorMessage = getResourceText(StringResourceIds.text_failed_getting_data_try_again)
                showMessage(errorMessage)
                progressDialog?.dismiss()
                cancelPending()
                return@fetchRemoteFile
            }

            // Config is extracted before the type check, so it is stored for every ticket type. A
            // ticket without an id uses -1.
            MaintenanceConfig.extractConfigFromCheckinData(realmHelper, jsonOfflineData, if (ticket.id == null) { -1 } else { ticket.id!!.toInt() })
            checkinJson = jsonOfflineData.toString()

            val ticketType = ticket.type ?: return@fetchRemoteFile
            when (ticketType) {
                "AM" -> {
                    handleOpenResponse(jsonOfflineData)
                    val subType = ticket.subType
                    // This list also contains "21-ASSETVALIDATIONOQ". Subtypes in it go through
                    // handleUpdateResponse, and all others reset the offline state.
                    if (subType != null && listOf("14-TROUBLESHOOT", "19-ASSETTRADEIN", "21-ASSETVALIDATIONOQ", "11-ASSETTAKE", "10-ASSETSTORE", "9-CONFIGCHANGE", "4-PCHECK", "6-REPLACE", "1-NEW", "3-DISMANTLE", "17-DISPOSAL", "18-ASSETVALIDATION", "8-INSTALLATION", "5-SURVEY", "12-ASSETLOST", "15-DISMANTLETENANT").contains(subType)) {
                        handleUpdateResponse(jsonOfflineData)
                    } else {
                        resetOfflineState()
                    }
                    // AM tickets return here, so the dialog dismissal and notifyLoadComplete below
                    // run only for PM and RM tickets.
                    return@fetchRemoteFile
                }
                "PM", "RM" -> {
                    ticket.subType?.let {
                        // A technical support ticket whose config requires an engineer comment
                        // ("1") switches to the resource management flow. It skips incident
                        // parsing and the completion steps below.
                        if (it == "7-TECHNICALSUPPORT" && MaintenanceConfig.getValue(realmHelper, "TS_ENGINEER_COMMENT_REQUIRED", ticket.idAsInt) == "1") {
                            handleWelvoLixOfflineMode(context, ticket, onPrepareData = { launchPrepareData(this) }, onSuccess = { launchOnSuccess(this) })
                            return@fetchRemoteFile
                        }
                    }

                    // The response is parsed only when it carries an incident for this ticket. The
                    // dialog is closed and completion is reported either way.
                    if (checkIncidentFromTicket(jsonOfflineData)) {
                        parseObject(jsonOfflineData)
                    }
                }
                else -> return@fetchRemoteFile
            }

            withContext(Dispatchers.Main) {
                dismissDownloadDialog()
            }

            notifyLoadComplete()
        }
    }
}
