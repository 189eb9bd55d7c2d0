/*
 * Holds one key/value entry with a type and an icon URL, all nullable strings read by Gson from
 * matching JSON keys. writeToParcel writes the four strings in a fixed order, and CREATOR reads
 * them back in that order. Any change to the fields must keep the writer and the reader in step.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MapSummary(
    @SerializedName("key")
    val key:String?,
    @SerializedName("value")
    val value:String?,
    @SerializedName("type")
    val type:String?,
    @SerializedName("icon_url")
    val iconUrl:String?

):Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
         dest.writeString(key)
        dest.writeString(value)
        dest.writeString(type)
        dest.writeString(iconUrl)
    }

    class MapSummaryCreator:Parcelable.Creator<MapSummary>{
        override fun createFromParcel(parcel: Parcel): MapSummary {
             // The reads follow the write order of key, value, type and iconUrl, and a null that
             // was written comes back as null.
             return MapSummary(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<MapSummary?> {
            return arrayOfNulls(size)
        }

    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<MapSummary> = MapSummaryCreator()
    }

    override fun describeContents(): Int {
        return 0
    }
}
