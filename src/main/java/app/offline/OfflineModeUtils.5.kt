package app.offline

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import api.json.PrefsHelper
import app.dialog.AlertOption
import app.dialog.showConfirmationMessage
import app.maintenance.JobManagerImpl
import app.technicalsupport.ActionTechnicalSupportTicket
import app.ticket.TicketActions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging.ErrorLogger
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.util.FilterUtils
import id.mit.ineom.m.android.util.AlertUtils
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException

class OfflineModeUtils {

    private var ready: Boolean = false

    private var dataRefreshNeeded: Boolean = false
    private var ticketOfflineData: TicketOfflineData? = null
    private var siteMaintenanceData: SiteMaintenanceOfflineData? = null
    private var physicalItemData: PhysicalItemOfflineData? = null

    private var dataLoaded: Boolean = false

    private var collaboration: Boolean = false

    private var btsListJson: String? = null
    private var companyListJson: String? = null
    private var checkinJson: String? = null

    private var text: String? = null
    private var savedArray: JSONArray? = null

    private var callback: ((String, Map<String, Any?>) -> Unit)? = null
    private var resultListener: ((String, Bundle) -> Unit)? = null

    private val context: Context
    private val ticket: Ticket?
    private var isCollaboration: Boolean = false

    private val scope: Lazy<CoroutineScope>
    private val dialogHost: JobManagerImpl

    private val items: Array<String>
    private val options: Array<String>

    private val density: Float

    companion object


    /**
     * Converts each part record and stores it, then saves the catalog timestamp and loads site
     * location data. When results is null, only the processing message is shown and nothing is
     * stored or timestamped.
     */
    private suspend fun processData2(results: JSONArray?, questionJsonArray: JSONArray?) {
        withContext(Dispatchers.Main) {
            showMessage2(context.getString(StringResourceIds.msg_processing_part_data))
        }

        var realmList: RealmList<TicketDetail>? = null
        questionJsonArray?.apply {

            val gson = Gson()
            // Parsed once, so every part whose own data gives no survey questions shares this same
            // fallback list.
            realmList = gson.fromJson(this.toString(), object : TypeToken<RealmList<TicketDetail>>() {}.type)
        }

        results?.apply {

            ErrorLogger.debug("processData() START!")

            var failedCount = 0

            // Progress is posted on Main and each write runs on IO, one item at a time, so the UI
            // updates as parts are stored.
            for (index in 0 until length()) {

                try {

                    withContext(Dispatchers.Main) {

                        ShowProcessingProgressCoroutine(index, this@apply)
                    }

                    val json = getJSONObject(index)

                    val part = Part().apply {
                        // Ids are required. getInt throws JSONException when a key is missing, so
                        // that part is skipped and the loop moves on.
                        id = json.getInt("part_id")
                        // Text fields are optional. A missing or JSON null value becomes an empty
                        // string.
                        code = if (!json.isNull("part_code")) json.getString("part_code") else ""
                        name = if (!json.isNull("part_name")) json.getString("part_name") else ""
                        detail = if (!json.isNull("part_detail")) json.getString("part_detail") else ""
                        // Brand alone falls back to "-" rather than an empty string.
                        brandName = if (!json.isNull("brand_name")) json.getString("brand_name") else "-"

                        partCategory1Id = json.getInt("assetcategory1_id")
                        partCategory1Code = if (!json.isNull("assetcategory1_code")) json.getString("assetcategory1_code") else ""
                        partCategory1Name = if (!json.isNull("assetcategory1_name")) json.getString("assetcategory1_name") else ""

                        partCategory2Id = json.getInt("assetcategory2_id")
                        partCategory2Code = if (!json.isNull("assetcategory2_code")) json.getString("assetcategory2_code") else ""
                        partCategory2Name = if (!json.isNull("assetcategory2_name")) json.getString("assetcategory2_name") else ""

                        partCategory3Id = json.getInt("assetcategory3_id")
                        partCategory3Code = if (!json.isNull("assetcategory3_code")) json.getString("assetcategory3_code") else ""
                        partCategory3Name = if (!json.isNull("assetcategory3_name")) json.getString("assetcategory3_name") else ""

                        partCategory4Id = json.getInt("assetcategory4_id")
                        partCategory4Code = if (!json.isNull("assetcategory4_code")) json.getString("assetcategory4_code") else ""
                        partCategory4Name = if (!json.isNull("assetcategory4_name")) json.getString("assetcategory4_name") else ""

                        partCategory5Id = json.getInt("assetcategory5_id")
                        partCategory5Code = if (!json.isNull("assetcategory5_code")) json.getString("assetcategory5_code") else ""
                        partCategory5Name = if (!json.isNull("assetcategory5_name")) json.getString("assetcategory5_name") else ""

                        assetGroupId = json.getInt("assetphysicalgroup_id")
                        assetGroupCode = if (!json.isNull("assetphysicalgroup_code")) json.getString("assetphysicalgroup_code") else ""
                        assetGroupName = if (!json.isNull("assetphysicalgroup_name")) json.getString("assetphysicalgroup_name") else ""

                        // An absent "props" key leaves properties as they are, while an explicit
                        // null clears them.
                        if (json.has("props")) {

                            properties = if (!json.isNull("props")) {

                                json.getJSONArray("props").toString()

                            } else null
                        }

                        surveyQuestions = FilterUtils.parseAdditionalData(json) ?: realmList
                    }

                    withContext(Dispatchers.IO) { ProcessPartTransaction(part) }

                } catch (e: JSONException) {

                    // Only JSON errors are absorbed per item. Any other exception ends the whole
                    // run before the timestamp is saved.
                    ErrorLogger.error(e)
                    failedCount++
                }
            }

            withContext(Dispatchers.Main) {

                ProcessDataCoroutine(this@apply)
            }

            ErrorLogger.debug("processData() FINISH!")

            val s = getCurrentDateString()

            // Written only after every item has been tried, including skipped ones, so the
            // timestamp marks a finished pass and not a clean one.
            PrefsHelper.putString2(context, "basic.saved.last.part.catalog.updated", s)

            loadSiteLocationData()

            return
        }
    }

    private fun saveOfflineTicket(forms: JSONArray?) {

        // Requires a non-null ticket. Technical support tickets are never stored offline; the
        // dialog and refresh results are posted instead.
        if ("7-TECHNICALSUPPORT" == ticket!!.subType) { // technical support

            val bundle: Bundle = Bundle().apply {

                putParcelable("action_ticket", ActionTechnicalSupportTicket(null, "action_success_follow_up"))
            }

            onFragmentResult("request_key_to_dialog", bundle)
            onFragmentResult("refresh_data_OfflineModeUtils", bundleOf("result_success" to true))

            return
        }

        val reference = getRealmHelper().realm

        // The write runs off the main thread. The ticket is marked offline only after the
        // transaction commits, and failures are rethrown.
        reference.executeTransactionAsync(
            { realm: Realm -> writeOfflineRecords(forms, realm) },
            { markTicketOffline() },
            { e: Throwable -> rethrowAsAppException(e) }
        )
    }

    // Sets the follow-up confirmation text on the dialog options.
    private fun showFollowUpDialog(option: AlertOption) {

        option.message = context.getString(StringResourceIds.message_ticket_follow_up_with_evidence_confirmation_dialog)
    }

    /**
     * Both records are keyed by the ticket id, and insertOrUpdate replaces any earlier copies for
     * the same ticket.
     */
    private fun writeOfflineRecords(jsonArray: JSONArray?, realm: Realm) {

        ticket?.apply current@{

            // Fills the ticket's own JSON first so the stored copy is never blank. This also
            // changes the in-memory ticket.
            if (jsonTicket.isNullOrBlank()) {

                jsonTicket = TicketActions.getTicketJson(this).toString()
            }

            val offlineTicket = TicketOfflineData().apply {

                setTicketId(this@current.id.toInt())
                ticketType = this@current.type
                jsonTicket = this@current.jsonTicket
                roleId = this@current.ticketRole
                setCollaboration(this@OfflineModeUtils.isCollaboration)
            }

            realm.insertOrUpdate(offlineTicket)

            val siteMaintenance = SiteMaintenanceOfflineData().apply {

                ticketId = this@current.id.toInt()
                jsonCheckin = checkinJson

                // With no forms, jsonForm keeps its default and only the check-in JSON is stored.
                jsonArray?.apply {

                    jsonForm = this.toString()
                }
            }

            realm.insertOrUpdate(siteMaintenance)
        }
    }

    fun setResultListener(listener: ((requestKey: String, result: Bundle) -> Unit)?) {

        resultListener = listener
    }

    fun setReady(ready: Boolean) {

        this.ready = ready
    }

    fun getReady(): Boolean {
        return ready
    }

    fun handleAction(action: String) {

        when (action) {

            "REQUEST OFFLINE" -> {

                // Set before the branch, so the refresh is flagged even if the user later declines
                // the confirmation.
                dataRefreshNeeded = true

                // Only PM tickets with the V3 maintenance structure need a confirmation before the
                // request. All other tickets fetch immediately.
                if (("PM" == ticket?.type) && AlertUtils.isMaintenanceStructureV3(ticket)) {

                    getHostActivity()?.apply {

                        showConfirmationMessage(
                            {

                                applyRequestOfflineText(this)
                            }

                        ) { runQ1Action() }
                    }

                } else {

                    fetchOfflineData()
                }
            }

            "REMOVE OFFLINE" -> showRemoveOfflineDialog()

            "TAKE OVER" -> {

                // Only AM tickets are checked for offline readiness before take-over. Other types
                // open directly.
                if ("AM" == ticket?.type) {

                    checkTicketReadyOffline("TAKE OVER")

                } else openTicketFragment()
            }

            "OPEN FORM" -> startTicketActivity()

            "FOLLOW UP" -> {

                // The follow-up flow depends on the subtype. Unknown actions fall through the when
                // and do nothing.
                if (ticket?.subType == "4-MBP") {

                    loadMbpList()

                } else if (ticket?.subType == "11-LIGHTNINGCLAIM") {

                    fetchInterferencePicklist().apply {

                        addOnSuccessListener { onVoidCompleteRefresh(it) }
                        addOnFailureListener { e: Exception -> onRequestError(e) }
                    }

                } else followUp()
            }
        }
    }
}
