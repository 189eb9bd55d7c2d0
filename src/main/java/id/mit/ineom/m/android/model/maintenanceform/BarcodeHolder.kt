/*
 * Parcelable barcode entry holding a fixed number plus mutable selection, validity and check-first
 * flags. writeToParcel writes the string first, then each flag as an int of 1 or 0. Creator reads
 * them back in that same order and treats any nonzero int as true.
 */
package id.mit.ineom.m.android.model.maintenanceform

import android.os.Parcel
import android.os.Parcelable

data class BarcodeHolder(
    val barcodeNumber: String = "",
    var isSelected: Boolean = false,
    var isBarcodeValid: Boolean = false,
    var needCheckFirst: Boolean = false
) : Parcelable {

    class Creator : Parcelable.Creator<BarcodeHolder> {
        override fun createFromParcel(parcel: Parcel): BarcodeHolder {
            // Reads must follow the write order exactly, and a null string makes the non-null
            // assertion throw.
            return BarcodeHolder(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BarcodeHolder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeHolder> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(barcodeNumber)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isBarcodeValid) 1 else 0)
        dest.writeInt(if (needCheckFirst) 1 else 0)
    }
}
