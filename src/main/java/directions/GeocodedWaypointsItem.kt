/*
 * One geocoded waypoint from Gson, made of a list of type strings, a status string and a place id,
 * parceled in that order.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class GeocodedWaypointsItem(

        @c_2("types")
        private val types: List<String>,

        @c_2("geocoder_status")
        private val geocoderStatus: String,

        @c_2("place_id")
        private val placeId: String

):Parcelable{

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GeocodedWaypointsItem> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // createStringArrayList reads back the list that writeStringList wrote, so the
                // list has to come first; a null list or null string throws at its !! check.
                GeocodedWaypointsItem(createStringArrayList()!!, readString()!!, readString()!!)
            }
            override fun newArray(size: Int) = arrayOfNulls <GeocodedWaypointsItem?>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeStringList(types)
        writeString(geocoderStatus)
        writeString(placeId)

    }

    override fun describeContents(): Int {
        return 0
    }

}
