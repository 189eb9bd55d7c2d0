/*
 * Pairs an Asset with optional field and form ids, a field code and a source, and makes the pair
 * Parcelable, with the secondary constructor reading in writeToParcel's order.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable

import id.mit.ineom.m.android.db.Asset

open class FoundBeldeTraAsset(
    open val fieldId: Int?,
    open val maintenanceFormId: Int?,
    open val fieldCode: String?,
    open val source: String?,
    open val asset: Asset
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString() ?: "ASSET",
        parcel.readParcelable(Asset::class.java.classLoader)!!
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each value with its type, which lets a null Int be written and read back
        // as null.
        parcel.writeValue(fieldId)
        parcel.writeValue(maintenanceFormId)
        parcel.writeString(fieldCode)
        parcel.writeString(source)
        parcel.writeParcelable(asset, flags)
    }

    companion object CREATOR : Parcelable.Creator<FoundBeldeTraAsset> {
        override fun createFromParcel(parcel: Parcel): FoundBeldeTraAsset {
            return FoundBeldeTraAsset(parcel)
        }

        override fun newArray(size: Int): Array<FoundBeldeTraAsset?> {
            return arrayOfNulls(size)
        }
    }

}
