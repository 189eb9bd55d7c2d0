/*
 * Packages an asset array, optional printer info and an optional label size into NavDirections for
 * the barcode printing bottom sheet. Callers use the companion function, and the private data
 * class maps its fields onto Bundle keys when the navigator reads arguments.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cymelio.res.ViewIds
import id.mit.ineom.m.android.cymelio.model.ParcelableAsset
import id.mit.ineom.m.android.core.model.EpsonPrinterInfo
import java.io.Serializable

class BarcodePrintingDirections private constructor() {
    private data class NavigateToBarcodePrintingBottomSheet(
        val assetList: Array<ParcelableAsset>,
        val printerInfo: EpsonPrinterInfo?,
        val labelSize: String?
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_barcode_printing_bottom_sheet

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
                val result = Bundle()
                // The assets are stored as a Parcelable array, so a reader gets back Parcelable
                // elements and has to cast each one.
                result.putParcelableArray("assetList", this.assetList)
                // Unlike the required arguments above, a printer type that is neither Parcelable
                // nor Serializable is skipped silently and leaves no printerInfo key; a null
                // printerInfo is stored as null.
                if (Parcelable::class.java.isAssignableFrom(EpsonPrinterInfo::class.java)) {
                    result.putParcelable("printerInfo", this.printerInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(EpsonPrinterInfo::class.java)) {
                    result.putSerializable("printerInfo", this.printerInfo as Serializable?)
                }
                result.putString("labelSize", this.labelSize)
                return result
            }
    }

    companion object {
        fun navigateToBarcodePrintingBottomSheet(
            assetList: Array<ParcelableAsset>,
            printerInfo: EpsonPrinterInfo?,
            labelSize: String?
        ): NavDirections = NavigateToBarcodePrintingBottomSheet(assetList, printerInfo, labelSize)
    }
}
