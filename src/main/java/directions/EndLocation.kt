/*
 * A longitude and latitude pair from Gson, written to a Parcel as two doubles.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class EndLocation(

        @c_2("lng")
        private val lng: Double,

        @c_2("lat")
        private val lat: Double

):Parcelable{

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator <EndLocation> {
            // The first double read becomes lng and the second becomes lat, matching the write
            // order; swapping either side would silently exchange the coordinates.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                EndLocation(readDouble(), readDouble())
            }
            override fun newArray(size: Int) = arrayOfNulls<EndLocation?>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeDouble(lng)
        writeDouble(lat)

    }

    override fun describeContents(): Int {
        return 0
    }

}
