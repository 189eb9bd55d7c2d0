/*
 * Holds one label/value pair with a late flag, filled from JSON by Gson through the serialized
 * names and passed between Android components as a Parcelable.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClockInData(

    @SerializedName("label")
    val label:String?=null,

    @SerializedName("value")
    val value:String?=null,

    @SerializedName("late")
    val late:Boolean = false

) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; late comes back true for any nonzero
     * int, so the 1 and 0 written below round-trip the Boolean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeInt(if (late) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClockInData> {
        override fun createFromParcel(parcel: Parcel): ClockInData {
            return ClockInData(parcel)
        }

        override fun newArray(size: Int): Array<ClockInData?> {
            return arrayOfNulls(size)
        }
    }

}
