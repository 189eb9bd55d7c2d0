/*
 * Holds a pair of doubles, value and tilt, which Gson fills from the beam_value and beam_tilt keys
 * and which are written to a Parcel as two doubles.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Beam(
    @SerializedName("beam_value")
    val value:Double = 0.0,

    @SerializedName("beam_tilt")
    val tilt:Double = 0.0
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeDouble(tilt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Beam> {
        override fun createFromParcel(parcel: Parcel): Beam {
            // The reads must follow the write order in writeToParcel: value first, then tilt.
            return Beam(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Beam?> {
            return arrayOfNulls(size)
        }
    }
}
