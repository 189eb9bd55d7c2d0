/*
 * Rebuilds the asset barcode printing sheet's arguments from a navigation Bundle. The asset list
 * is required and must be non-null, while the printer info and label size are read only when their
 * keys exist. Implementing NavArgs lets navigation code pass the three values around as one
 * object.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.cymelio.model.ParcelableAsset
import id.mit.ineom.m.android.core.model.EpsonPrinterInfo
import java.io.Serializable

data class AssetBarcodePrintingBottomSheetFragmentArgs(
    val assetList: Array<ParcelableAsset>,
    val printerInfo: EpsonPrinterInfo?,
    val labelSize: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AssetBarcodePrintingBottomSheetFragmentArgs {
            // The Bundle uses this class's loader, so it can unmarshal the ParcelableAsset and
            // EpsonPrinterInfo entries.
            bundle.setClassLoader(AssetBarcodePrintingBottomSheetFragmentArgs::class.java.classLoader);
            // assetList has no default value, so a missing key is rejected here. This is a
            // separate check from a key that is present but maps to null.
            if (!bundle.containsKey("assetList")) {
                throw IllegalArgumentException("Required argument \"assetList\" is missing and does not have an android:defaultValue");
            }
            // getParcelableArray gives an untyped array, which is copied into a typed one by
            // casting each element. A 3-element bundle array becomes a 3-element
            // Array<ParcelableAsset>, and an element of another type throws ClassCastException.
            val assetList = bundle.getParcelableArray("assetList")?.let {
                Array<ParcelableAsset>(it.size) { index ->
                    it[index] as ParcelableAsset
                }
            }
            if (assetList == null) {
                throw IllegalArgumentException("Argument \"assetList\" is marked as non-null but was passed a null value.");
            }
            // A missing key gives null, and a present key holding null also gives null through the
            // nullable cast.
            val printerInfo: EpsonPrinterInfo? = if (bundle.containsKey("printerInfo")) {
                // The check looks at the class, not the stored value, so it has the same outcome
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(EpsonPrinterInfo::class.java) || Serializable::class.java.isAssignableFrom(
                        EpsonPrinterInfo::class.java
                    )
                ) {
                    bundle.get("printerInfo") as EpsonPrinterInfo?
                } else throw UnsupportedOperationException("${EpsonPrinterInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else null
            // A missing key gives null, meaning no label size was passed.
            val labelSize: String? = bundle.let {
                if (it.containsKey("labelSize")) {
                    it.getString("labelSize")
                } else null
            }
            return AssetBarcodePrintingBottomSheetFragmentArgs(
                assetList,
                printerInfo,
                labelSize
            )
        }
    }
}
