/*
 * Holds one insight entry with a title, a numeric status, a mutable selection flag and a dispatch
 * flag, and makes it Parcelable by hand.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable

data class InsightCommandCenter(
    val InsightTitle: String,
    val status: Int,
    var isSelected: Boolean = false,
    val isDispatchAble: Boolean = false
): Parcelable {
    companion object CREATOR : Parcelable.Creator<InsightCommandCenter> {
        override fun createFromParcel(parcel: Parcel): InsightCommandCenter {
            return InsightCommandCenter(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InsightCommandCenter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in the order createFromParcel reads them, with booleans as 1 or 0, so any
     * change must be mirrored in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(InsightTitle)
        dest.writeInt(status)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isDispatchAble) 1 else 0)
    }
}
