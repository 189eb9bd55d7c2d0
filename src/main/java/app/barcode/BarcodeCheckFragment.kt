/*
 * Adds a barcode scan row to an asset form and fills the barcode field only after the server
 * confirms the scanned code. onCreateContentView inflates the scan row under the owner container
 * and hooks its click to the scanner launch. The scan result goes to validateBarcode, which sends
 * the code and ticket id to pm_validate_barcode.json. BarcodeResponseHandler then either writes
 * the code into the field or shows a not-found toast. buildRequestParams later reads that field
 * into the submitted request.
 */
package app.barcode

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import api.json.ApiClient
import api.json.ResponseParser
import app.callbacks3.ViewContextCallbacks
import app.cellconfig.BindingFragment
import app.ui.binding2.ActivityVellaRioSearchOwnDialogBinding
import app.ui.binding2.LayoutAssetSearchScanBarcodeBinding
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.fragment.cymelio.PhysicalAssetAddFragment
import id.mit.ineom.m.android.model.PhysicalAsset
import org.json.JSONException
import com.google.zxing.integration.android.IntentIntegrator

class BarcodeCheckFragment : BindingFragment(PhysicalAssetAddFragment.RightAlignedDecorator()) {

    /**
     * Set in onCreateContentView; the response handler reaches the field through it with safe
     * calls, so a null binding skips the update.
     */
    private var binding: LayoutAssetSearchScanBarcodeBinding? = null

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment reaches the created state.
     */
    private val barcodeScanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onScanResult(result) }

    override fun buildRequestParams(
        asset: PhysicalAsset.AmountStage<*>,
        view: View,
    ): RequestParams = super.buildRequestParams(asset, view).apply {
        // Reads the field from the view passed in, so that view must contain editText_barcode, as
        // the one built in onCreateContentView does.
        put("barcode_number", view.findViewById<EditText>(ViewIds.editText_barcode).text?.toString())
    }

    override fun onCreateContentView(asset: PhysicalAsset.AmountStage<*>): View {
        val bindingContentView = ActivityVellaRioSearchOwnDialogBinding.bind(super.onCreateContentView(asset))

        val binding = LayoutAssetSearchScanBarcodeBinding.inflate(layoutInflater).also { this.binding = it }
        // The hint string takes the short company name as its format argument.
        binding.editTextBarcode.hint = getString(
            StringResourceIds.activity_physical_check_asset_barcode,
            getString(StringResourceIds.company_name_short)
        )
        binding.container.setOnClickListener { v -> onScanClick(v) }

        // Inserting at index + 1 puts the scan row right after the owner container: with the owner
        // at index 3, the row goes to 4. If the owner is not a child, indexOfChild gives -1 and
        // the row goes first.
        val index = bindingContentView.root.indexOfChild(bindingContentView.assetOwnerContainer)
        bindingContentView.root.addView(binding.root, index + 1)

        return bindingContentView.root
    }

    private fun onScanClick(v: View) {
        val intent = IntentIntegrator(requireActivity())
            .apply { setBarcodeImageEnabled(true) }
            .createScanIntent()
        barcodeScanLauncher.launch(intent)
    }

    /**
     * Only RESULT_OK is handled; a cancelled scan or any other code does nothing.
     */
    private fun onScanResult(result: ActivityResult) {
        when(result.resultCode) {
            Activity.RESULT_OK -> {
                // Passing IntentIntegrator.REQUEST_CODE makes the integrator accept this result,
                // since the launcher does not supply the request code itself.
                val ip = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, result.resultCode, result.data)
                validateBarcode(ip.contents!!)
            }
        }
    }

    /**
     * The scanned code is only proposed here; the field is filled only when the server reply says
     * it is valid.
     */
    private fun validateBarcode(barcode: String) {
        val params = ApiClient.buildCommonParams(requireContext())
            .apply {
                put("ticket_id", ticket.id)
                put("barcode", barcode)
            }

        ApiClient.getRequest("pm_validate_barcode.json", params, BarcodeResponseHandler(barcode, requireActivity()))
    }

    /**
     * Inner class so it can reach binding, isAdded and the fragment's resources. The host activity
     * must implement ViewContextCallbacks, or the cast fails when the handler is built.
     */
    inner class BarcodeResponseHandler(private val barcode: String, activity: FragmentActivity)
        : LoadingResponseHandler(activity as ViewContextCallbacks) {

        override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
            // When parseWithCallback returns null, nothing happens.
            ResponseParser.parseWithCallback(String(responseBody))?.let { json ->
                try {
                    // A missing "result" key counts as not found, the same as false.
                    if(json.has("result") && json.getBoolean("result")) {
                        binding?.editTextBarcode?.setText(barcode)
                    } else if (isAdded) {
                        Toast.makeText(
                            requireContext(),
                            getString(StringResourceIds.activity_physical_check_asset_barcode_barcode_not_found, barcode),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: JSONException) {
                    // a malformed response is ignored
                }
            }
        }
    }

    companion object {

        /**
         * Builds the fragment with all its setup in the arguments bundle, so it can be recreated
         * by the framework.
         */
        @JvmStatic
        fun create(
            ticketId: String,
            ticketSubtype: String,
            additionalParams: Map<String, String>,
        ): BarcodeCheckFragment {
            return BarcodeCheckFragment().apply {
                arguments = bundleOf(
                    "is_ticket_online" to true,
                    "ticket_id" to ticketId,
                    "ticket_subtype" to ticketSubtype,
                    "show_condition" to true,
                    "mode" to "ADD_ASSET_AFTER_SCAN",
                    "additional_params" to additionalParams
                )
            }
        }
    }
}
