/*
 * Describes a map position with zoom, marker icon code and marker data, read by Gson (the JSON key
 * long fills longitude) and passed through a Parcel. The nullable numbers and the nested
 * MarkerInfo are each preceded by an int flag, 0 for null and 1 for present, while the two strings
 * are written directly.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MapsProps(
    @SerializedName("lat") val lat: Double?,
    @SerializedName("long") val longitude: Double?,
    @SerializedName("default_zoom") val defaultZoom: String?,
    @SerializedName("icon_markers") val markerIconCode: String?,
    @SerializedName("data") val markerInfo: MarkerInfo?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeDouble cannot take null, hence the flag; lat 1.5 writes 1 then 1.5, and a null lat
        // writes only 0.
        if (lat == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (longitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(defaultZoom)
        parcel.writeString(markerIconCode)
        if (markerInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            markerInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "MapsProps(lat=$lat, long=$longitude, defaultZoom=$defaultZoom, markerIconCode=$markerIconCode, markerInfo=$markerInfo)"
    }

    companion object CREATOR : Parcelable.Creator<MapsProps> {
        override fun createFromParcel(parcel: Parcel): MapsProps {
            // Arguments are evaluated left to right, so the flags and values are read in exactly
            // the order writeToParcel wrote them.
            return MapsProps(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MarkerInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MapsProps?> {
            return arrayOfNulls(size)
        }
    }
}
