/*
 * Single-label tab model that Gson fills from the JSON key title into label, and that is parceled
 * as one string.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyTaskTabs(
        @SerializedName("title")
        val label: String

) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyTaskTabs> {
        override fun createFromParcel(parcel: Parcel): MyTaskTabs {
            return MyTaskTabs(parcel)
        }

        override fun newArray(size: Int): Array<MyTaskTabs?> {
            return arrayOfNulls(size)
        }
    }
}
