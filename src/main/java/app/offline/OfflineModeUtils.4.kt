package app.offline

import android.content.Context
import androidx.core.os.bundleOf
import app.dialog.SuccessMessageBuilder
import app.dialog.showSuccessMessage
import app.extensions2.registerTicketAdapters
import app.logging.ErrorLogger
import app.maintenance.JobManagerImpl
import app.ticket.TicketActions
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.m.android.db.AssetOfflineData
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.db.TicketGlobalProperties
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.model.Ticket
import io.realm.Realm
import io.realm.h1_2
import io.realm.n0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OfflineModeUtils {

    private var physicalItemOfflineData: PhysicalItemOfflineData? = null
    private var completedFlag = false
    private var collaboration = false
    private var selectedText: String? = null
    private var offlineFlag = false
    private var ticketOfflineData: TicketOfflineData? = null
    private var siteMaintenanceOfflineData: SiteMaintenanceOfflineData? = null
    private val context: Context
    private val ticket: Ticket
    private var isCollaboration = false
    private val lazyValue: Lazy<*>
    private val jobManager: JobManagerImpl
    private var activeFlag = false
    private var currentText: String? = null
    private val dataArray: JSONArray
    private var ticketIds: JSONArray? = null
    private val itemKeys: Array<String>
    private val itemLabels: Array<String>
    private val scale: Float

    private suspend fun parseCommonOfflineAssetDataJson(jsonObject: JSONObject) {
        val builder = createDateGsonBuilder()
        val gson = builder.create()
        // An anonymous TypeToken subclass keeps the generic list type at runtime, which Gson needs
        // to build WorkInfoStatus elements instead of maps.
        val typeToken = object : com.google.gson.reflect.TypeToken<MutableList<WorkInfoStatus>>() {
        }
        try {
            // Without a "work_info" key nothing is stored. Only JSONException is caught here; Gson
            // or Realm errors reach the caller.
            if (jsonObject.has("work_info")) {
                val jsonArrayWorkInfoStatus = jsonObject.getJSONArray("work_info")
                val list: List<WorkInfoStatus> = gson.fromJson<MutableList<WorkInfoStatus>>(
                    jsonArrayWorkInfoStatus.toString(), typeToken.type
                )
                withContext(Dispatchers.IO) {
                    // Store the parsed work info records
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction { it.insertOrUpdate(list) }
                    }
                }
            }
        } catch (e: JSONException) {
            ErrorLogger.log(e)
        }
    }

    /**
     * This runs before the Gson builder is set up, so the ticket handed to the adapter factories
     * already carries jsonTicket.
     */
    private suspend fun parseOfflineAssetData(resultObj: JSONObject?) {
        // Build the ticket JSON when the ticket does not carry one yet
        if (ticket.jsonTicket.isNullOrBlank()) {
            // With no response object the JSON is built from the ticket alone; otherwise the
            // response is merged into it.
            val data = if (resultObj == null) {
                TicketActions.createTicketJson(ticket)
            } else {
                TicketActions.mergeTicketJson(resultObj, ticket)
            }
            ticket.jsonTicket = data.toString()
        }
        var builder = createDateGsonBuilder()
        builder = builder.registerTicketAdapters(ticket)
        builder.registerTypeAdapterFactory(AssetOfflineData.AssetOfflineDataTypeAdapterFactory(ticket))
        builder.registerTypeAdapterFactory(
            TicketOfflineData.TicketOfflineDataTypeAdapterFactory(
                ticket,
                isCollaboration
            )
        )
        builder.registerTypeAdapterFactory(TicketGlobalProperties.ticketGlobalPropertiesTypeAdapterFactory)
        val gson = builder.create()
        val ticketOfflineData = gson.fromJson<TicketOfflineData>(
            resultObj.toString(), TicketOfflineData::class.java
        )
        val assetOfflineData = gson.fromJson<AssetOfflineData>(
            resultObj.toString(), AssetOfflineData::class.java
        )
        val assets = assetOfflineData.getAssetList()
        // Assets without a flag category get "NONE", so every stored asset has a flag.
        if (assets != null) for (asset in assets) {
            if (asset.getFlagCategory() != null) {
                asset.setFlag(asset.getFlagCategory())
            } else {
                asset.setFlag("NONE")
            }
        }
        collaboration = assetOfflineData.isUseHierarchyStructure()
        ticket.ticketOffline = true
        // Asset-validation and disposal tickets skip the dismiss, refresh and success message and
        // only call showMessage.
        if ((ticket.getSubType() != "21-ASSETVALIDATIONOQ") && (ticket.getSubType() != "17-DISPOSAL")) {
            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
                // The same result key is posted by markTicketOnlineAndRefresh, so one listener
                // handles both changes.
                onFragmentResult(
                    "refresh_data_OfflineModeUtils",
                    bundleOf("result_success" to true)
                )
                getSiteData()?.showSuccessMessage {
                    setMessage(context.getString(StringRes.text_ticket_successfully_followed_up))
                }
                cancelPending()
            }
        } else {
            showMessage()
        }

        withContext(Dispatchers.IO) {
            // Store the parsed offline data
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    // Both records are written in one transaction, so either both are stored or
                    // neither is.
                    it.insertOrUpdate(ticketOfflineData)
                    it.insertOrUpdate(assetOfflineData)
                }
            }
        }
    }

    /**
     * Any failure is logged and the dialog closed; the exception is not rethrown.
     */
    private suspend fun parseOfflineAssetDataWithCatch(resultObj: JSONObject) {
        try {
            parseOfflineAssetData(resultObj)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            withContext(Dispatchers.Main) { progressDialog?.dismiss() }
        }
    }

    private fun removeListenerAndCloseRealm(results: h1_2<*>, realm: n0_2) {
        results.e()
    }

    private fun SuccessMessageBuilder.removeLocalSuccessMessage() {
        setMessage(context.getString(StringRes.alert_message_success_remove_local))
    }

    private fun markTicketOnlineAndRefresh() {
        // This clears the offline mark that parseOfflineAssetData sets.
        ticket?.ticketOffline = false
        onFragmentResult("refresh_data_OfflineModeUtils", bundleOf("result_success" to true))
    }

    companion object
}
