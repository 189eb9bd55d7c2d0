/*
 * Holds a pair of colour strings, one for the background and one for the text, and parcels them as
 * two strings.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable

data class ChipColor (
    var backgroundColor: String? = null,
    var textColor: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChipColor> {
        override fun createFromParcel(parcel: Parcel): ChipColor {
            // Arguments are evaluated left to right, so the first string read becomes
            // backgroundColor, which matches the write order.
            return ChipColor(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ChipColor?> {
            return arrayOfNulls(size)
        }
    }
}
