/*
 * Holds light-mode and dark-mode icon URL lists, filled by Gson from "light" and "dark", and
 * parcels each as a string list.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty, yet the types allow null, which an explicit JSON null or the parcel
 * can produce.
 */
data class IconsData(
    @SerializedName("light")
    var iconLightModeUrl: List<String>? = emptyList(),

    @SerializedName("dark")
    var iconDarkModeUrl: List<String>? = emptyList()
): Parcelable {
    /**
     * createStringArrayList returns null where a null list was written, so null survives the round
     * trip. Light is read before dark, as written.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(iconLightModeUrl)
        dest.writeStringList(iconDarkModeUrl)
    }

    companion object CREATOR: Parcelable.Creator<IconsData> {
        override fun createFromParcel(parcel: Parcel) = IconsData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<IconsData>(size)
    }
}
