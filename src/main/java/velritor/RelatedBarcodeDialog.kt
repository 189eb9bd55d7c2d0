package velritor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.msebera.android.httpclient.Header
import app.ui.binding2.LayoutDialogHeaderFooterSearchBinding
import app.ui.binding2.RelatedEqpDialogBinding
import designres.R_Ids
import id.mit.ineom.m.android.RawResources
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.android.obj.LoadingResponseHandler
import api.json.ApiClient
import api.json.ResponseParser
import app.ui.sheet2.HeaderFooterBottomSheet
import app.dialog.showErrorMessage

/**
 * A bottom-sheet dialog that lists the physical assets related to a given
 * site-operator asset, identified by its {@code siteoperatorasset_id}.
 *
 * <p>The dialog requests {@code get_asset_data_by_parent.json} and submits the parsed
 * [Physical] items to a [PhysicalAdapter]. When the result is empty a "not found"
 * animation and message are shown instead.</p>
 *
 * Use [newInstance] to create an instance.
 *
 * @see Physical
 * @see PhysicalAdapter
 */
class RelatedBarcodeDialog : HeaderFooterBottomSheet<RelatedEqpDialogBinding>() {

    /** The id of the site-operator asset whose related parts are being queried. */
    private var siteOperatorAssetId: Int = 0

    /**
     * The [BottomSheetBehavior] of the backing bottom sheet, captured in [applySheetSetup];
     * `null` until then.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    /** Backing adapter that renders the RecyclerView rows. */
    private lateinit var adapterPhysical: PhysicalAdapter

    /**
     * Requests {@code get_asset_data_by_parent.json} for [siteId], sent as the
     * {@code siteoperatorasset_id} parameter.
     */
    private fun loadPhysicalItems(siteId: Int) {
        // A fresh list is made for each request; the response handler fills it and submits it to
        // the adapter.
        val list = mutableListOf<Physical>()
        val params = ApiClient.buildCommonParams(requireContext())
            .apply {
                put("siteoperatorasset_id", siteId)
            }

        // The response arrives later on the handler, which reaches back into this dialog through
        // its reference.
        ApiClient.getRequest("get_asset_data_by_parent.json", params, BaseResponseHandler(list, this))
    }

    /** Called when no related parts were found. */
    private fun lockSheetExpanded() {
        behavior?.isDraggable = false
    }

    /** Attaches a new [PhysicalAdapter] to the list and starts loading the data. */
    private fun setupList() {
        // The adapter must be set before the load starts, because the response handler calls
        // submitList on adapterPhysical.
        adapterPhysical = PhysicalAdapter()
        requireBinding3().list.adapter = adapterPhysical
        loadPhysicalItems(siteOperatorAssetId)
    }

    /**
     * Sets the header title, hides the info text and shrinks the confirm button to an
     * invisible one-pixel placeholder.
     */
    private fun setupHeader() {
        requireHeaderBinding().textAction.text = getString(StringRes.text_title_related_barcode_eqp)
        requireHeaderBinding().textInfo.visibility = View.GONE
        val confirmButton = (requireBinding() as LayoutDialogHeaderFooterSearchBinding).confirmButton
        // LayoutParams sizes are in pixels, so the button is 1 px tall with an 8 px bottom margin,
        // and alpha 0 makes it invisible.
        confirmButton.layoutParams = (confirmButton.layoutParams as ConstraintLayout.LayoutParams).apply{
            bottomMargin = 8
            height = 1
        }
        confirmButton.alpha = 0f
    }

    override fun createContentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RelatedEqpDialogBinding {
        // attachToRoot is false; the parent sheet adds the view.
        return RelatedEqpDialogBinding.inflate(inflater, container, false)
    }

    /** Returns [expandedHeight] divided by 1.7, truncated to an integer. */
    override fun computePeekHeight(expandedHeight: Int) = (expandedHeight / 1.7).toInt()

    /** Captures the [BottomSheetBehavior] of the {@code design_bottom_sheet} view. */
    override fun setupDialog(bottomSheetDialog: BottomSheetDialog) {
        super.setupDialog(bottomSheetDialog)
        // When the sheet view is missing, behavior stays null and lockSheetExpanded does nothing.
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(R_Ids.design_bottom_sheet) ?: return
        behavior = BottomSheetBehavior.from(sheet)
    }

    /**
     * Reads the site-operator asset ID from the fragment arguments, configures the
     * header and triggers the list load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws without arguments; a missing key reads as 0.
        siteOperatorAssetId = requireArguments().getInt(ARG_SITE_OPERATOR_ASSET_ID)
        setupHeader()
        setupList()
    }

    /**
     * Handles the response of {@code get_asset_data_by_parent.json}: fills [list] with
     * [Physical] items and updates [dialog]'s UI.
     */
    private class BaseResponseHandler(private val list: MutableList<Physical>, private val dialog: RelatedBarcodeDialog) : LoadingResponseHandler(null) {

        /** Shows the error's message in the error dialog. */
        override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
            super.onFailure(statusCode, headers, responseBody, error)
            if (!dialog.isAdded || dialog.view == null) return
            // The message may be null when the request failed without a Throwable.
            dialog.context?.showErrorMessage({ message = error?.message })
        }

        /**
         * Parses the {@code "result"} array into [Physical] items. Each item's location is
         * {@code all_parents_desc_name} + {@code ","} + {@code siteoperatorlocations_name}.
         * A non-empty result is shown in the list; otherwise the "not found" animation and
         * message are shown.
         */
        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray) {
            super.onSuccess(statusCode, headers, responseBody)
            if (!dialog.isAdded || dialog.view == null) return
            String(responseBody).apply {
                val json = ResponseParser.parseWithCallback(this)!!
                // A response without "result", or with an empty array, falls through to the "not
                // found" state.
                if (json.has("result")) {
                    val result = json.getJSONArray("result")
                    if (result.length() > 0) {
                        val count = result.length()
                        for (i in 0 until count) {
                            val detail = result.getJSONObject(i)
                            // org.json getString and getInt throw when a key is missing, which
                            // aborts parsing of the whole response.
                            val barcode = detail.getString("siteoperatorasset_barcodenumber")
                            list.add(Physical(barcode).apply {
                                name = detail.getString("part_name")
                                setSurveyBarcode(barcode)
                                partId = detail.getInt("siteoperatorasset_id")
                                val locationParentName = if (detail.isNull("all_parents_desc_name")) "" else detail.getString("all_parents_desc_name")
                                val locationName = if (detail.isNull("siteoperatorlocations_name")) "" else detail.getString("siteoperatorlocations_name")
                                // The location always contains a comma. For example, "Site A" and
                                // "Room 1" give "Site A,Room 1", shown as "Site A -> Room 1", and
                                // two empty names give ",", shown as " -> ".
                                locationDisplayedName = "$locationParentName,$locationName"
                            })
                        }
                        dialog.adapterPhysical.submitList(list)
                        dialog.requireBinding3().loadingAnimation.apply {
                            cancelAnimation()
                            visibility = View.GONE
                        }
                        dialog.requireBinding3().list.visibility = View.VISIBLE
                        // Returning here keeps the "not found" animation and message from showing
                        // after a successful list.
                        return
                    }
                }
                dialog.requireBinding3().loadingAnimation.setAnimation(RawResources.search_not_found)
                dialog.lockSheetExpanded()
                dialog.requireBinding3().notFoundText.visibility = View.VISIBLE
            }
        }
    }

    companion object {

        private const val ARG_SITE_OPERATOR_ASSET_ID = "extra_param_site_operator_asset_id"

        /**
         * Creates a new [RelatedBarcodeDialog] for the given asset ID.
         *
         * @param siteOperatorSiteId The id of the site-operator asset whose related
         *   parts should be displayed.
         */
        fun newInstance(siteOperatorSiteId: Int) = RelatedBarcodeDialog().apply {
            // newInstance is the only place the asset ID argument is set, and onViewCreated
            // requires it.
            arguments = Bundle().apply { putInt(ARG_SITE_OPERATOR_ASSET_ID, siteOperatorSiteId) }
        }

    }
}
