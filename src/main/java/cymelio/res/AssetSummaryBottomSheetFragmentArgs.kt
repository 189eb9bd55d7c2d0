/*
 * Rebuilds the asset summary bottom sheet's arguments from a Bundle holding two ints and an array
 * of HierarchicalAssetSummary. Keys are checked in the order ticketId, siteId, summaryItem, and
 * the first missing one decides which exception is thrown.
 */
package cymelio.res

import android.os.Bundle
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetSummary

data class AssetSummaryBottomSheetFragmentArgs(
    val ticketId: Int,
    val siteId: Int,
    val summaryItem: Array<HierarchicalAssetSummary>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssetSummaryBottomSheetFragmentArgs {
            // These are declared without values so that each branch must either assign them or
            // throw, which lets the compiler prove all three are set before the final return.
            val ticketId: Int
            val siteId: Int
            val summaryItem: Array<HierarchicalAssetSummary>
            bundle.classLoader = AssetSummaryBottomSheetFragmentArgs::class.java.classLoader
            if (bundle.containsKey("ticketId")) {
                // getInt returns 0 for a missing key, which is why containsKey is checked first
                // instead of relying on that default.
                ticketId = bundle.getInt("ticketId")
                if (bundle.containsKey("siteId")) {
                    siteId = bundle.getInt("siteId")
                    if (bundle.containsKey("summaryItem")) {
                        val parcelableArray = bundle.getParcelableArray("summaryItem")
                        // The Bundle hands back a Parcelable[] rather than a typed array, so each
                        // element is cast and copied into a new Array. For example, two parcelled
                        // summaries give a two-element array, and an element of another type
                        // throws ClassCastException.
                        summaryItem = parcelableArray?.map { it as HierarchicalAssetSummary }?.toTypedArray()
                            ?: throw IllegalArgumentException("Argument \"summaryItem\" is marked as non-null but was passed a null value.")
                    } else {
                        throw IllegalArgumentException("Required argument \"summaryItem\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"siteId\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
            }
            return AssetSummaryBottomSheetFragmentArgs(ticketId, siteId, summaryItem)
        }
    }
}
