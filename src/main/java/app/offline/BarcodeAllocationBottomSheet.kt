/*
 * A bottom sheet that lists the scopes passed in its arguments, sends the user's current
 * allocation to the server on submit, and stores the returned barcode allocations in Realm.
 * onViewCreated reads the arguments into the adapter and ticket. onSubmitClicked serializes the
 * adapter, and requestBarcodeAllocation runs its work as jobs on the JobManager given through
 * setCoroutineRunner; without one, no request is made. processBarcode writes the rows and reports
 * the outcome as a fragment result under "refresh_data_OfflineModeUtils". resultSuccess is shared
 * state: null means no outcome yet, and dismiss reads it to choose between asking for
 * confirmation, reporting failure or simply closing.
 */
package app.offline

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog.showConfirmationMessage
import app.dialog.showErrorActivityBuilder
import logging.ErrorLogger
import app.maintenance.JobManager
import app.result.Result
import app.ui.binding2.BarcodeAllocationBinding2
import app.ui.sheet.BaseFormBottomSheet
import api.json.ApiClient
import api.json.ResponseParser
import api.json.ServiceLocator
import api.json.ApiUrls
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.BarcodeAllocation
import id.mit.ineom.m.android.db.helper.RealmHelper
import app.base2.BaseActivity
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.util.UiUtils
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException

class BarcodeAllocationBottomSheet: BaseFormBottomSheet<BarcodeAllocationBinding2>() {

    companion object Factory {
        /**
         * A null scope becomes the text "null", which JSONArray rejects in onViewCreated, so no
         * list is shown and submit does nothing.
         */
        fun create(scope:JSONArray?, ticket:Ticket?) : BarcodeAllocationBottomSheet {
            val barcodeAllocationBottomSheet = BarcodeAllocationBottomSheet()
            val args = Bundle()
                .apply {
                    putString("scope", scope.toString())
                    putParcelable("ticket", ticket)
                }
            barcodeAllocationBottomSheet.arguments = args
            return barcodeAllocationBottomSheet
        }
    }

    /**
     * Lazy, so the cast to BaseActivity happens only when an error message is first shown.
     */
    private val hostActivity by lazy { requireContext() as BaseActivity }
    private val realmHelper by lazy { RealmHelper(requireContext()) }

    private var coroutineRunner: JobManager? = null

    private var ticket: Ticket? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Three states: null until an outcome is known, then true or false.
     */
    private var resultSuccess: Boolean? = null

    private var barcodeAllocationAdapter: BarcodeAllocationAdapter? = null

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BarcodeAllocationBinding2 {
        return BarcodeAllocationBinding2.inflate(inflater, root, false)
    }

    /**
     * Peek height equals the expanded height, so the sheet opens fully at once.
     */
    override fun computePeekHeight(expandedHeight: Int): Int = expandedHeight

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        // With cancelling and hiding both disabled, the sheet closes only through dismiss().
        isCancelable = false
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(bottomSheet).apply {
            isHideable = false
        }
        setCancelVisible(true)
    }

    override fun onSubmitClicked() {
        barcodeAllocationAdapter?.let {
            requestBarcodeAllocation(it.toJson())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val allocationJson = arguments?.getString("scope", null)

        arguments?.let {
            ticket = it.getParcelable("ticket")
        }

        // Malformed scope JSON is only printed and leaves barcodeAllocationAdapter null, so
        // onSubmitClicked then sends nothing.
        try {
            if(allocationJson!=null)
                setupAllocationList(JSONArray(allocationJson))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        setSubmitText(getString(StringResourceIds.alert_button_ok))
    }

    private fun setupAllocationList(result: JSONArray) {
        barcodeAllocationAdapter = BarcodeAllocationAdapter(requireContext()).apply {
            loadScopes(result)
        }
        bindingNonNull.allocationList.adapter = barcodeAllocationAdapter
        barcodeAllocationAdapter?.notifyDataSetChanged()
    }

    fun setCoroutineRunner(coroutineRunner: JobManager?) {
        this.coroutineRunner = coroutineRunner
    }

    private fun requestBarcodeAllocation(allocation: JSONArray?) {
        // progressDialog is assigned only here; later uses go through ?. and are skipped while it
        // is null.
        coroutineRunner?.launchJob("BarcodeAllocationBottomSheet.requestBarcodeAllocation.onStartDialog", Dispatchers.Main) {
            progressDialog = UiUtils.createProgressDialog(requireActivity(), getString(StringResourceIds.msg_donwloading_barcode_allocations))
        }
        val params = ApiClient.buildCommonParams(requireContext()).apply {
            put("ticket_id", ticket?.id)
            // The adapter's JSON is sent as text, e.g. the string form of the whole array.
            put("current_allocation", allocation.toString())
        }
        coroutineRunner?.launchJob("requestBarcodeAllocation", Dispatchers.IO) {
            // The flow emits Loading, Failure or Success; Loading needs no action.
            ServiceLocator.provideHttpRequester().requestBytesFlow(requireContext(), ApiUrls.getUrl("get_barcode_allocation_taxo.json"), params).collect { result ->
                when (result) {
                    is Result.Loading -> {}
                    is Result.Failure -> {
                        showErrorDialog()
                    }
                    is Result.Success -> {
                        val response = String(result.data.responseBody, Charsets.UTF_8)
                        val body = ResponseParser.parseResponse(requireContext(), response)
                        // A response that fails to parse or lacks "result" is handled like a
                        // network failure.
                        if (body == null || !body.has("result")) {
                            showErrorDialog()
                        }
                        else {
                            try {
                                // getJSONArray throws if "result" is not an array, which lands in
                                // the catch below.
                                processBarcode(body.getJSONArray("result"))
                            } catch (e: JSONException) {
                                ErrorLogger.logException(e)
                                showErrorDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun processBarcode(results: JSONArray?) {
        // After the error, control still reaches the final block, which sends the failure result
        // and closes.
        if (results == null) {
            showErrorDialog(getString(StringResourceIds.activity_physical_check_no_barcode_allocation))
            resultSuccess = false
        }
        else {
            val total = results.length()
            var i =0
            while(i < total) {
                // A malformed row is logged and skipped; the remaining rows are still stored
                try {
                    withContext(Dispatchers.Main) {
                        // The counter is zero-based, so with 5 rows the first message reads "0/5"
                        // and the last "4/5".
                        progressDialog?.setMessage("Processing barcode allocations (${i}/${results.length()})...")
                    }
                    val row = results.getJSONObject(i)
                    val barcodeId = row.getString("barcode_number")
                    withContext(Dispatchers.IO) {
                        Realm.getDefaultInstance().use { realm ->
                            val barcodeAllocation: BarcodeAllocation? = realm.where(BarcodeAllocation::class.java)
                                .equalTo("number", barcodeId)
                                .findFirst()
                            // A stored allocation already marked used is left untouched; a missing
                            // or unused one is replaced with the server's row.
                            if (barcodeAllocation == null || !barcodeAllocation.isUsed) {

                                val barcodeAllocationBuilder = BarcodeAllocation().apply {
                                    number = row.getString("barcode_number")
                                    // JSON nulls become 0, e.g. "barcode_user": null gives userId
                                    // 0.
                                    userId = if ( !row.isNull("barcode_user")) row.getInt("barcode_user") else 0
                                    ticketId = if ( !row.isNull("barcode_ticket")) row.getInt("barcode_ticket") else 0
                                    category1Id = if ( !row.isNull("barcode_scope")) row.getInt("barcode_scope") else 0
                                    expiredDate = if ( !row.isNull("barcode_expireddate")) row.getLong("barcode_expireddate") else 0
                                    // requestDate is the local time of this write, not a server
                                    // value.
                                    requestDate = System.currentTimeMillis()
                                    isActive = true
                                }

                                // Delete and insert share one transaction, so a number is never
                                // left with two rows or none.
                                realm.executeTransaction {
                                    barcodeAllocation?.deleteFromRealm()
                                    it.copyToRealm(barcodeAllocationBuilder)
                                }
                            }


                        }
                    }
                } catch (e: JSONException) {
                    ErrorLogger.logException(e)
                    // One bad row makes the whole outcome a failure, even though the other rows
                    // were stored.
                    resultSuccess = false
                }
                i+=1
            }
        }
        withContext(Dispatchers.Main) {
            // Only an explicit false counts as failure; if every row succeeded, resultSuccess is
            // still null and success is true.
            val success = resultSuccess != false
            progressDialog?.dismiss()
            // On failure nothing is sent here; dismiss() sends the failure result instead.
            if (success) setFragmentResult("refresh_data_OfflineModeUtils", bundleOf("result_success" to true, "result_remove_listener" to true))
            // Setting the outcome before dismiss() makes it close straight away instead of asking
            // for confirmation.
            resultSuccess = success
            dismiss()
        }
    }

    /**
     * dismiss() follows the resultSuccess rules, so with no outcome yet the user is asked to
     * confirm cancelling after the error is shown.
     */
    private suspend fun showErrorDialog(message:String? = null) {
        withContext(Dispatchers.Main){
            progressDialog?.dismiss()
            // A null or blank message falls back to the generic try-again text.
            showErrorMessage(if (message.isNullOrBlank()) getString(StringResourceIds.text_failed_getting_data_try_again) else message)
            dismiss()
        }
    }

    private fun showErrorMessage(msg:String) {
        hostActivity.showErrorActivityBuilder({
            message = msg
        })
    }

    // Without a result yet, the user is asked to confirm cancelling the offline request
    override fun dismiss() {
        // The confirmation runs as a job; with no coroutineRunner nothing is shown and the sheet
        // stays open.
        if (resultSuccess == null) coroutineRunner?.launchJob("BarcodeAllocationBottomSheet.onDismiss.cancelled", Dispatchers.Main) {
            showConfirmationMessage( { message = getString(StringResourceIds.msg_are_you_want_to_cancel_offline_request) }) {
                setFragmentResult("refresh_data_OfflineModeUtils", bundleOf("result_success" to false, "result_cancelled" to true))
                super.dismiss()
            }
        }
        else if (resultSuccess == false)
            // Failure is reported as not cancelled, so a listener can tell it apart from a user
            // cancel.
            setFragmentResult("refresh_data_OfflineModeUtils", bundleOf("result_success" to false, "result_cancelled" to false))
        // On success the fragment result was already sent in processBarcode, so this only closes
        // the sheet.
        if (resultSuccess != null) super.dismiss()
    }
}
