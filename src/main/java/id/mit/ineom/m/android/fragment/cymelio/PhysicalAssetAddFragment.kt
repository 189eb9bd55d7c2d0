package id.mit.ineom.m.android.fragment.cymelio

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import id.mit.ineom.m.android.model.ListItemImpl
import id.mit.ineom.m.android.model.PhysicalAsset
import id.mit.ineom.mobile.android.util.DralaRioGroupHelper
import app.cellconfig.BindingCallback
import app.cellconfig.BindingCallbackDecorator
import app.cellconfig.BindingFragment
import app.ui.binding2.AssetSearchBinding

/**
 * The decorator given to the base class adjusts the search layout each time the view is bound.
 */
class PhysicalAssetAddFragment : BindingFragment(PhysicalAssetAddFragment.RightAlignedDecorator()) {

    /**
     * The chosen amount's item must map to a part selection item (a part the server listed is one
     * already; another item is looked up among the stored parts); otherwise an
     * IllegalArgumentException is thrown and no fragment result is set.
     */
    override fun onAmountSelected(amount: PhysicalAsset.AmountStage<*>) {
        val partSelectionItem : PartSelectionItem = DralaRioGroupHelper
            .toPartSelectionItem(amount.item)
                ?: throw IllegalArgumentException ("Can't get part from physical asset item with ID of '${amount.item?.id}'")
        // Delivers the selection to the listener registered for this request key on the fragment
        // manager.
        setFragmentResult(
            "request_key_part_selection",
            bundleOf("result_ket_part_selection" to partSelectionItem.toResult()))
    }

    /**
     * Registers the adapter factory needed to parse part selection items.
     */
    override fun initGson (gsonBuilder: GsonBuilder) {
        gsonBuilder.registerTypeAdapterFactory(PartSelectionItem.PartSelectionItemTypeAdapterFactory())
    }

    /**
     * Parse an array of items as JSON
     *
     * @param jsonString
     * @return
     */
    override fun parseItems (jsonString: String): List<ListItemImpl>{
        // PartItemListType makes Gson build each element as a PartSelectionItem rather than as a
        // plain ListItemImpl.
        return getGson().fromJson(jsonString, PartItemListType().type)
    }

    // Type token for a list of part selection items
    class PartItemListType : TypeToken<List<PartSelectionItem>>()

    /**
     * With no inner callback given, the decorator wraps nothing and only adds the layout changes
     * below.
     */
    class RightAlignedDecorator (decorator: BindingCallback? = null)
            : BindingCallbackDecorator(decorator) {

        override fun onViewBound (viewBinding: AssetSearchBinding) {
            super.onViewBound(viewBinding)
            // INVISIBLE keeps the barcode image's space, unlike GONE, so neighbouring views do not
            // shift.
            viewBinding.addByBarcodeImage.visibility = View.INVISIBLE
            // Align the filter container to the parent's right edge
            val filterContainerLayoutParams = viewBinding.filterContainer.layoutParams
                    as RelativeLayout.LayoutParams
            // The cast assumes filterContainer sits in a RelativeLayout; any other parent throws
            // ClassCastException.
            filterContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            viewBinding.filterContainer.layoutParams = filterContainerLayoutParams
            viewBinding.filterContainer.requestLayout()
        }
    }

    companion object Factory {
        /**
         * Creates the fragment in add-after-scan mode. Entries of [bundle], if given,
         * are added on top of the default arguments.
         */
        @JvmStatic
        fun create (
                ticketId: String,
                ticketSubtype: String,
                isOnline: Boolean,
                additionalParams: Map<String, String>?,
                assetPhysicalGroup: Array<String>?,
                bundle: Bundle?
                ): PhysicalAssetAddFragment {
            val physicalAssetFragment = PhysicalAssetAddFragment()
            val fragmentArguments: Bundle
            fragmentArguments = bundleOf(
                "is_ticket_online" to isOnline,
                "ticket_id" to ticketId,
                "ticket_subtype" to ticketSubtype,
                "show_condition" to true,
                "asset_physical_group" to assetPhysicalGroup,
                "mode" to "ADD_ASSET_AFTER_SCAN",
                "additional_params" to additionalParams,
            )
            // Entries from bundle are put last, so a key present in both wins; a "mode" entry, for
            // example, replaces ADD_ASSET_AFTER_SCAN.
            if (bundle != null) {
                fragmentArguments.putAll(bundle)
            }
            physicalAssetFragment.arguments = fragmentArguments
            return physicalAssetFragment
        }
    }

}
