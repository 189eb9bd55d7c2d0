/*
 * Holds a label and value pair of nullable strings that Gson fills from the JSON keys "label" and
 * "value". The class is Parcelable, so Android can pass it between components.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClockOutData(
    @SerializedName("label")
    val label: String? = null,

    @SerializedName("value")
    val value: String? = null
): Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them. Swapping the order on
     * only one side would silently exchange label and value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    companion object CREATOR: Parcelable.Creator<ClockOutData> {
        override fun createFromParcel(parcel: Parcel) = ClockOutData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ClockOutData>(size)
    }
}
