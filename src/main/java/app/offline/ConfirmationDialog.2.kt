package app.offline

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser
import api.json.ServiceLocator
import app.extensions2.normalizeText
import app.maintenance.JobManagerImpl
import app.maintenance.launchJob
import app.repository2.HttpResponse2
import app.res3.StringIds
import app.ui4.MobileBackupPowerAdapter2
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.adapter.gson.TicketDetailListTypeAdapterFactory
import id.mit.ineom.m.android.db.BarcodeAllocation
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.model.MobileBackupPower
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.GsonProvider
import io.realm.x0_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import lb.DialogBuilder
import org.json.JSONArray
import org.json.JSONException

class ConfirmationDialog(
    private val context: Context,
    private val ticket: Ticket,
    private val scope: Lazy<CoroutineScope>,
    private val dialogHost: JobManagerImpl,
    private val keysArray: Array<String>,
    private val optionalKeys: Array<String>,
) {
    var dataLoaded: Boolean = false
    private var physicalItemOfflineData: PhysicalItemOfflineData? = null
    private var resultListener: ((String, Bundle) -> Unit)? = null
    private var barcodeNumbers: JSONArray? = null
    private var statusText: String? = null
    private var companyListJson: String? = null
    private var pendingNote: String? = null
    private var dataRefreshNeeded: Boolean = false
    var ticketOfflineData: TicketOfflineData? = null
    private var siteMaintenanceData: SiteMaintenanceOfflineData? = null
    var isCollaboration: Boolean = false
    private var ready: Boolean = false
    private var workScope: String? = null
    private var forms: JSONArray? = null

    private fun startRequest(
        url: String,
        params: RequestParams,
        jobKey: String? = null,
        coroutineContext: CoroutineContext? = null,
        onLoading: (suspend () -> Unit)? = null,
        onError: (suspend (Throwable) -> Unit)? = null,
        onSuccess: suspend (HttpResponse2<ByteArray>) -> Unit
    ) {
        val flow =
            ServiceLocator.provideHttpRequester().a(context, normalizeText(url), params)
        // The job is keyed by the URL unless an explicit key is given
        val key = if (jobKey == null || jobKey.isBlank()) url else jobKey
        // Runs on Dispatchers.IO unless a context is given, so callbacks that touch the UI must
        // switch to Main themselves.
        launchJob(dialogHost, key, coroutineContext ?: Dispatchers.IO) {
            onLoading?.invoke()
            // catch only sees failures from the request flow; an exception thrown inside onSuccess
            // is not passed to onError.
            flow.catch { onError?.invoke(it) }
                .collect { response -> onSuccess(response) }
        }
    }

    private fun loadTicketListDetail(loadingCallback: (Boolean) -> Unit) {
        // The loading dialog is shown on Main under its own job key, apart from the request job.
        launchJob(dialogHost, "getTicketListDetail.onStartDialog", Dispatchers.Main) {
            showLoadingDialog(context.getString(StringResourceIds.msg_donwloading_ticket_details))
        }

        val params = ApiClient.buildCommonParams(getDialogContext())
        params.add("taskType", this.ticket.type)
        params.add("taskKey", this.ticket.id)
        // On failure the details are loaded with null and the callback gets false; on success the
        // callback gets true only when the parsed response is not null.
        startRequest(
            url = "get_my_task_detail.json",
            params = params,
            jobKey = "getTicketListDetail",
            onError = {
                loadTicketDetails2(null)
                loadingCallback(false)
            },
            onSuccess = { response ->
                val bodyStr = String(response.getResponseBody(), Charsets.UTF_8)
                val jsonResponse = ResponseParser.parseResponseWithHandler(getDialogContext(), bodyStr)
                jsonResponse?.let {
                    this.loadTicketDetails(GsonProvider.createDefaultGson()
                        .g(
                            TicketDetailListTypeAdapterFactory(
                                this@ConfirmationDialog.ticket,
                            )
                        )
                        .d()
                        .j(it.toString(), object : TypeToken<x0_2<TicketOfflineData>>() {}.type) as x0_2<TicketOfflineData>)

                    // This block runs on Dispatchers.IO by default, so the loading dialog is
                    // dismissed on Main.
                    withContext(Dispatchers.Main) {
                        dismissLoadingDialog()
                    }
                    loadingCallback(true)
                }
            })
    }

    private fun showLocationSharingError2() {
        showErrorMessage(
            context.getString(
                StringResourceIds.location_sharing_failed_update_mbp_list
            )
        )
    }

    private fun loadTicketPhotoCategory() {
        startRequest(
            "get_ticket_photo_label.json",
            ApiClient.buildCommonParams(context).apply {
                put("ticket_id", ticket?.id)
                put("ticket_subtype", ticket?.subType)
            },
            "getTicketPhotoCategory",
            onSuccess = { response ->
                val bodyStr = String(response.getResponseBody(), Charsets.UTF_8)
                val jsonResponse = ResponseParser.parseResponseWithHandler(context, bodyStr)
                jsonResponse?.let {
                    // The category JSON is stored before the loaded callback runs, so the callback
                    // can read it.
                    setTicketPhotoCategoryJson(it.toString())
                    onTicketPhotoCategoryLoaded()
                } ?: this.awaitResult()
            })

    }

    private fun showMbpListDialog(mbpList: List<MobileBackupPower>) {
        val dialogView =
            LayoutInflater.from(context).inflate(LayoutIds.layout_dialog_list, null)
        val recyclerView = dialogView?.findViewById<RecyclerView>(ViewIds.rv_list)
        if (recyclerView != null) {
            val mbpAdapter = MobileBackupPowerAdapter2(mbpList)
            recyclerView.adapter = mbpAdapter
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val alertDialog = DialogBuilder(context).x(dialogView)
                .v(StringResourceIds.text_select_mbp).d(false)
                .r(StringResourceIds.text_follow_up, null)
                .l(StringIds.text_cancel, null)
                .a()
            // getButton returns null until the dialog is shown, so the buttons are wired in the
            // show listener.
            alertDialog.setOnShowListener { dialogInterface: DialogInterface? ->
                setupMbpDialogButtons(
                    alertDialog, mbpAdapter, this, dialogInterface
                )
            }
            alertDialog.show()
        }
    }

    /**
     * An empty action takes the catalog date path after a valid response; only "TAKE OVER" is
     * treated differently.
     */
    private fun checkTicketReadyOffline(action: String = "") {
        launchJob(dialogHost, "checkTicketReadyOffline.onStartDialog", Dispatchers.Main) {
            showLoadingDialog(context.getString(StringResourceIds.text_please_wait))
        }

        this.startRequest(
            url = "check_ticket_ready_for_offline.json",
            params = ApiClient.buildCommonParams(this.context).apply {
                this.put("ticket_id", this@ConfirmationDialog.ticket?.id)
            },
            jobKey = "checkTicketReadyOffline"
        ) { response ->
            val bodyStr = String(response.getResponseBody(), Charsets.UTF_8)
                val responseJson = ResponseParser.parseResponseWithHandler(this.context, bodyStr)
                // A null parse result or a response without "valid" is handled the same way as a
                // ticket reported not valid.
                if(responseJson != null && responseJson.has("valid")){
                try {
                    // The ticket proceeds only when the server reports it as valid
                    if (!responseJson.getBoolean("valid")) {
                        withContext(Dispatchers.Main) {
                            showTicketAlreadyRequested()
                        }
                        return@startRequest
                    }
                    // A take-over skips the catalog date check and goes straight to the reminder
                    // dialog.
                    if (action == "TAKE OVER") {

                        withContext(Dispatchers.Main) {
                            this@ConfirmationDialog.startReminderDialog()
                        }
                        onTakeOverReady()
                        return@startRequest
                    }

                    // Null when no catalog update time has been saved yet; checkDateRange receives
                    // that null as is.
                    val p1: String? = PrefsHelper.getString(
                        this.context,
                        "basic.saved.last.part.catalog.updated",
                        null
                    )
                    if (checkDateRange(
                            p1,
                            this.getAllocationText()
                        )
                    ) {
                        handleCatalogInRange()
                    } else {
                        handleCatalogOutOfRange()
                    }
                } catch (e: JSONException) {
                    withContext(Dispatchers.Main) {
                        showJsonError(e)
                    }

                }

                }else{
                    withContext(Dispatchers.Main) {
                        showTicketAlreadyRequested()
                    }

            }

        }

    }

    private fun getUnusedBarcodesJson(): String {
        val barcodeList = getRealmHelper().getRealm()
            .h1(BarcodeAllocation::class.java)
            .w("ticketId",
                ticket?.id?.toInt() ?: -1
            )
            .u("used", false)
            .B()
        // With no unused barcodes the result is the literal "[]", never an empty string.
        if (barcodeList.size == 0) {
            return "[]"
        }
        val jsonArray = JSONArray()
        for (i in 0 until barcodeList.size) {
            // The array holds only the barcode numbers, in query order.
            jsonArray.put((barcodeList[i] as BarcodeAllocation).number)
        }
        return jsonArray.toString()
    }
    companion object {


        @JvmStatic
        private fun setupMbpDialogButtons(
            alertDialog: AlertDialog,
            mbpAdapter: MobileBackupPowerAdapter2,
            confirmationDialog: ConfirmationDialog,
            dialogInterface: DialogInterface?
        ) {
            val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            // Setting the click listener on the button itself replaces AlertDialog's own handler,
            // so pressing it no longer dismisses the dialog automatically.
            positiveButton.setOnClickListener(
                PowerBackupClickListener(
                    mbpAdapter,
                    alertDialog,
                    confirmationDialog
                )
            )
            negativeButton.setOnClickListener(
                DismissClickListener(alertDialog)
            )
            // The positive button starts enabled only if the adapter already has a selection, and
            // then follows each selection change.
            val selectedPower =
                mbpAdapter.getSelectedPower() != null
            positiveButton.setEnabled(selectedPower)
            mbpAdapter.setSelectionListener({
                updateButtonState(
                    positiveButton,
                    mbpAdapter
                )
            })
        }
    }
}
