/*
 * Holds eight required navigation arguments for a photo marker option sheet, five strings, two
 * ints and an array of HierarchyRail, and rebuilds them from a Bundle. fromBundle reads the keys
 * in declaration order and stops at the first one that is absent or, for strings and the array,
 * null, throwing IllegalArgumentException. equals and hashCode compare the array by content, so
 * they agree with each other for equal field values.
 */
package cymelio.res

import android.os.Bundle
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.cymelio.model.HierarchyRail

data class Photo360MarkerOptionMenuBottomSheetArgs(
    val barcodeNumber: String,
    val serialNumber: String,
    val parCode: String,
    val partName: String,
    val brand: String,
    val assetId: Int,
    val locationId: Int,
    val hierarchyRail: Array<HierarchyRail>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Photo360MarkerOptionMenuBottomSheetArgs {
            bundle.classLoader = Photo360MarkerOptionMenuBottomSheetArgs::class.java.classLoader
            // Declared nullable so the null check below can run; once it passes, the smart cast
            // lets the value go into the non-null constructor parameter.
            val __barcodeNumber : String?
            if (bundle.containsKey("barcodeNumber")) {
                // getString also returns null when the stored value is not a String, so a wrongly
                // typed value throws the same "null value" error.
                __barcodeNumber = bundle.getString("barcodeNumber")
                if (__barcodeNumber == null) {
                    throw IllegalArgumentException("Argument \"barcodeNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"barcodeNumber\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (bundle.containsKey("serialNumber")) {
                __serialNumber = bundle.getString("serialNumber")
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            val __parCode : String?
            if (bundle.containsKey("parCode")) {
                __parCode = bundle.getString("parCode")
                if (__parCode == null) {
                    throw IllegalArgumentException("Argument \"parCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parCode\" is missing and does not have an android:defaultValue")
            }
            val __partName : String?
            if (bundle.containsKey("partName")) {
                __partName = bundle.getString("partName")
                if (__partName == null) {
                    throw IllegalArgumentException("Argument \"partName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partName\" is missing and does not have an android:defaultValue")
            }
            val __brand : String?
            if (bundle.containsKey("brand")) {
                __brand = bundle.getString("brand")
                if (__brand == null) {
                    throw IllegalArgumentException("Argument \"brand\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brand\" is missing and does not have an android:defaultValue")
            }
            // Ints are not checked for null: the key only has to be present.
            val __assetId : Int
            if (bundle.containsKey("assetId")) {
                // getInt returns 0 when the stored value is not an Int, so a wrongly typed assetId
                // becomes 0 without an error.
                __assetId = bundle.getInt("assetId")
            } else {
                throw IllegalArgumentException("Required argument \"assetId\" is missing and does not have an android:defaultValue")
            }
            val __locationId : Int
            if (bundle.containsKey("locationId")) {
                // As with assetId, a value of another type reads as 0.
                __locationId = bundle.getInt("locationId")
            } else {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            val __hierarchyRail : Array<HierarchyRail>
            if (bundle.containsKey("hierarchyRail")) {
                val __array = bundle.getParcelableArray("hierarchyRail")
                if (__array != null) {
                    // Each element is cast on its own, since the Bundle hands back an
                    // Array<Parcelable>; a foreign element throws ClassCastException.
                    __hierarchyRail = Array<HierarchyRail>(__array.size) { __array[it] as HierarchyRail }
                } else {
                    throw IllegalArgumentException("Argument \"hierarchyRail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hierarchyRail\" is missing and does not have an android:defaultValue")
            }
            // Arguments go in constructor order; the five strings share one type, so swapping two
            // of them would still compile.
            return Photo360MarkerOptionMenuBottomSheetArgs(__barcodeNumber, __serialNumber, __parCode,
                    __partName, __brand, __assetId, __locationId, __hierarchyRail)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Photo360MarkerOptionMenuBottomSheetArgs) return false

        if (barcodeNumber != other.barcodeNumber) return false
        if (serialNumber != other.serialNumber) return false
        if (parCode != other.parCode) return false
        if (partName != other.partName) return false
        if (brand != other.brand) return false
        if (assetId != other.assetId) return false
        if (locationId != other.locationId) return false
        // The array is compared last, by content; reference equality would make copies with the
        // same rails unequal.
        if (!hierarchyRail.contentEquals(other.hierarchyRail)) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash; Int overflow wraps around
     * silently.
     */
    override fun hashCode(): Int {
        var result = barcodeNumber.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + parCode.hashCode()
        result = 31 * result + partName.hashCode()
        result = 31 * result + brand.hashCode()
        // The int itself serves as its hash: a running result of 2 and assetId 3 give 31 * 2 + 3 =
        // 65.
        result = 31 * result + assetId
        result = 31 * result + locationId
        // contentHashCode matches contentEquals above, so equal args always get equal hashes.
        result = 31 * result + hierarchyRail.contentHashCode()
        return result
    }
}
