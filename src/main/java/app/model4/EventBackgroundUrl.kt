/*
 * Holds light-mode and dark-mode background URLs that Gson reads from "light" and "dark". The
 * class is Parcelable, so Android can pass it between components, with both strings nullable and
 * defaulting to null.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventBackgroundUrl(
    @SerializedName("light")
    val light: String? = null,

    @SerializedName("dark")
    val dark: String? = null
): Parcelable {
    /**
     * Reads light then dark, the same order writeToParcel uses. A mismatch would swap the two URLs
     * without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(light)
        dest.writeString(dark)
    }

    companion object CREATOR: Parcelable.Creator<EventBackgroundUrl> {
        override fun createFromParcel(parcel: Parcel) = EventBackgroundUrl(parcel)
        override fun newArray(size: Int) = arrayOfNulls<EventBackgroundUrl>(size)
    }
}
