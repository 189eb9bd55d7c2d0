/*
 * A northeast corner point as longitude and latitude from Gson, parceled as two doubles with lng
 * first.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class Northeast(

        @c_2("lng")
        private val lng: Double,

        @c_2("lat")
        private val lat: Double

):Parcelable{

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Northeast> {
             override fun createFromParcel(parcel: Parcel): Northeast {
                // Kotlin evaluates arguments left to right, so the first double becomes lng and
                // the second becomes lat, matching writeToParcel.
                return Northeast(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int)= arrayOfNulls <Northeast?>(size)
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
