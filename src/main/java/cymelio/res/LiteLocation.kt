/*
 * A Parcelable pair of a location id and name, written and read in the same order.
 */
package cymelio.res

import android.os.Parcel
import android.os.Parcelable

data class LiteLocation(
    val id: Int,
    val name: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LiteLocation> {
        override fun createFromParcel(parcel: Parcel): LiteLocation {
            // The name is read with !!, so a parcel whose string slot holds null makes
            // createFromParcel throw NullPointerException.
            return LiteLocation(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiteLocation?> {
            return arrayOfNulls(size)
        }
    }
}
