/*
 * Parcelable settings for a location. Only the measurement flag has a getter here; the other two
 * values travel in the parcel and count in data-class equality.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable

data class LocationConfig(
    private val measurementAllowed: Boolean,
    private val generateXYZAllowed: Boolean,
    private val restrictParent: String
) : Parcelable {

    fun isMeasurementAllowed(): Boolean {
        return measurementAllowed
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true, so these two ints must keep this order, before the string.
        dest.writeInt(if (measurementAllowed) 1 else 0)
        dest.writeInt(if (generateXYZAllowed) 1 else 0)
        dest.writeString(restrictParent)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationConfig> {
            override fun createFromParcel(parcel: Parcel): LocationConfig {
                return LocationConfig(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LocationConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
