/*
 * Holds a pair of nullable color strings, read by Gson from the "light" and "dark" keys, and
 * parcels them as two strings.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ColorTheme(
    @SerializedName("light")
    val lightColor: String?,

    @SerializedName("dark")
    val darkColor: String?
): Parcelable {
    /**
     * Reads light first, then dark, matching writeToParcel. Neither parameter has a default, so
     * Kotlin callers must pass both, even as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lightColor)
        dest.writeString(darkColor)
    }

    companion object CREATOR: Parcelable.Creator<ColorTheme> {
        override fun createFromParcel(parcel: Parcel) = ColorTheme(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ColorTheme>(size)
    }
}
