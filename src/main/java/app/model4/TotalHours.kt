/*
 * Holds a label and value pair read from JSON and passed between Android components as a
 * Parcelable, written and read as two strings in the same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalHours(
    @SerializedName("label")
    val label:String? = null,
    @SerializedName("value")
    val value:String? = null,
):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalHours> {
        override fun createFromParcel(parcel: Parcel): TotalHours {
            // The label is read first because writeToParcel writes it first; swapping the reads
            // would swap the two fields.
            return TotalHours(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TotalHours?> {
            return arrayOfNulls(size)
        }
    }
}
